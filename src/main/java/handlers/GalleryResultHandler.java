package handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.utils.FileUtils;

import com.obmeren.camscan.pdf.document.activities.ScannedResultActivity;

import java.util.List;

/**
 * Result of the gallery picker on the scanned result screen: each picked image is copied into the
 * external cache and added to the grid.
 */
public final class GalleryResultHandler implements ActivityResultCallback<ActivityResult> {
    public final ScannedResultActivity activity;

    public GalleryResultHandler(ScannedResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled picker, or a result with no data, leaves the grid unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = FileUtils.pickedUris(data);
        for (Uri uri : uris) {
            String name = FileUtils.getFileName(activity, uri);
            // Two images with the same name end at the same cache path below, so that path is
            // added once for each of them.
            FileUtils.copyToExternalCache(activity, uri, name);
            activity.getImagePaths().add(activity.getExternalCacheDir() + "/" + name);
        }
        // The grid is redrawn once, after every picked image has been added.
        activity.getAdapter3().notifyDataSetChanged();
    }
}
