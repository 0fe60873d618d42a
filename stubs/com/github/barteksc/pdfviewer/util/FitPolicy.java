// Stand-in for AndroidPdfViewer's FitPolicy (the native renderer is not here).
package com.github.barteksc.pdfviewer.util;

/** Which side of a page fills the view. */
public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
