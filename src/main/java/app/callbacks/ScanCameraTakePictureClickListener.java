package app.callbacks;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.obmeren.camscan.pdf.document.R;
import com.obmeren.camscan.pdf.document.activities.ScanCameraActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

/**
 * Shutter button of the camera screen. A single document goes straight to the cropper; in multiple
 * and double-side mode each photo is kept and the next one gets a new file.
 */
public final class ScanCameraTakePictureClickListener implements View.OnClickListener {
    public final ScanCameraActivity activity;

    public ScanCameraTakePictureClickListener(ScanCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is the executor, so the callback runs on the thread that delivers it.
        activity.getImageCapture().takePicture(activity.getOutputOptions(), activity,
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        onPictureSaved();
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        // A failed capture is only logged. The path list, the counter and the
                        // output file stay as they were, so another tap retries.
                        Log.e("ScanCamera", "capture failed", exception);
                    }
                });
    }

    private void onPictureSaved() {
        // This is read before prepareOutputFile below, which sets up the file for the next photo;
        // otherwise the wrong path would be stored.
        File image = activity.getImageOne();
        // tabChangePending stands for double-side capture, since the single-side choice clears it.
        // Both modes keep every photo.
        if (activity.tabChangePending || activity.getMultipleSideMode()) {
            ScanCameraActivity.selectedImagePaths.add(image.getPath());
            // imageCounter rises with each path added, matching the list size after a reset.
            ScanCameraActivity.imageCounter++;
            activity.prepareOutputFile();
            // After the front side the label asks for the back side; done checks for both.
            if (activity.tabChangePending && ScanCameraActivity.selectedImagePaths.size() == 1) {
                ((TextView) activity.findViewById(R.id.textSides)).setText(R.string.back_side);
            }
            // Done is shown once at least one photo has been kept.
            activity.findViewById(R.id.done).setVisibility(View.VISIBLE);
        } else {
            // The crop result comes back to ScanCameraActivity.onActivityResult.
            CropImage.activity(Uri.fromFile(image))
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(activity);
        }
    }
}
