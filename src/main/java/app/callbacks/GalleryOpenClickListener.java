/*
 * Opens the scanned result screen from the scan options screen when a view is clicked, marking the
 * launch with an obj extra.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.obmeren.camscan.pdf.document.activities.ScanOptionActivity;
import com.obmeren.camscan.pdf.document.activities.ScannedResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryOpenClickListener implements View.OnClickListener {
    public final ScanOptionActivity activity;

    public GalleryOpenClickListener(ScanOptionActivity scanOptionActivity) {
        this.activity = scanOptionActivity;
    }

    @Override
    public final void onClick(View view) {
        ScanOptionActivity scanOptionActivity = this.activity;
        int i = ScanOptionActivity.defaultTab;
        Intrinsics.checkNotNullParameter(scanOptionActivity, "this$0");
        Intent intent = new Intent(scanOptionActivity, ScannedResultActivity.class);
        // The receiving screen sees obj set to isFromGallery. The key and value are plain strings
        // and must match what that screen reads.
        intent.putExtra("obj", "isFromGallery");
        scanOptionActivity.startActivity(intent);
    }
}
