/*
 * Toggles the camera torch and its icon when an icon animation finishes, then slides the icon back
 * into place. The shared IntRef records which flash icon is current, so each animation end flips
 * it between on and off.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.obmeren.camscan.pdf.document.R;
import com.obmeren.camscan.pdf.document.activities.ScanCameraActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import androidx.camera.core.Camera;

public final class FlashIconAnimationListener extends AnimatorListenerAdapter {
    public final ImageView imageView;

    /**
     * The icon is first placed at minus half of this value, then slides back to zero.
     */
    public final int offset;

    // state.element holds the drawable id of the flash icon currently shown
    public final IntRef state;

    public final ScanCameraActivity activity;

    public FlashIconAnimationListener(ImageView imageView, int i, IntRef flashState, ScanCameraActivity activity) {
        this.imageView = imageView;
        this.offset = i;
        this.state = flashState;
        this.activity = activity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);
        // Integer division happens before the cast, so an offset of 61 gives 30 and a translation
        // of -30f.
        this.imageView.setTranslationY(-(float) (this.offset / 2));
        IntRef flashState = this.state;
        if (flashState.element == R.drawable.ic_flash_on) {
            flashState.element = R.drawable.ic_flash_off;
            this.imageView.setImageResource(R.drawable.ic_flash_off);
            Camera cameraController = this.activity.camera;
            if (cameraController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("camera");
                throw null;
            } else if (cameraController.getCameraInfo().hasFlashUnit()) {
                Camera cameraController2 = this.activity.camera;
                if (cameraController2 != null) {
                    cameraController2.getCameraControl().enableTorch(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("camera");
                    throw null;
                }
            }
        } else {
            flashState.element = R.drawable.ic_flash_on;
            this.imageView.setImageResource(R.drawable.ic_flash_on);
            this.activity.enableTorch();
        }
        // Clearing the listener keeps this return slide from calling onAnimationEnd again, since a
        // view's property animator keeps its last listener.
        this.imageView.animate().translationY(0.0f).setDuration(50).setListener(null).start();
    }
}
