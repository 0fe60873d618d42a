package app.callbacks;

import android.view.View;

import com.obmeren.camscan.pdf.document.activities.SignatureImageViewActivity;

import nc.c_2;

/**
 * Back button on the signature image screen, acting on x rather than the activity's back handling.
 */
public final class SignatureBackClickListener implements View.OnClickListener {
    public final SignatureImageViewActivity activity;

    public SignatureBackClickListener(SignatureImageViewActivity signatureImageViewActivity) {
        this.activity = signatureImageViewActivity;
    }

    @Override
    public final void onClick(View view) {
        SignatureImageViewActivity signatureImageViewActivity = this.activity;
        int i = SignatureImageViewActivity.DEFAULT_PAGE_INDEX;
        c_2.j(signatureImageViewActivity, "this$0");
        signatureImageViewActivity.x.b();
    }
}
