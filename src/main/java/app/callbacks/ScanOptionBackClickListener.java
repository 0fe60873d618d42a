/*
 * Handles a back click on the scan options screen by calling the activity's onBackPressed, so
 * whatever ScanOptionActivity does for back also runs for this view.
 */
package app.callbacks;

import android.view.View;

import com.obmeren.camscan.pdf.document.activities.ScanOptionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScanOptionBackClickListener implements View.OnClickListener {
    public final ScanOptionActivity activity;

    public ScanOptionBackClickListener(ScanOptionActivity scanOptionActivity) {
        this.activity = scanOptionActivity;
    }

    @Override
    public final void onClick(View view) {
        ScanOptionActivity scanOptionActivity = this.activity;
        int i = ScanOptionActivity.defaultTab;
        Intrinsics.checkNotNullParameter(scanOptionActivity, "this$0");
        scanOptionActivity.onBackPressed();
    }
}
