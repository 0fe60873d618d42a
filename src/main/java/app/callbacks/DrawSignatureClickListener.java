package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.obmeren.camscan.pdf.document.activities.DrawSignatureActivity;
import com.obmeren.camscan.pdf.document.activities.SignatureImageViewActivity;

import nc.c_2;

/**
 * Opens the draw-signature screen. Its result comes back through drawSignatureLauncher.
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
        c_2.j(signatureImageViewActivity, "this$0");
        Intent intent = new Intent(signatureImageViewActivity, DrawSignatureActivity.class);
        signatureImageViewActivity.drawSignatureLauncher.a(intent, null);
    }
}
