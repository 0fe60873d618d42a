package screens;

import android.app.Activity;

import app.utils.FileUtils;

/**
 * Shown by FileUtils.showError for any other failure: tells the user, then leaves the screen.
 */
public final class DialogRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public DialogRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The toast is shown before leaving, and it stays visible after the screen closes.
        FileUtils.showToast(activity, "Something went wrong, please try again", 0, 2);
        // Leaves the way the back key would.
        activity.onBackPressed();
    }
}
