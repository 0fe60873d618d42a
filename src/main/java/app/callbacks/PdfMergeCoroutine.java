/*
 * Merges the PDFs selected on the merge screen into one new file. invoke and create build a fresh
 * instance for the given continuation. invokeSuspend does all the work in one pass: it reads each
 * selected file in list order and copies its pages into an output PDF under Merged_pdf_files. Any
 * exception stops the merge, deletes the output if its stream was opened, and shows an error toast
 * on the UI thread.
 */
package app.callbacks;

import com.obmeren.camscan.pdf.document.activities.MergeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.coroutines.ErrorToastRunnable;
import models.FileItem;
import kotlin.jvm.internal.Intrinsics;
import app.utils.FileUtils;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.obmeren.camscan.pdf.document.activities.MergeActivity$onCreate$1$1$2$1", f = "MergeActivity.kt", l = {}, m = "invokeSuspend")
public final class PdfMergeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MergeActivity activity;

    public PdfMergeCoroutine(MergeActivity mergeActivity, Continuation<? super PdfMergeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mergeActivity;
    }

    // Builds a new task and runs invokeSuspend directly on the calling thread. It returns Unit
    // whether or not the merge worked.
    @Override
    public Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        PdfMergeCoroutine task = new PdfMergeCoroutine(this.activity, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PdfMergeCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any file work starts.
        ResultKt.throwOnFailure(obj);
        MergeActivity mergeActivity = this.activity;
        List<FileItem> list = mergeActivity.selectedFiles;
        Intrinsics.checkNotNullParameter(mergeActivity, "<this>");
        Intrinsics.checkNotNullParameter(list, "selectedPdfFiles");
        File output = null;
        FileOutputStream stream = null;
        try {
            // The document's page size comes from PageSize.A4. Imported pages keep their own
            // content.
            Document document = new Document(PageSize.A4);
            File file = new File(FileUtils.getExternalFilesPath(mergeActivity, "Merged_pdf_files"));
            // The output folder is created with its parents on first use, and an existing folder
            // is reused.
            if (!file.exists()) {
                file.mkdirs();
            }
            // The name is Merge_ followed by the current time in milliseconds, for example
            // Merge_1000.pdf at 1000 ms.
            String name = Intrinsics.stringPlus("Merge_", System.currentTimeMillis());
            output = new File(file, Intrinsics.stringPlus(name, ".pdf"));
            stream = new FileOutputStream(output);
            PdfCopy writer = new PdfCopy(document, stream);
            document.open();
            // Output pages follow the list order and each file's own page order. For example,
            // files of 3 and 2 pages give 5 pages, with the first file's pages first.
            for (FileItem fileItem : list) {
                PdfReader pdfReader = new PdfReader(fileItem.path);
                int pageCount = pdfReader.getNumberOfPages();
                // A file reporting zero pages adds nothing and is just closed.
                if (1 <= pageCount) {
                    int i = 1;
                    while (true) {
                        // pages are numbered from 1
                        writer.addPage(writer.getImportedPage(pdfReader, i));
                        if (i == pageCount) {
                            break;
                        }
                        i++;
                    }
                }
                pdfReader.close();
            }
            // Closing the document finishes the output PDF. The selected input files are only
            // read, never written.
            document.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed merge leaves no partial file behind.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeFailure) {
                    closeFailure.printStackTrace();
                }
                output.delete();
            }
            // The error toast is posted to the UI thread because the merge is launched on the IO
            // dispatcher.
            mergeActivity.runOnUiThread(new ErrorToastRunnable(mergeActivity, e));
        }
        return Unit.INSTANCE;
    }
}
