/*
 * Dialog button callback that opens the system app-details settings screen for this app, where the
 * user can change its permissions. The which value is ignored, so every button wired to this
 * listener does the same thing.
 */
package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obmeren.camscan.pdf.document.activities.SplashActivity;

public final class AppSettingsDialogListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        boolean exitRequested = SplashActivity.exitRequested;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

        String packageName = activity.getPackageName();

        // The URI takes the form package:<package name>, which the settings action uses to pick
        // this app's page.
        Uri uri = Uri.fromParts("package", packageName, null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    public AppSettingsDialogListener(SplashActivity splashActivity) {
        this.activity=splashActivity;
    }
}
