package model;

import android.graphics.Bitmap;

/**
 * One rendered page of a PDF; pageNumber holds the 0-based page index as text.
 */
public class PdfPage {
    /**
     * This is text, so parse it before doing arithmetic. "0" is the first page.
     */
    public String pageNumber;
    public Bitmap image;

    public PdfPage(String pageNumber, Bitmap image) {
        this.pageNumber = pageNumber;
        this.image = image;
    }
}
