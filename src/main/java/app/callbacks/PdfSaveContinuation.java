/*
 * Runs after the scanned-result PDF has been written and posts ResultViewRunnable, built with the
 * binding, the activity and the value 3, to the UI thread.
 */
package app.callbacks;

import android.app.Activity;

import app.ui.binding.ScannedResultBinding;
import com.obmeren.camscan.pdf.document.activities.ScannedResultActivity;

import uitasks.ResultViewRunnable;

public final class PdfSaveContinuation extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ScannedResultActivity activity;
    public final ScannedResultBinding binding;

    public PdfSaveContinuation(ScannedResultActivity scannedResultActivity, ScannedResultBinding scannedResultBinding) {
        super(1);
        this.activity = scannedResultActivity;
        this.binding = scannedResultBinding;
    }

    @Override
    public Object invoke(Object obj) {
        Activity activity = this.activity;
        ScannedResultBinding scannedResultBinding = this.binding;
        activity.runOnUiThread(new ResultViewRunnable(scannedResultBinding, activity, 3));
        return kotlin.Unit.INSTANCE;
    }
}
