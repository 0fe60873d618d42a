/*
 * Exposes three ImageViews from a ConstraintLayout root, assigned in order from the imageRight,
 * saveIcon and shareIcon constructor arguments. Code that uses these fields depends on that
 * mapping, because the field names do not say which image is which. getRoot and the public root
 * field return the same view.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ImageActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  public ImageActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView materialCardView, @NonNull ImageView imageRight,
      @NonNull ImageView saveIcon, @NonNull ImageView shareIcon) {
    this.root = rootView;
    this.firstImage = imageRight;
    this.secondImage = saveIcon;
    this.thirdImage = shareIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
