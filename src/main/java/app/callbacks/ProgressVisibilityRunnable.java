/*
 * Runnable that ends the splash loading state: it hides the progress view and shows the splash
 * root view through the binding captured at construction.
 */
package app.callbacks;

import android.view.View;

import app.ui.binding.SplashLayoutBinding;

import com.obmeren.camscan.pdf.document.activities.SplashActivity;

public final class ProgressVisibilityRunnable implements Runnable {
    public final SplashLayoutBinding binding;

    @Override
    public final void run() {
        SplashLayoutBinding binding = this.binding;
        boolean exitRequested = SplashActivity.exitRequested;
        View progress = binding.progress;
        // 8 is View.GONE, so the hidden progress takes no layout space; the 0 in the next step is
        // View.VISIBLE.
        progress.setVisibility(8);
        View rootSplash = binding.root;
        rootSplash.setVisibility(0);
    }

    public ProgressVisibilityRunnable(SplashLayoutBinding splashLayoutBinding) {
        this.binding=splashLayoutBinding;
    }
}
