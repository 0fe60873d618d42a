package completion;

import android.content.Intent;

import com.obmeren.camscan.pdf.document.activities.MergeActivity;
import com.obmeren.camscan.pdf.document.activities.SavedFilesActivity;

/**
 * Runs on the UI thread when the merge job ends, whether or not it succeeded (a failure has been
 * shown by ErrorToastRunnable); kind 1 (the only one used) leaves the merge screen for the saved
 * files.
 */
public final class CompletionRunnable implements Runnable {
    public final MergeActivity activity;
    public final int kind;

    public CompletionRunnable(MergeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The saved files screen is started before this one finishes, so back does not return to
        // the merge screen.
        activity.startActivity(new Intent(activity, SavedFilesActivity.class));
        activity.finish();
    }
}
