package app.callbacks;

import com.obmeren.camscan.pdf.document.activities.ScannedResultActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

import nc.c_2;
import utils.FileUtils;
import wa.h1_2;
import wa.n3_2;

/**
 * Writes every scanned image path in activity.images into one PDF, one page per image.
 */
@ic.e_2(c = "com.obmeren.camscan.pdf.document.activities.ScannedResultActivity$onCreate$1$1$2$1", f = "ScannedResultActivity.kt", l = {}, m = "invokeSuspend")
public final class PdfWriteCoroutine extends ic.h_2 implements mc.b_2 {
    public final ScannedResultActivity activity;
    public final String fileName;

    public PdfWriteCoroutine(ScannedResultActivity scannedResultActivity, String str, gc.d_2<? super PdfWriteCoroutine> continuation) {
        super(1, (gc.d_2) continuation);
        this.activity = scannedResultActivity;
        this.fileName = str;
    }

    @Override
    public Object f(Object obj) {
        gc.d_2 continuation = (gc.d_2) obj;
        PdfWriteCoroutine task = new PdfWriteCoroutine(this.activity, this.fileName, continuation);
        ec.h_2 unit = ec.h_2.a;
        task.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object obj) {
        a7.p_2.n(obj);
        ScannedResultActivity scannedResultActivity = this.activity;
        String str = this.fileName;
        ArrayList<String> arrayList = scannedResultActivity.images;
        // The images list must not be null here. It must also hold at least one path, because the
        // first image is read before the loop.
        c_2.g(arrayList);
        c_2.j(scannedResultActivity, "<this>");
        try {
            qa.q_2 firstImage = qa.q_2.I(arrayList.get(0));
            c_2.i(firstImage, "getInstance(IMAGES[int])");
            // The first image sets the document's page size, so the pages follow its dimensions.
            qa.j_2 document = new qa.j_2(firstImage);
            // The output goes into the "scanned_pdf_files" folder. An existing file with the same
            // name is overwritten.
            FileOutputStream fileOutputStream = new FileOutputStream(FileUtils.getFolderPath(scannedResultActivity, "scanned_pdf_files") + "/" + str);
            va.a_2 counter = n3_2.q0;
            h1_2 writer = new h1_2();
            document.h(writer);
            writer.p(new n3_2(writer, fileOutputStream));
            document.b();
            for (String str2 : arrayList) {
                qa.q_2 image = qa.q_2.I(str2);
                c_2.i(image, "getInstance(image)");
                document.a(image);
                // Each image gets a new page, with its position reset to the corner before it is
                // added. The first image is read twice: once for sizing and once as page content.
                document.e();
                image.Q = 0.0f;
                image.R = 0.0f;
                document.c(image);
            }
            document.close();
        } catch (Exception e) {
            FileUtils.handleError(scannedResultActivity, e);
        }
        return ec.h_2.a;
    }
}
