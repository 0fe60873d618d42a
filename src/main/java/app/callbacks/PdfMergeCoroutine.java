package app.callbacks;

import com.obmeren.camscan.pdf.document.activities.MergeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.coroutines.ErrorToastRunnable;
import models.FileItem;
import nc.c_2;
import utils.FileUtils;
import wa.c1_2;
import wa.y2_2;

/**
 * Merges all selected PDFs, in list order, into a new file under "Merged_pdf_files".
 */
@ic.e_2(c = "com.obmeren.camscan.pdf.document.activities.MergeActivity$onCreate$1$1$2$1", f = "MergeActivity.kt", l = {}, m = "invokeSuspend")
public final class PdfMergeCoroutine extends ic.h_2 implements mc.c_2 {
    public final MergeActivity activity;

    public PdfMergeCoroutine(MergeActivity mergeActivity, gc.d_2<? super PdfMergeCoroutine> continuation) {
        super(2, (gc.d_2) continuation);
        this.activity = mergeActivity;
    }

    @Override
    public Object e(Object obj, Object obj2) {
        tc.x_2 scope = (tc.x_2) obj;
        gc.d_2 continuation = (gc.d_2) obj2;
        PdfMergeCoroutine task = new PdfMergeCoroutine(this.activity, continuation);
        ec.h_2 unit = ec.h_2.a;
        task.h(unit);
        return unit;
    }

    @Override
    public final gc.d_2<ec.h_2> a(Object obj, gc.d_2<?> continuation) {
        return (gc.d_2<ec.h_2>) (gc.d_2) new PdfMergeCoroutine(this.activity, (gc.d_2) continuation);
    }

    @Override
    public final Object h(Object obj) {
        a7.p_2.n(obj);
        MergeActivity mergeActivity = this.activity;
        List<FileItem> list = mergeActivity.selectedFiles;
        c_2.j(mergeActivity, "<this>");
        c_2.j(list, "selectedPdfFiles");
        try {
            // The document's page size comes from qa.f0_2.b. Imported pages keep their own
            // content.
            qa.j_2 document = new qa.j_2(qa.f0_2.b);
            File file = new File(FileUtils.getFolderPath(mergeActivity, "Merged_pdf_files"));
            // The folder is created when missing. A failed mkdirs shows up later as an exception
            // from the stream.
            if (!file.exists()) {
                file.mkdirs();
            }
            // A millisecond timestamp keeps names unique, for example Merge_1700000000000.pdf. Two
            // merges in the same millisecond would collide.
            String name = c_2.o("Merge_", System.currentTimeMillis());
            c1_2 writer = new c1_2(document, new FileOutputStream(new File(file, c_2.o(name, ".pdf"))));
            document.b();
            for (FileItem fileItem : list) {
                y2_2 pdfReader = new y2_2(fileItem.path);
                int pageCount = pdfReader.h();
                // A source file with zero pages adds nothing and does not stop the merge.
                if (1 <= pageCount) {
                    int i = 1;
                    while (true) {
                        // pages are numbered from 1
                        writer.Z(writer.l0(pdfReader, i));
                        if (i == pageCount) {
                            break;
                        }
                        i++;
                    }
                }
            }
            document.close();
        } catch (Exception e) {
            e.printStackTrace();
            mergeActivity.runOnUiThread(new ErrorToastRunnable(mergeActivity, e));
        }
        return ec.h_2.a;
    }
}
