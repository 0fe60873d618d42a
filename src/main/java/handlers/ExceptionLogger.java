package handlers;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.utils.FileUtils;

import com.obmeren.camscan.pdf.document.activities.ScannedResultActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of the gallery picker on the scanned result screen: each picked image is copied into the
 * external cache and added to the grid.
 */
public final class ExceptionLogger implements ActivityResultCallback<ActivityResult> {
    public final ScannedResultActivity activity;

    public ExceptionLogger(ScannedResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        // Several picks arrive as clip data, a single one as the intent's data.
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String name = FileUtils.getFileName(activity, uri);
            FileUtils.loadScript(activity, uri, name);
            activity.getImagePaths().add(activity.getExternalCacheDir() + "/" + name);
        }
        activity.getAdapter3().notifyDataSetChanged();
    }
}
