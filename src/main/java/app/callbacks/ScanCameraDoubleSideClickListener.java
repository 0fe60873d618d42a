package app.callbacks;

import android.view.View;

import app.ui.binding.ScanCameraBinding;

import com.obmeren.camscan.pdf.document.activities.ScanCameraActivity;

/**
 * Double-side choice of the Id Card side panel: front and back are captured, through the
 * double-side body of ScanCameraSidesClickListener (mode 0).
 */
public final class ScanCameraDoubleSideClickListener implements View.OnClickListener {
    public final ScanCameraSidesClickListener sides;

    public ScanCameraDoubleSideClickListener(ScanCameraActivity activity, ScanCameraBinding binding) {
        // Mode 0 picks the double-side body. One instance is built here and reused for every
        // click.
        this.sides = new ScanCameraSidesClickListener(activity, binding, 0);
    }

    @Override
    public final void onClick(View view) {
        sides.onClick(view);
    }
}
