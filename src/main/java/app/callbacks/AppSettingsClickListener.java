/*
 * Opens the system application-details settings page for the app when a dialog button is clicked.
 * The ScanOptionActivity it holds is the context that starts the intent.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obmeren.camscan.pdf.document.activities.ScanOptionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final ScanOptionActivity activity;

    public AppSettingsClickListener(ScanOptionActivity scanOptionActivity) {
        this.activity = scanOptionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ScanOptionActivity scanOptionActivity = this.activity;
        int i2 = ScanOptionActivity.defaultTab;
        Intrinsics.checkNotNullParameter(scanOptionActivity, "this$0");
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The URI has the package scheme, the activity's own package name as its body and no
        // fragment, so the settings screen shown is the one for this app.
        Uri fromParts = Uri.fromParts("package", scanOptionActivity.getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(fromParts, "fromParts(\"package\", packageName, null)");
        intent.setData(fromParts);
        scanOptionActivity.startActivity(intent);
    }
}
