package app.callbacks;

import android.view.View;

import app.ui.binding.ScanCameraBinding;

import com.obmeren.camscan.pdf.document.activities.ScanCameraActivity;

/**
 * Single-side choice of the Id Card side panel: leaves the front-and-back capture, so each photo
 * is cropped and shown on its own. Its counterpart is ScanCameraDoubleSideClickListener.
 */
public final class ScanCameraSingleSideClickListener implements View.OnClickListener {
    public final ScanCameraActivity activity;
    public final ScanCameraBinding binding;

    public ScanCameraSingleSideClickListener(ScanCameraActivity activity, ScanCameraBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Full alpha marks the chosen option, and 0.5 dims the double-side one.
        binding.singleImage.setAlpha(1.0f);
        binding.singleText.setAlpha(1.0f);
        binding.doubleImage.setAlpha(0.5f);
        binding.doubleText.setAlpha(0.5f);
        // With both flags cleared, ScanCameraTakePictureClickListener keeps a photo only in
        // multiple mode; otherwise each photo goes to the cropper.
        activity.tabChangePending = false;
        activity.singleSideMode = true;
        // Photos taken for another mode are dropped, so the next capture starts from zero.
        ScanCameraActivity.selectedImagePaths.clear();
        // The counter is reset together with the path list, so the two stay in step.
        ScanCameraActivity.imageCounter = 0;
        // The side label and the faces guide only apply to front-and-back capture.
        binding.textSides.setVisibility(View.GONE);
        binding.faces.setVisibility(View.GONE);
    }
}
