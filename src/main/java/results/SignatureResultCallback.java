package results;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obmeren.camscan.pdf.document.activities.DrawSignatureActivity;
import com.obmeren.camscan.pdf.document.activities.SignatureImageViewActivity;
import com.xiaopo.flying.sticker.DrawableSticker;

/**
 * Result of the drawing screen: a signature drawn there is placed on the page as a sticker.
 */
public final class SignatureResultCallback implements ActivityResultCallback<ActivityResult> {
    public final SignatureImageViewActivity activity;

    public SignatureResultCallback(SignatureImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only a signature confirmed with Done counts, because Done sets RESULT_OK and
        // pendingSignature together. The null check also stops a second placement.
        if (result.getResultCode() == Activity.RESULT_OK && DrawSignatureActivity.pendingSignature != null) {
            // Adding the sticker clears pendingSignature (onStickerAdded), so it is placed once.
            BitmapDrawable drawable = new BitmapDrawable(activity.getResources(),
                    DrawSignatureActivity.pendingSignature);
            // The drawable takes the screen density from the activity's resources.
            activity.getBinding().stickerView.addSticker(new DrawableSticker(drawable));
        }
    }
}
