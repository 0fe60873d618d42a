/*
 * Holds a FrameLayout exposed as adContainer, a MaterialCardView and a ShimmerFrameLayout under a
 * ConstraintLayout root. ContentBinding embeds it as shimmerCard. Both the public root field and
 * getRoot return the root passed first to the constructor, and no lookup is done here.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ShimmerCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  public ShimmerCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull MaterialCardView cardMain, @NonNull ConstraintLayout mainScreen,
      @NonNull ShimmerFrameLayout shimmer) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.cardView = cardMain;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
