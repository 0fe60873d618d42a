/*
 * Asks the system for the permissions in AppConstants.PERMISSIONS when a dialog button is clicked
 * on the scan options screen.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.obmeren.camscan.pdf.document.activities.ScanOptionActivity;

import kotlin.jvm.internal.Intrinsics;
import utils.AppConstants;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public final ScanOptionActivity activity;

    public PermissionRequestClickListener(ScanOptionActivity scanOptionActivity) {
        this.activity = scanOptionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ScanOptionActivity scanOptionActivity = this.activity;
        int i2 = ScanOptionActivity.defaultTab;
        Intrinsics.checkNotNullParameter(scanOptionActivity, "this$0");
        // 300 is the request code the system passes back to the activity's
        // onRequestPermissionsResult, so the handler there must check for the same value.
        scanOptionActivity.requestPermissions(AppConstants.PERMISSIONS, 300);
    }
}
