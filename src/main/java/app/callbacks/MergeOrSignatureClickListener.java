package app.callbacks;

import a7.it0;

import android.view.View;

import com.obmeren.camscan.pdf.document.activities.MergeActivity;
import com.obmeren.camscan.pdf.document.activities.SignatureListActivity;

import nc.c_2;
import utils.FileUtils;

/**
 * One listener for two screens: kind 0 runs the merge on a MergeActivity, any other kind acts on a
 * SignatureListActivity. Target must match kind, or the cast fails.
 */
public final class MergeOrSignatureClickListener implements View.OnClickListener {
    public final Object target;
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
                int i = MergeActivity.CLASS_INIT;
                c_2.j(mergeActivity, "this$0");
                // Fewer than two selected files is refused up front, so the merge job never
                // starts.
                if (mergeActivity.selectedFiles.size() < 2) {
                    FileUtils.showToast(mergeActivity, "Select at least 2 files for merging!", 0, 2);
                    return;
                }
                ((tc.w0) f9.a_2.h(it0.a(tc.e0_2.b), null, 0, new PdfMergeCoroutine(mergeActivity, null), 3, null)).w(false, true, new MergeErrorContinuation(mergeActivity));
                return;
            default:
                SignatureListActivity signatureListActivity = (SignatureListActivity) this.target;
                int i2 = SignatureListActivity.DEFAULT_POSITION;
                c_2.j(signatureListActivity, "this$0");
                signatureListActivity.x.b();
                return;
        }
    }
}
