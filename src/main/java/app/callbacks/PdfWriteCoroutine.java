/*
 * Builds a PDF from the scanned images of ScannedResultActivity and writes it to scanned_pdf_files
 * under the given name. invoke creates a new task for the continuation and runs invokeSuspend
 * directly. That method opens the document, adds each image on a page of its own size and closes
 * the document; any exception is shown through FileUtils.showError.
 */
package app.callbacks;

import com.obmeren.camscan.pdf.document.activities.ScannedResultActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.utils.FileUtils;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Writes every scanned image path in activity.imagePaths into one PDF, one page per image.
 */
@DebugMetadata(c = "com.obmeren.camscan.pdf.document.activities.ScannedResultActivity$onCreate$1$1$2$1", f = "ScannedResultActivity.kt", l = {}, m = "invokeSuspend")
public final class PdfWriteCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final ScannedResultActivity activity;
    public final String fileName;

    public PdfWriteCoroutine(ScannedResultActivity scannedResultActivity, String str, Continuation<? super PdfWriteCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.activity = scannedResultActivity;
        this.fileName = str;
    }

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        PdfWriteCoroutine task = new PdfWriteCoroutine(this.activity, this.fileName, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ScannedResultActivity scannedResultActivity = this.activity;
        String str = this.fileName;
        // imagePaths must be non-null. A null list throws from checkNotNull here, before the try,
        // so showError never sees it.
        ArrayList<String> arrayList = scannedResultActivity.imagePaths;
        Intrinsics.checkNotNull(arrayList);
        Intrinsics.checkNotNullParameter(scannedResultActivity, "<this>");
        try {
            // The first image sets the document's starting page size. An empty list throws
            // IndexOutOfBoundsException here, which the catch shows as an error, and no file is
            // created.
            Image firstImage = Image.getInstance(arrayList.get(0));
            Intrinsics.checkNotNullExpressionValue(firstImage, "getInstance(IMAGES[int])");
            Document document = new Document(firstImage);
            // The path is the folder returned by getExternalFilesPath for scanned_pdf_files, a
            // slash and fileName. For example, a returned folder /d and fileName scan.pdf give
            // /d/scan.pdf.
            FileOutputStream fileOutputStream = new FileOutputStream(FileUtils.getExternalFilesPath(scannedResultActivity, "scanned_pdf_files") + "/" + str);
            try {
                PdfWriter.getInstance(document, fileOutputStream);
                document.open();
                for (String str2 : arrayList) {
                    Image image = Image.getInstance(str2);
                    Intrinsics.checkNotNullExpressionValue(image, "getInstance(image)");
                    // The page size must be set before newPage so the new page takes this image's
                    // size. For example, a 600 by 800 image gives a 600 by 800 page.
                    document.setPageSize(image);
                    document.newPage();
                    // Placing the image at 0,0 fills the page from its bottom-left corner, since
                    // the page is exactly the image's size.
                    image.setAbsolutePosition(0.0f, 0.0f);
                    document.add(image);
                }
                document.close();
            } finally {
                // document.close closes the stream too; this also closes it when an image fails.
                fileOutputStream.close();
            }
        } catch (Exception e) {
            FileUtils.showError(scannedResultActivity, e);
        }
        return Unit.INSTANCE;
    }
}
