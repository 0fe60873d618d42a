package viewtasks;

import android.view.View;

import app.ui.binding.SignatureBinding;

import com.obmeren.camscan.pdf.document.activities.SignatureImageViewActivity;

/**
 * Runs on the UI thread when the signature save job ends; kind 1 (the only one used) hides the
 * progress shown by the save button.
 */
public final class BindingTask implements Runnable {
    public final SignatureBinding binding;
    public final SignatureImageViewActivity activity;
    public final int kind;

    public BindingTask(SignatureBinding binding, SignatureImageViewActivity activity, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Runs however the save job ended, so the progress never stays on screen.
        binding.progressBar.setVisibility(View.GONE);
    }
}
