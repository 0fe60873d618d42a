/*
 * Holds two ImageViews from a ConstraintLayout row, exposed as firstImage and secondImage, and is
 * embedded in MainScreenBinding as its iconPair field. The first and third ImageView arguments of
 * the constructor become these fields, and getRoot returns the root passed in.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  public IconPairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFirst,
      @NonNull ImageView tvSlash, @NonNull ImageView ivSecond, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.firstImage = ivFirst;
    this.secondImage = ivSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
