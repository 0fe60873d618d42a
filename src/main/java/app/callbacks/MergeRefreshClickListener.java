/*
 * Calls pickFiles on the merge screen when a view is clicked. MergeStartClickListener makes the
 * same single call, so both views lead to the same file picking.
 */
package app.callbacks;

import android.view.View;

import com.obmeren.camscan.pdf.document.activities.MergeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MergeRefreshClickListener implements View.OnClickListener {
    public final MergeActivity activity;

    public MergeRefreshClickListener(MergeActivity mergeActivity) {
        this.activity = mergeActivity;
    }

    @Override
    public final void onClick(View view) {
        MergeActivity mergeActivity = this.activity;
        Intrinsics.checkNotNullParameter(mergeActivity, "this$0");
        mergeActivity.pickFiles();
    }
}
