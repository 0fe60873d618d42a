/*
 * Holds references into a content layout: two inner ConstraintLayouts and a nested shimmer card
 * binding, under a ConstraintLayout root that getRoot returns. MainScreenBinding keeps an instance
 * of this class as its content field, so those sections are reached through that binding. The
 * constructor only stores what it is given and performs no lookup.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ShimmerCardBinding shimmerCard;

  public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView ivBottom,
      @NonNull ImageView ivTop, @NonNull ShimmerCardBinding shimmerCard,
      @NonNull TextView topText, @NonNull TextView topText2) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.shimmerCard = shimmerCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
