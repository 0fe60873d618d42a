/*
 * Completion callback for the signature save job: whatever the job's outcome, it posts a
 * BindingTask in mode 1 to the activity's UI thread. The cause argument is null when the job
 * finished normally and holds the exception otherwise, but it is not used to choose a different
 * action.
 */
package app.callbacks;

import app.ui.binding.SignatureBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import viewtasks.BindingTask;

import com.obmeren.camscan.pdf.document.activities.SignatureImageViewActivity;

public final class SignatureErrorContinuation extends Lambda implements Function1 {
    public final SignatureImageViewActivity activity;
    public final SignatureBinding binding;

    @Override
    public Object invoke(Object cause) {
        Throwable tr = (Throwable)cause;
        SignatureImageViewActivity activity = this.activity;
        SignatureBinding binding = this.binding;
        int mode = 1;
        // The task is posted rather than run directly because the job completes on a background IO
        // thread.
        activity.runOnUiThread(new BindingTask(binding,activity,mode));
        return Unit.INSTANCE;
    }

    public SignatureErrorContinuation(SignatureImageViewActivity signatureImageViewActivity,SignatureBinding signatureBinding) {
        super(1);
        this.activity=signatureImageViewActivity;
        this.binding=signatureBinding;
    }
}
