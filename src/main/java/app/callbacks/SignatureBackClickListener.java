package app.callbacks;

import android.view.View;

import com.obmeren.camscan.pdf.document.activities.SignatureImageViewActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back button on the signature image screen, acting on the back dispatcher rather than the activity's back handling.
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
        Intrinsics.checkNotNullParameter(signatureImageViewActivity, "this$0");
        signatureImageViewActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
