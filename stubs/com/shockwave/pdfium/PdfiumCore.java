// Stand-in for pdfium-android's PdfiumCore (pdfium is native code, not here): iText's PdfReader gives
// the page sizes, and a page renders as a plain white area of the requested size.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.ParcelFileDescriptor;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Opens documents, reports page sizes and renders pages. */
public class PdfiumCore {
    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        FileInputStream in = new FileInputStream(fd.getFileDescriptor());
        PdfReader reader = password == null ? new PdfReader(in)
                : new PdfReader(in, password.getBytes(StandardCharsets.UTF_8));
        int count = reader.getNumberOfPages();
        float[] widths = new float[count];
        float[] heights = new float[count];
        for (int i = 0; i < count; i++) {
            Rectangle size = reader.getPageSizeWithRotation(i + 1);
            widths[i] = size.getWidth();
            heights[i] = size.getHeight();
        }
        reader.close();
        return new PdfDocument(fd, widths, heights);
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        // Gives back the page index itself, where pdfium-android opens the native page and returns
        // a handle to it.
        return pageIndex;
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        return (int) doc.pageWidths[index];
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return (int) doc.pageHeights[index];
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        // Paints only white over the target area; pdfium-android draws the page's own content into
        // that area of the bitmap.
        if (startX <= 0 && startY <= 0 && startX + drawSizeX >= bitmap.getWidth() && startY + drawSizeY >= bitmap.getHeight()) {
            bitmap.eraseColor(Color.WHITE);
            return;
        }
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        new Canvas(bitmap).drawRect(startX, startY, startX + drawSizeX, startY + drawSizeY, white);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.fd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
