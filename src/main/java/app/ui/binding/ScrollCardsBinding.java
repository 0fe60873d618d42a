/*
 * Binds a scrolling layout with two MaterialCardViews, a nested header binding and a nested ad
 * splash binding under a ConstraintLayout root. Its public fields are the same set as
 * CardPairBinding's, but the constructor argument order differs: here the cards come before the
 * header, so each class needs its own argument order when constructed.
 */
package app.ui.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ScrollCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdSplashBinding splash;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final HeaderBinding header;

  public ScrollCardsBinding(@NonNull ConstraintLayout rootView, @NonNull AdSplashBinding splash,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull HeaderBinding header, @NonNull ScrollView scrollViewMain,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.splash = splash;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
