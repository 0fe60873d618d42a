package tasks;

import android.view.View;

import app.ui.binding.RatingDialogBinding;

/**
 * Posted when the rate dialog opens; kind 1 (the only one used) replaces the animation with the
 * star bar, as tapping the animation does earlier.
 */
public final class BindingRunnable implements Runnable {
    public final RatingDialogBinding binding;
    public final int kind;

    public BindingRunnable(RatingDialogBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The end state is the same whether this runs first or a tap on the animation got there
        // earlier.
        binding.ratingLottie.setVisibility(View.GONE);
        binding.ratingBar.setVisibility(View.VISIBLE);
        // The hidden animation is cancelled as well, so it stops running out of sight.
        binding.ratingLottie.cancelAnimation();
    }
}
