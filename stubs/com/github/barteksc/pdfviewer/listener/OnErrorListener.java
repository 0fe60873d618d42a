// Stand-in for AndroidPdfViewer's OnErrorListener (the native renderer is not here).
package com.github.barteksc.pdfviewer.listener;

/** Told when the document cannot be read. */
public interface OnErrorListener {
    void onError(Throwable t);
}
