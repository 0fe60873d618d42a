package app.scan;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obmeren.camscan.pdf.document.activities.ScannedResultActivity;
import com.theartofdev.edmodo.cropper.CropImage;

/**
 * Result of the crop screen: the cropped file takes the place of the image that was being cropped.
 */
public final class CropResultHandler implements ActivityResultCallback<ActivityResult> {
    public final ScannedResultActivity activity;

    public CropResultHandler(ScannedResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled crop, or one that returns no data, leaves the image list unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        CropImage.ActivityResult cropResult = CropImage.getActivityResult(data);
        // The crop screen writes its result to a file, so the uri's path is the new image path.
        int index = activity.getPendingCropIndex();
        activity.getImagePaths().set(index, cropResult.getUri().getPath());
        activity.getAdapter3().notifyItemChanged(index);
    }
}
