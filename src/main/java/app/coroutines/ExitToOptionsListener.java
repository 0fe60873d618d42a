/*
 * Dialog button listener that leaves the scan flow. It dismisses the dialog and clears
 * ScanCameraActivity's static image counter and selected image paths. It then starts
 * ScanOptionActivity and finishes the current activity.
 */
package app.coroutines;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.obmeren.camscan.pdf.document.activities.ScanCameraActivity;
import com.obmeren.camscan.pdf.document.activities.ScanOptionActivity;

public final class ExitToOptionsListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public ExitToOptionsListener(Activity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int n) {
        Activity activity = this.activity;
        dialogInterface.dismiss();
        // These fields are static, so they outlive the activity and must be reset explicitly;
        // finishing it alone would keep the old images.
        ScanCameraActivity.imageCounter = 0;
        ScanCameraActivity.selectedImagePaths.clear();
        activity.startActivity(new Intent(activity, ScanOptionActivity.class));
        activity.finish();
    }
}
