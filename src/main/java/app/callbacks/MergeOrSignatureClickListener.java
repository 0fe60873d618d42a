/*
 * One click listener serving two screens, chosen by kind. Kind 0 starts a PDF merge on the merge
 * screen, and any other kind goes back on the signature list screen.
 */
package app.callbacks;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.view.View;

import com.obmeren.camscan.pdf.document.activities.MergeActivity;
import com.obmeren.camscan.pdf.document.activities.SignatureListActivity;

import kotlin.jvm.internal.Intrinsics;
import app.utils.FileUtils;

public final class MergeOrSignatureClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Must agree with the type of target: 0 needs a MergeActivity and every other value a
     * SignatureListActivity, or the cast in onClick throws ClassCastException.
     */
    public final int kind;

    public MergeOrSignatureClickListener(FilesActivity filesActivity, int i) {
        this.kind = i;
        this.target = filesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MergeActivity mergeActivity = (MergeActivity) this.target;
                Intrinsics.checkNotNullParameter(mergeActivity, "this$0");
                // Fewer than two selections, for example one file, only shows a toast and starts
                // nothing.
                if (mergeActivity.selectedFiles.size() < 2) {
                    FileUtils.showToast(mergeActivity, "Select at least 2 files for merging!", 0, 2);
                    return;
                }
                // The merge runs on the IO dispatcher in a fresh scope, and MergeErrorContinuation
                // is attached to run when that job finishes.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PdfMergeCoroutine(mergeActivity, null)).invokeOnCompletion(new MergeErrorContinuation(mergeActivity));
                return;
            default:
                SignatureListActivity signatureListActivity = (SignatureListActivity) this.target;
                Intrinsics.checkNotNullParameter(signatureListActivity, "this$0");
                signatureListActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
