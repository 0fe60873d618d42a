/*
 * Collects the references for a layout built from two MaterialCardViews under a ConstraintLayout
 * root, plus a nested ad splash binding and a nested header binding that carry their own views. No
 * lookup happens here; the constructor only stores what it receives, so the fields describe
 * whatever views the caller passes in.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdSplashBinding splash;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  public CardPairBinding(@NonNull ConstraintLayout rootView, @NonNull AdSplashBinding splash,
      @NonNull ConstraintLayout content, @NonNull HeaderBinding header,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard) {
    this.rootView = rootView;
    this.splash = splash;
    this.header = header;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
