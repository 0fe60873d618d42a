/*
 * Completion handler for the merge job. Whatever the job ends with, it posts CompletionRunnable to
 * the merge screen's UI thread.
 */
package app.callbacks;

import com.obmeren.camscan.pdf.document.activities.MergeActivity;

import completion.CompletionRunnable;

public final class MergeErrorContinuation extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MergeActivity activity;

    public MergeErrorContinuation(MergeActivity mergeActivity) {
        super(1);
        this.activity = mergeActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The throwable is null after a normal finish and is not used either way, so success and
        // failure take the same path.
        Throwable th = (Throwable) obj;
        MergeActivity mergeActivity = this.activity;
        mergeActivity.runOnUiThread(new CompletionRunnable(mergeActivity, 1));
        return kotlin.Unit.INSTANCE;
    }
}
