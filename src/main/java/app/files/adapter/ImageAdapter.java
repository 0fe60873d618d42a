/*
 * Shows a list of image paths as cards and reports clicks back to an activity-supplied
 * OnImageClickListener. The adapter inflates image_item rows and wraps their child views in an
 * ImageActionsBinding held by ImageViewHolder. Binding then loads each path into the card with
 * Glide and attaches listeners that carry the path and position. The list is held by reference, so
 * changes to it need a matching notify call before the RecyclerView shows them.
 */
package app.files.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ScanCameraSidesClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.card.MaterialCardView;
import com.obmeren.camscan.pdf.document.R;

import app.ui.binding.ImageActionsBinding;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

public final class ImageAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    /**
     * Read on every getItemCount and bind call, so it must be non-null, and positions index
     * straight into it.
     */
    public ArrayList<String> imagesList;
    public final OnImageClickListener listener;

    // Interface for handling click events
    public interface OnImageClickListener {
        void onImageClick(String imagePath, int position);
    }

    public ImageAdapter(Activity activity, ArrayList<String> imagesList, OnImageClickListener listener) {
        this.activity = activity;
        this.imagesList = imagesList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each child lookup first records its id in missingId, so the exception names the first
        // required view that the inflated layout lacks; all four must exist before a holder is
        // made.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false);
        int missingId = R.id.cardCarbon;
        MaterialCardView cardCarbon = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardCarbon);
        if (cardCarbon != null) {
            missingId = R.id.edit;
            ImageView edit = (ImageView) ViewBindings.findChildViewById(view, R.id.edit);
            if (edit != null) {
                missingId = R.id.imageResult;
                ImageView imageResult = (ImageView) ViewBindings.findChildViewById(view, R.id.imageResult);
                if (imageResult != null) {
                    missingId = R.id.removeImage;
                    ImageView removeImage = (ImageView) ViewBindings.findChildViewById(view, R.id.removeImage);
                    if (removeImage != null) {
                        ImageActionsBinding binding = new ImageActionsBinding((ConstraintLayout) view, cardCarbon, edit, imageResult, removeImage);
                        return new ImageViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        String path = imagesList.get(position);
        ImageActionsBinding binding = imageHolder.binding;
        // Clipping to the outline lets the card's rounded shape trim the loaded image.
        binding.secondImage.setClipToOutline(true);
        // The cache strategy keeps files on disk while skipping the memory cache, so each bind
        // decodes again, then centre-crops the image to fill the view.
        Glide.with(activity)
               .load(path)
               .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
               .centerCrop()
               .into(binding.secondImage);

        // Notifies the listener of a click on the image
        binding.firstImage.setOnClickListener(new ImageClickListener(this,path,position));

      // Gets the adapter, this holder and the fixed value 1, so any position it needs can be read
      // from the holder when clicked.
      binding.thirdImage.setOnClickListener(new ScanCameraSidesClickListener(this,imageHolder,1));
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_VALUE = 0;

        public final ImageActionsBinding binding;

        public ImageViewHolder(ImageActionsBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
