/*
 * Click handler with two jobs chosen by the action code: code 0 switches the scan camera into
 * double-sided mode, and any other code deletes one image from an image list adapter. The target
 * and extra objects are cast to the types that match the code, so a mismatch throws on click.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.files.adapter.ImageAdapter;
import app.ui.binding.ScanCameraBinding;

import app.utils.FileUtils;

import com.obmeren.camscan.pdf.document.R;
import com.obmeren.camscan.pdf.document.activities.ScanCameraActivity;

public final class ScanCameraSidesClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object extra;

    public ScanCameraSidesClickListener(Object obj, Object obj2, int action) {
        this.action=action;
        this.target=obj;
        this.extra=obj2;
    }

    @Override
    public final void onClick(View view) {
        switch(action){
            case 0:
                ScanCameraActivity scanActivity = (ScanCameraActivity) target;
                ScanCameraBinding binding = (ScanCameraBinding) extra;
                // Switch to ID card mode: front and back side are captured
                binding.doubleImage.setAlpha(1.0f);
                binding.singleImage.setAlpha(0.5f);
                binding.singleText.setAlpha(0.5f);
                binding.doubleText.setAlpha(1.0f);
                // tabChangePending is the flag ScanCameraClickListener checks when it demands
                // exactly two captures.
                scanActivity.tabChangePending=true;
                scanActivity.singleSideMode=false;
                FileUtils.showToast(scanActivity,"Capture both side of "+"ID card", 0, 2);
                View textSides = binding.textSides;
                textSides.setVisibility(0);
                binding.textSides.setText(scanActivity.getString(R.string.front_side));
                // Clearing the shared static list and resetting the counter keeps captures from
                // the earlier mode from counting toward the two sides.
                ScanCameraActivity.selectedImagePaths.clear();
                ScanCameraActivity.imageCounter=0;
                View scanedFaces = binding.faces;
                scanedFaces.setVisibility(8);
                return;
            default:
                ImageAdapter imageAdapter = (ImageAdapter) target;
                RecyclerView.ViewHolder imageViewHolder = (ImageAdapter.ImageViewHolder) extra;
                // The position is read twice. The list removal and the adapter notification are meant to
                // use the same position, so it must still be the same after the
                // removal.
                imageAdapter.imagesList.remove(imageViewHolder.getBindingAdapterPosition());
                imageAdapter.notifyItemRemoved(imageViewHolder.getBindingAdapterPosition());
                // The full refresh after the removal notice rebinds every row, which brings the
                // positions held by other rows up to date.
                imageAdapter.notifyDataSetChanged();
                return;
        }
    }
}
