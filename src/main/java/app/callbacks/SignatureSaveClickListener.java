package app.callbacks;

import android.view.View;

import app.ui.binding.SignatureBinding;

import async.DispatcherHolder;
import async.TaskHandle;
import async.TaskSupport;

import common.ScopeFactory;

import tasks.TaskLauncher;

import utils.FileUtils;

import com.obmeren.camscan.pdf.document.activities.DrawSignatureActivity;
import com.obmeren.camscan.pdf.document.activities.SignatureImageViewActivity;

/**
 * Click handler for saving a signature; it does nothing but show a toast until a signature has
 * been drawn.
 */
public final class SignatureSaveClickListener implements View.OnClickListener {
    public final SignatureBinding binding;
    public final SignatureImageViewActivity activity;

    @Override
    public final void onClick(View view) {
        SignatureBinding binding = this.binding;
        SignatureImageViewActivity activity = this.activity;
        int defaultPageIndex = SignatureImageViewActivity.DEFAULT_PAGE_INDEX;
        // A null signature means nothing has been drawn yet, so no background job is started.
        if (DrawSignatureActivity.signature != null) {
            View progressBar = binding.progressBar;
            // Visibility 0 is View.VISIBLE. The completion handler registered below is the only
            // thing that hides it again.
            progressBar.setVisibility(0);
            // Save the signed page in the background and hide the progress once the job ends
            TaskHandle job = TaskLauncher.launch(ScopeFactory.create(DispatcherHolder.background),null,0,new SaveSignaturePdfContinuation(activity,binding,null),3,null);
            SignatureErrorContinuation signatureErrorContinuation = new SignatureErrorContinuation(activity,binding);
            TaskSupport taskSupport = (TaskSupport) job;
            // The completion handler runs whether the job ends normally or with an error, so the
            // progress state is always reset.
            taskSupport.onCompletion(false,true,signatureErrorContinuation);
        } else {
            FileUtils.showToast(activity,"Please add signature",0,2);
        }
    }

    public SignatureSaveClickListener(SignatureBinding binding, SignatureImageViewActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }
}
