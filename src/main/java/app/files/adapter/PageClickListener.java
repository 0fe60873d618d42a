/*
 * Sends a clicked page card's view and page number to the adapter's callback, if one is set.
 */
package app.files.adapter;

import android.view.View;

import model.PdfPage;

public final class PageClickListener implements View.OnClickListener {
    public final PageAdapter adapter;
    public final PdfPage page;

    public PageClickListener(PageAdapter pageAdapter, PdfPage pdfPage) {
        this.adapter = pageAdapter;
        this.page = pdfPage;
    }

    @Override
    public final void onClick(View view) {
        PageAdapter.OnPageClickListener onAnswerChanged = this.adapter.onAnswerChanged;
        if (onAnswerChanged != null) {
            // pageNumber must hold decimal integer text such as "3", or parseInt throws
            // NumberFormatException.
            onAnswerChanged.onPageClick(view, Integer.parseInt(this.page.pageNumber));
        }
    }
}
