/*
 * Starts the draw-signature screen from the signature image screen when a view is clicked.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.obmeren.camscan.pdf.document.activities.DrawSignatureActivity;
import com.obmeren.camscan.pdf.document.activities.SignatureImageViewActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the draw-signature screen. Its result comes back through currentResult.
 */
public final class DrawSignatureClickListener implements View.OnClickListener {
    public final SignatureImageViewActivity activity;

    public DrawSignatureClickListener(SignatureImageViewActivity signatureImageViewActivity) {
        this.activity = signatureImageViewActivity;
    }

    @Override
    public final void onClick(View view) {
        SignatureImageViewActivity signatureImageViewActivity = this.activity;
        int i = SignatureImageViewActivity.DEFAULT_PAGE_INDEX;
        Intrinsics.checkNotNullParameter(signatureImageViewActivity, "this$0");
        // An explicit intent aimed at DrawSignatureActivity with no extras, so that screen starts
        // with nothing passed in.
        Intent intent = new Intent(signatureImageViewActivity, DrawSignatureActivity.class);
        // Going through the launcher rather than startActivity is what routes the other screen's
        // result back. The null argument means no launch options.
        signatureImageViewActivity.currentResult.launch(intent, null);
    }
}
