/*
 * Turns results from two sources into screen updates. A file array observed on the main screen
 * becomes FileItem rows, and a URI picked on the file-selection screen is copied to the cache and
 * passed to the signature list screen. onChanged appends one row per file and then queues one of
 * two runnables on the UI thread, depending on whether the array was empty.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MainScreenBinding;
import com.obmeren.camscan.pdf.document.activities.MainActivity;
import com.obmeren.camscan.pdf.document.activities.SelectFilesActivity;
import com.obmeren.camscan.pdf.document.activities.SignatureListActivity;
import listtasks.FileListRunnable;
import models.FileItem;
import kotlin.jvm.internal.Intrinsics;
import uitasks.MainContentRunnable;
import app.utils.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Result callback shared by two screens. Which method runs decides the cast of target: onChanged expects a
 * MainActivity and onActivityResult a SelectFilesActivity. The wrong pairing throws ClassCastException.
 */
public final class FileResultCallback implements androidx.lifecycle.Observer<File[]>, androidx.activity.result.ActivityResultCallback<Uri> {
    public final Object target;

    public FileResultCallback(FilesActivity filesActivity) {
        this.target = filesActivity;
    }

    @Override
    public final void onChanged(File[] obj) {
        MainActivity mainActivity = (MainActivity) this.target;
        File[] fileArr = (File[]) obj;
        int i = MainActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // A null array does nothing at all: no rows are added and neither runnable is queued.
        if (fileArr != null) {
            boolean isEmpty = false;
            // Rows are appended to the existing list rather than replacing it, so a second
            // emission with the same files adds them again. The adapter is refreshed after each
            // file.
            for (File file : fileArr) {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
                String formatShortFileSize = Formatter.formatShortFileSize(mainActivity, file.length());
                Intrinsics.checkNotNullExpressionValue(formatShortFileSize, "formatShortFileSize(\n   \u2026 this,\n        size\n    )");
                long lastModified = file.lastModified();
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(lastModified);
                Date time = instance.getTime();
                Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
                // Dates show a two-digit day, a two-digit month and a four-digit year separated by
                // slashes, in the device's default time zone.
                String format = new SimpleDateFormat("dd/MM/yyyy").format(time);
                Intrinsics.checkNotNullExpressionValue(format, "df.format(this)");
                FileItem fileItem = new FileItem(name, absolutePath, formatShortFileSize, format);
                mainActivity.getFiles().add(fileItem);
                RecyclerView.Adapter adapter = mainActivity.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            // For an empty array the loop adds nothing and this check picks MainContentRunnable.
            // If there is at least one file, FileListRunnable runs instead.
            if (fileArr.length == 0) {
                isEmpty = true;
            }
            if (isEmpty) {
                MainScreenBinding binding = mainActivity.getBinding().content;
                mainActivity.runOnUiThread(new MainContentRunnable(binding, mainActivity, 1));
            } else {
                mainActivity.runOnUiThread(new FileListRunnable(mainActivity, 1));
            }
        }
    }

    @Override
    public final void onActivityResult(Uri obj) {
        SelectFilesActivity selectFilesActivity = (SelectFilesActivity) this.target;
        Uri uri = (Uri) obj;
        int i = SelectFilesActivity.defaultTab;
        Intrinsics.checkNotNullParameter(selectFilesActivity, "this$0");
        // A null URI means the picker closed without a choice, and only a short toast is shown.
        if (uri != null) {
            // Only the signature_files type acts on the pick. Any other objType returns without
            // doing anything.
            if (Intrinsics.areEqual(selectFilesActivity.objType, "signature_files")) {
                String fileName = FileUtils.getFileName(selectFilesActivity, uri);
                FileUtils.copyToExternalCache(selectFilesActivity, uri, fileName);
                Intent intent = new Intent(selectFilesActivity, SignatureListActivity.class);
                intent.putExtra("name", FileUtils.getFileName(selectFilesActivity, uri));
                // The path is the external cache directory, a slash and the same fileName given to
                // copyToExternalCache. For example, cache dir /a/cache and name sig.png give
                // /a/cache/sig.png.
                intent.putExtra("path", ((Object) selectFilesActivity.getExternalCacheDir()) + "/" + fileName);
                selectFilesActivity.startActivity(intent);
                return;
            }
            return;
        }
        FileUtils.showToast(selectFilesActivity, "No file selected!!", 0, 2);
    }
}
