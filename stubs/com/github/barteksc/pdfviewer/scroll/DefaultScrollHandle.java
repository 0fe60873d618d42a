// Stand-in for AndroidPdfViewer's DefaultScrollHandle (the native renderer is not here): the blank
// pages of the stand-in PDFView scroll without a handle, so this one is only accepted.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/** The page scroll handle. */
public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
