// Stand-in for pdfium-android's PdfDocument (pdfium is native code, not here): an opened document's
// page sizes, read with iText.
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

/** An open document: its file and the size of each page in points. */
public class PdfDocument {
    final ParcelFileDescriptor fd;
    final float[] pageWidths;
    final float[] pageHeights;

    PdfDocument(ParcelFileDescriptor fd, float[] pageWidths, float[] pageHeights) {
        this.fd = fd;
        this.pageWidths = pageWidths;
        this.pageHeights = pageHeights;
    }
}
