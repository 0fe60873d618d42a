package app.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.ScanCameraBinding;

import com.obmeren.camscan.pdf.document.activities.ScanCameraActivity;

import kotlin.jvm.internal.Ref.IntRef;

/**
 * Flash button of the camera screen: slides the icon down, and FlashIconAnimationListener then
 * switches the torch, swaps the icon and slides it back in from above.
 */
public final class ScanCameraFlashClickListener implements View.OnClickListener {
    public final ScanCameraBinding binding;
    public final ImageView icon;
    // element holds the drawable id of the flash icon shown, 0 before the first tap
    public final IntRef flashState;
    public final ScanCameraActivity activity;

    public ScanCameraFlashClickListener(ScanCameraBinding binding, ImageView icon, IntRef flashState,
            ScanCameraActivity activity) {
        this.binding = binding;
        this.icon = icon;
        this.flashState = flashState;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The flash container's height sets the offset. For example, 96 px moves the icon 48 px;
        // an odd 97 px also gives 48, by integer division.
        int offset = binding.flash.getHeight();
        icon.animate()
                .translationY(offset / 2)
                .setDuration(50)
                .setListener(new FlashIconAnimationListener(icon, offset, flashState, activity))
                .start();
    }
}
