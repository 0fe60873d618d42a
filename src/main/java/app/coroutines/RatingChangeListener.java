package app.coroutines;

import android.app.Activity;

import app.ui.binding.RatingDialogBinding;

import com.willy.ratingbar.BaseRatingBar;

import shared.RatingState;

/**
 * Rating bar callback that holds the binding and activity; it has no members beyond the
 * constructor and the rating callback, which counts 4 stars or more as a good rating.
 */
public final class RatingChangeListener implements BaseRatingBar.OnRatingChangeListener {
    public final RatingDialogBinding binding;
    public final Activity activity;

    public RatingChangeListener(RatingDialogBinding binding, Activity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        RatingState.positiveRating = rating >= 4;
    }
}
