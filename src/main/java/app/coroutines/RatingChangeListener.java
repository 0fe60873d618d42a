package app.coroutines;

import android.app.Activity;

import app.ui.binding.RatingDialogBinding;

import rating.RatingBarCore;

/**
 * Rating bar callback that holds the binding and activity; it has no members beyond the
 * constructor.
 */
public final class RatingChangeListener implements RatingBarCore.RatingListener {
    public final RatingDialogBinding binding;
    public final Activity activity;

    public RatingChangeListener(RatingDialogBinding binding, Activity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
