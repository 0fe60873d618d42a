// Stand-in for AndroidPdfViewer's OnLoadCompleteListener (the native renderer is not here).
package com.github.barteksc.pdfviewer.listener;

/** Told the page count once the document is laid out. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
