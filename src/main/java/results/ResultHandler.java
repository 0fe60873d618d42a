package results;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.utils.FileUtils;

import com.obmeren.camscan.pdf.document.activities.MergeActivity;

import databinding.MergeBinding;

import java.io.File;
import java.util.List;

import models.FileItem;

/**
 * Result of the merge screen's PDF picker; kind 2 (the only one used) copies each picked file into
 * the external cache and adds it to the list to merge.
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    public final MergeActivity activity;
    public final int kind;

    public ResultHandler(MergeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled picker or a missing result changes nothing, not even the views.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = FileUtils.pickedUris(data);
        String cacheDir = String.valueOf(activity.getExternalCacheDir());
        for (Uri uri : uris) {
            String name = FileUtils.getFileName(activity, uri);
            // The merge reads the files by path, so each one is copied to cacheDir/name first.
            FileUtils.copyToExternalCache(activity, uri, name);
            // The path must match where copyToExternalCache wrote, cacheDir + "/" + name. Two
            // picks with the same name point to one cache file.
            activity.selectedFiles.add(FileItem.of(activity, new File(cacheDir + "/" + name)));
        }
        // Refreshes once after all picks, then swaps the empty prompt for the list and the
        // add-more button.
        activity.adapter2.notifyDataSetChanged();
        MergeBinding binding = activity.getBinding();
        binding.selectPdfFilesLayout.setVisibility(View.GONE);
        binding.mainRecyclerView.setVisibility(View.VISIBLE);
        binding.addMoreFiles.setVisibility(View.VISIBLE);
    }
}
