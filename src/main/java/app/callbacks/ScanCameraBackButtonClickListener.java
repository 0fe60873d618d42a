package app.callbacks;

import android.app.Activity;
import android.view.View;

import app.ui.binding.ScanCameraBinding;

/**
 * Back arrow of the camera screen: same as the back key, which drops the photos taken so far.
 */
public final class ScanCameraBackButtonClickListener implements View.OnClickListener {
    public final ScanCameraBinding binding;

    public ScanCameraBackButtonClickListener(ScanCameraBinding binding) {
        this.binding = binding;
    }

    /**
     * The binding's root context is cast to Activity, so the binding must be inflated with the
     * Activity itself.
     */
    @Override
    public final void onClick(View view) {
        ((Activity) binding.getRoot().getContext()).onBackPressed();
    }
}
