/*
 * Lists PDF pages, each as a card showing its bitmap and a page label. onCreateViewHolder inflates
 * pdf_page_item and checks for the three child views it needs. onBindViewHolder fills them from
 * the PdfPage at that position and attaches a PageClickListener for the page. The click reaches
 * the optional onAnswerChanged callback, which the caller sets after construction.
 */
package app.files.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.obmeren.camscan.pdf.document.R;

import app.ui.binding.CardTextBinding;

import java.util.List;

import model.PdfPage;

import androidx.viewbinding.ViewBindings;

public final class PageAdapter extends RecyclerView.Adapter {
    /**
     * Stays null until a caller assigns it, and PageClickListener ignores clicks while it is null.
     */
    public OnPageClickListener onAnswerChanged;
    public List<PdfPage> pages;

    public interface OnPageClickListener {
        void onPageClick(View str, int forPosition);
    }

    public PageAdapter(List<PdfPage> list) {
        super();
        this.pages = list;
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_page_item, parent, false);
        // missingId tracks the view being looked up, so the exception names the first of the three
        // that is absent.
        int missingId = R.id.imagePdf;
        ImageView imagePdf = (ImageView) ViewBindings.findChildViewById(view, R.id.imagePdf);
        if (imagePdf != null) {
            missingId = R.id.mainCard;
            MaterialCardView mainCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.mainCard);
            if (mainCard != null) {
                missingId = R.id.pageNoTv;
                TextView pageNoTv = (TextView) ViewBindings.findChildViewById(view, R.id.pageNoTv);
                if (pageNoTv != null) {
                    CardTextBinding binding = new CardTextBinding((ConstraintLayout) view, imagePdf, mainCard, pageNoTv);
                    return new PageViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PageViewHolder imageHolder = (PageViewHolder) holder;
        PdfPage page = this.pages.get(position);
        CardTextBinding binding = imageHolder.binding;
        // The number is concatenated directly, giving a label such as "Page No.3".
        binding.text.setText("Page No." + page.pageNumber);
        binding.icon.setImageBitmap(page.image);
        // The page object itself is captured, so the click reports its page number, not the
        // adapter position.
        imageHolder.binding.card.setOnClickListener(new PageClickListener(this, page));
    }

    public final class PageViewHolder extends RecyclerView.ViewHolder {
        public final CardTextBinding binding;

        public PageViewHolder(CardTextBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
