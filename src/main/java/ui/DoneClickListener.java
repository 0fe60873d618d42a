package ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.obmeren.camscan.pdf.document.activities.DrawSignatureActivity;

import databinding.DrawSignatureBinding;

/**
 * Done button of the drawing screen: hands the drawn signature back to the signing screen, or asks
 * for one while the pad is empty.
 */
public final class DoneClickListener implements View.OnClickListener {
    public final DrawSignatureBinding binding;
    public final DrawSignatureActivity activity;

    public DoneClickListener(DrawSignatureBinding binding, DrawSignatureActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // An empty pad keeps the screen open, so no result is ever sent without a signature.
        if (binding.signaturePad.isEmpty()) {
            Toast.makeText(activity, "Please draw your signature", Toast.LENGTH_SHORT).show();
            return;
        }
        // savedSignature enables Save on the signing screen; pendingSignature is placed there as a
        // sticker and cleared once it has been added.
        Bitmap signature = binding.signaturePad.getTransparentSignatureBitmap();
        // The transparent bitmap keeps only the strokes, so the page shows through around them.
        DrawSignatureActivity.savedSignature = signature;
        DrawSignatureActivity.pendingSignature = signature;
        // setResult must come before finish, or the caller receives RESULT_CANCELED.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
