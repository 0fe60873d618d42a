/*
 * Click handler for the signature save button. Until a signature is stored in
 * DrawSignatureActivity.savedSignature, it only shows a toast. Otherwise it shows the progress bar
 * and starts SaveSignaturePdfContinuation on a background coroutine, with a
 * SignatureErrorContinuation attached to the job so the main thread is updated when the job ends,
 * whether it succeeded or threw.
 */
package app.callbacks;

import android.view.View;

import app.ui.binding.SignatureBinding;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.utils.FileUtils;

import com.obmeren.camscan.pdf.document.activities.DrawSignatureActivity;
import com.obmeren.camscan.pdf.document.activities.SignatureImageViewActivity;

public final class SignatureSaveClickListener implements View.OnClickListener {
    public final SignatureBinding binding;
    public final SignatureImageViewActivity activity;

    @Override
    public final void onClick(View view) {
        SignatureBinding binding = this.binding;
        SignatureImageViewActivity activity = this.activity;
        int defaultPageIndex = SignatureImageViewActivity.DEFAULT_PAGE_INDEX;
        if (DrawSignatureActivity.savedSignature != null) {
            View progressBar = binding.progressBar;
            progressBar.setVisibility(0);
            // Save the signed page in the background and hide the progress once the job ends
            Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),EmptyCoroutineContext.INSTANCE,CoroutineStart.DEFAULT,new SaveSignaturePdfContinuation(activity,binding,null));
            SignatureErrorContinuation signatureErrorContinuation = new SignatureErrorContinuation(activity,binding);
            job.invokeOnCompletion(signatureErrorContinuation);
        } else {
            FileUtils.showToast(activity,"Please add signature",0,2);
        }
    }

    public SignatureSaveClickListener(SignatureBinding binding, SignatureImageViewActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }
}
