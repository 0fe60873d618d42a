package uitasks;

import android.app.Activity;
import android.widget.Toast;

/**
 * Runs on the UI thread when the signature page could not be written; kind 1 (the only one used)
 * tells the user.
 */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Unlike the error runnables that leave the screen, this one only tells the user, and the
        // screen stays open.
        Toast.makeText(activity, "Unable to save the signature", Toast.LENGTH_SHORT).show();
    }
}
