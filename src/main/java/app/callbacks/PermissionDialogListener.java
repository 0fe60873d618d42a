/*
 * Dialog button callback that asks again for the permissions in Constants.PERMISSIONS. It uses the
 * request code fixed at construction, so the activity's result callback can match the answer to
 * this request.
 */
package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

import com.obmeren.camscan.pdf.document.activities.SplashActivity;

import utils.Constants;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public final int requestCode;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        int code = requestCode;
        boolean exitRequested = SplashActivity.exitRequested;
        activity.requestPermissions(Constants.PERMISSIONS,code);
    }

    public PermissionDialogListener(SplashActivity splashActivity, int requestCode) {
        this.activity=splashActivity;
        this.requestCode=requestCode;
    }
}
