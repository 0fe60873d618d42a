package screens;

import android.app.Activity;

import app.utils.FileUtils;

/**
 * Shown by FileUtils.showError when the PDF could not be written (iText's DocumentException):
 * tells the user, then leaves the screen.
 */
public final class DocumentErrorRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public DocumentErrorRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Shown before leaving. The toast outlives the screen that showed it.
        FileUtils.showToast(activity, "The PDF could not be created", 0, 2);
        // Acts like the back key on this screen.
        activity.onBackPressed();
    }
}
