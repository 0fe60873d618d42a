// Stands in for the host's native PDF writer behind android.graphics.pdf.PdfDocument: Robolectric
// has none (there every document reports "document is closed!"), so saving a signed PDF would write
// nothing. Registered for every run in src/test/resources/robolectric.properties; the app keeps the
// framework class and never names this one.
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Each page is drawn on a bitmap canvas and written with iText as a page of the same size showing
 * that bitmap.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<PdfDocument.PageInfo> infos = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        Bitmap bitmap = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        infos.add(info);
        bitmaps.add(bitmap);
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(bitmap)),
                ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    /**
     * Unlike PdfDocument, which throws when this page is not the current one, nothing is checked
     * here.
     */
    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        Document document = new Document();
        try {
            PdfWriter.getInstance(document, out).setCloseStream(false);
            for (int i = 0; i < bitmaps.size(); i++) {
                Rectangle size = new Rectangle(infos.get(i).getPageWidth(), infos.get(i).getPageHeight());
                document.setPageSize(size);
                if (document.isOpen()) {
                    document.newPage();
                } else {
                    document.open();
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                bitmaps.get(i).compress(Bitmap.CompressFormat.PNG, 100, png);
                Image image = Image.getInstance(png.toByteArray());
                image.scaleAbsolute(size.getWidth(), size.getHeight());
                image.setAbsolutePosition(0, 0);
                document.add(image);
            }
        } catch (DocumentException e) {
            throw new IOException(e);
        }
        document.close();
    }

    /**
     * Closing does nothing here; PdfDocument would instead throw on any later startPage or writeTo
     * call.
     */
    @Implementation
    protected void close() {
    }
}
