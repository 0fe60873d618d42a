/*
 * Calls pickFiles on the merge screen when a view is clicked. MergeRefreshClickListener makes the
 * same call, so a change to one may need the same change in the other.
 */
package app.callbacks;

import android.view.View;

import com.obmeren.camscan.pdf.document.activities.MergeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MergeStartClickListener implements View.OnClickListener {
    public final MergeActivity activity;

    public MergeStartClickListener(MergeActivity mergeActivity) {
        this.activity = mergeActivity;
    }

    @Override
    public final void onClick(View view) {
        MergeActivity mergeActivity = this.activity;
        Intrinsics.checkNotNullParameter(mergeActivity, "this$0");
        mergeActivity.pickFiles();
    }
}
