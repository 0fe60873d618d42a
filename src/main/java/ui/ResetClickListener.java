package ui;

import android.view.View;

import com.obmeren.camscan.pdf.document.activities.DrawSignatureActivity;

import databinding.DrawSignatureBinding;

/**
 * Reset button of the drawing screen: wipes the pad so the signature can be drawn again.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final DrawSignatureBinding binding;
    public final DrawSignatureActivity activity;

    public ResetClickListener(DrawSignatureBinding binding, DrawSignatureActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Clears only the pad. savedSignature and pendingSignature from an earlier Done stay as
        // they are.
        binding.signaturePad.clear();
    }
}
