/*
 * Click handler shared by the scan camera screen and the rating dialog, chosen by the action code:
 * 0 finishes a capture session, and any other code swaps the rating dialog's animation for its
 * rating bar. The target must be the type that matches the code, or the cast throws on click.
 * Captured paths come from the static list on ScanCameraActivity, which the sides listener clears
 * when double-sided mode starts.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.obmeren.camscan.pdf.document.activities.ScanCameraActivity;
import com.obmeren.camscan.pdf.document.activities.ScannedResultActivity;

import app.ui.binding.RatingDialogBinding;

import app.utils.FileUtils;

import java.util.ArrayList;

public final class ScanCameraClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ScanCameraClickListener(Object obj, int action) {
        this.action=action;
        this.target=obj;
    }

    @Override
    public final void onClick(View view) {
        switch(action){
            case 0:
                ScanCameraActivity scanActivity = (ScanCameraActivity) target;
                // Double-sided mode needs both captures before showing the result
                if(scanActivity.tabChangePending) {
                    ArrayList<String> arrayList = ScanCameraActivity.selectedImagePaths;
                    // Exactly two captures, front and back, are required. One capture, or three or
                    // more, shows the toast and stays on the camera.
                    if (arrayList.size() == 2) {
                        Intent intent = new Intent(scanActivity, ScannedResultActivity.class);
                        intent.putExtra("List", arrayList);
                        intent.putExtra("obj", "isFromDoubleSide");
                        scanActivity.startActivity(intent);
                        scanActivity.finish();
                    } else {
                        FileUtils.showToast(scanActivity, "Please capture back side!!", 0, 2);
                    }
                }else {
                    // In multi-page mode the list is passed on as it is, even when empty, and the
                    // camera activity stays open beneath the result screen.
                    Intent intent2 = new Intent(scanActivity,ScannedResultActivity.class);
                    intent2.putStringArrayListExtra("List",ScanCameraActivity.selectedImagePaths);
                    intent2.putExtra("obj","isFromMultiple");
                    scanActivity.startActivity(intent2);
                }
                return;
            default:
                RatingDialogBinding ratingDialogBinding = (RatingDialogBinding) target;
                View ratingLottie = ratingDialogBinding.ratingLottie;
                // GONE removes the animation from the layout and VISIBLE shows the bar;
                // cancelAnimation then stops the hidden animation from running on.
                ratingLottie.setVisibility(8);
                View ratingBar = ratingDialogBinding.ratingBar;
                ratingBar.setVisibility(0);
                ratingDialogBinding.ratingLottie.cancelAnimation();
                return;
        }
    }
}
