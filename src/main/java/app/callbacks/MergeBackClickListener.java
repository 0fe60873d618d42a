/*
 * Handles a back click on the merge screen by calling the activity's own onBackPressed, so
 * MergeActivity's handling of that method decides what happens.
 */
package app.callbacks;

import android.view.View;

import com.obmeren.camscan.pdf.document.activities.MergeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MergeBackClickListener implements View.OnClickListener {
    public final MergeActivity activity;

    public MergeBackClickListener(MergeActivity mergeActivity) {
        this.activity = mergeActivity;
    }

    @Override
    public final void onClick(View view) {
        MergeActivity mergeActivity = this.activity;
        Intrinsics.checkNotNullParameter(mergeActivity, "this$0");
        mergeActivity.onBackPressed();
    }
}
