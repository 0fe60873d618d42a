/*
 * Handles a back click on the scanned result screen by calling the activity's onBackPressed, so
 * ScannedResultActivity's handling of that method also runs for this view.
 */
package app.callbacks;

import android.view.View;

import com.obmeren.camscan.pdf.document.activities.ScannedResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScannedResultBackClickListener implements View.OnClickListener {
    public final ScannedResultActivity activity;

    public ScannedResultBackClickListener(ScannedResultActivity scannedResultActivity) {
        this.activity = scannedResultActivity;
    }

    @Override
    public final void onClick(View view) {
        ScannedResultActivity scannedResultActivity = this.activity;
        Intrinsics.checkNotNullParameter(scannedResultActivity, "this$0");
        scannedResultActivity.onBackPressed();
    }
}
