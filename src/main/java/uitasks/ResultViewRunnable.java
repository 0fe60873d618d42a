package uitasks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ui.binding.ScannedResultBinding;

import com.obmeren.camscan.pdf.document.activities.SavedFilesActivity;
import com.obmeren.camscan.pdf.document.activities.ScanCameraActivity;

/**
 * Runs on the UI thread once writing the scanned images as a PDF has ended, whether or not it
 * succeeded (a failure has been reported by FileUtils.showError); kind 3 (the only one used) ends
 * the scan and shows the saved files.
 */
public final class ResultViewRunnable implements Runnable {
    public final ScannedResultBinding binding;
    public final Activity activity;
    public final int kind;

    public ResultViewRunnable(ScannedResultBinding binding, Activity activity, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Runs on success and failure alike, so the progress always stops.
        binding.progressBar.setVisibility(View.GONE);
        // The captures are used up, so the next scan starts again from an empty list.
        ScanCameraActivity.selectedImagePaths.clear();
        ScanCameraActivity.imageCounter = 0;
        // SavedFilesActivity starts before this screen finishes, so back from it does not return
        // here.
        activity.startActivity(new Intent(activity, SavedFilesActivity.class));
        activity.finish();
    }
}
