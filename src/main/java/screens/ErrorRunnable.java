package screens;

import android.app.Activity;

import app.utils.FileUtils;

/**
 * Shown by FileUtils.showError when an image could not be placed in the PDF (iText's
 * BadElementException): tells the user, then leaves the screen.
 */
public final class ErrorRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ErrorRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The toast comes first, so the user sees why the screen closes.
        FileUtils.showToast(activity, "This image cannot be added to the PDF", 0, 2);
        // Handled like the back key on this screen.
        activity.onBackPressed();
    }
}
