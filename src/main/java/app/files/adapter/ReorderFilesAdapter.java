/*
 * Shows the files chosen for merging and lets the user drag rows to reorder them or tap a row's
 * icon to remove it. As a ReorderCallback.Listener, it gets drag moves in onItemMove and
 * rearranges the shared files list in place. Removal is done by MultiActionClickListener with
 * action 0, which edits the same files list and reads context as an Activity. Because of that,
 * context must be an Activity. Rows come from reorder_item, whose root must be a CardView.
 */
package app.files.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.camscan.pdf.document.R;

import app.ui.binding.CardInfoBinding;

import helper.ReorderCallback;

import java.util.Collections;
import java.util.List;

import models.FileItem;

import androidx.viewbinding.ViewBindings;

public final class ReorderFilesAdapter extends RecyclerView.Adapter implements ReorderCallback.Listener {
    public final Context context;
    public List<FileItem> files;

    public ReorderFilesAdapter(Context context, List<FileItem> pdfNameList) {
        super();
        this.context = context;
        this.files = pdfNameList;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Drag start and end need no visual change here, so both callbacks are left empty.
     */
    @Override
    public void onItemSelected(FileViewHolder vh) {

    }

    @Override
    public void onItemClear(FileViewHolder vh) {
    }


    /**
     * Shifts the item one step at a time instead of swapping the two ends, so rows in between keep
     * their order. For example, moving index 1 to 3 in [A,B,C,D] gives [A,C,B,D] and then
     * [A,C,D,B]. notifyItemMoved lets the RecyclerView animate the single move.
     */
    @Override
    public void onItemMove(int fromPos, int toPos) {
        if (fromPos < toPos) {
            for (int i = fromPos; i < toPos; i++) {
                Collections.swap(files, i, i + 1);
            }
        } else {
            for (int i = fromPos; i > toPos; i--) {
                Collections.swap(files, i, i - 1);
            }
        }
        notifyItemMoved(fromPos, toPos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reorder_item, parent, false);
        // The layout root is cast to CardView, so a different root type fails here with
        // ClassCastException. It is passed twice to the binding, as both root and card.
        CardView cardView = (CardView) view;
        int missingId = R.id.main;
        ConstraintLayout main = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.main);
        if (main != null) {
            missingId = R.id.pdfName;
            TextView pdfName = (TextView) ViewBindings.findChildViewById(view, R.id.pdfName);
            if (pdfName != null) {
                missingId = R.id.pdficon;
                ImageView pdfIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.pdficon);
                if (pdfIcon != null) {
                    missingId = R.id.remove;
                    ImageView remove = (ImageView) ViewBindings.findChildViewById(view, R.id.remove);
                    if (remove != null) {
                        missingId = R.id.reorder;
                        ImageView reorder = (ImageView) ViewBindings.findChildViewById(view, R.id.reorder);
                        if (reorder != null) {
                            CardInfoBinding binding = new CardInfoBinding(cardView, cardView, main, pdfName, pdfIcon, remove, reorder);
                            return new FileViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder imageHolder = (FileViewHolder) holder;
        FileItem item = files.get(position);
        CardInfoBinding binding = imageHolder.binding;
        binding.title.setText(item.name);
        // The holder, not the position, is passed so the removal reads the row's current position
        // when clicked, which can change after drags.
        binding.icon.setOnClickListener(new MultiActionClickListener(this,holder,0));
    }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public final CardInfoBinding binding;

        public FileViewHolder(CardInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
