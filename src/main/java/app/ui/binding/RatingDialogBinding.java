package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Typed references for the rate dialog: the intro animation and the star bar that replaces it.
 */
public final class RatingDialogBinding implements ViewBinding {
  /**
   * getRoot returns this view, the layout's root that the dialog content is built from.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final LottieAnimationView ratingLottie;

  /**
   * The buttons, the emoji and the texts are wired by the dialog itself and not kept.
   */
  public RatingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button dialogCross,
      @NonNull Button dialogRateBtn, @NonNull ImageView emoji, @NonNull TextView happyText,
      @NonNull TextView likeOurAppText, @NonNull TextView rateUSText,
      @NonNull ScaleRatingBar ratingBar, @NonNull LottieAnimationView ratingLottie) {
    // Only three of the nine arguments are stored; the others cannot be reached through this
    // binding afterwards.
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.ratingLottie = ratingLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
