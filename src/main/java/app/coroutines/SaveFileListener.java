/*
 * Copies the file described by a FileItem into a "Pdf Scanner" folder under Documents on external
 * storage when its dialog button is clicked. The source is read through this app's FileProvider
 * content URI, and missing folders are created first. The file is then copied in 1024-byte chunks
 * and a toast reports the result. An existing file with the same name ends with a toast instead of
 * a copy. Any exception along the way ends with the "Unable to save the file" toast.
 */
package app.coroutines;

import app.utils.FileUtils;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import models.FileItem;

public final class SaveFileListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public final FileItem pdfModel;

    public SaveFileListener(Activity activity, FileItem pdfModel) {
        this.activity = activity;
        this.pdfModel = pdfModel;
    }

    public final void onClick(DialogInterface dialogInterface, int n) {
        Activity activity = this.activity;
        FileItem pdfModel = this.pdfModel;
        String fileUriString;
        // Dismissing first means the dialog closes even when the copy then fails.
        dialogInterface.dismiss();
        fileUriString = pdfModel.path;
        String fileName = pdfModel.name;
        try {
            // The authority is the package name plus ".fileProvider". getUriForFile throws
            // IllegalArgumentException for a path outside the provider's configured roots, which
            // the outer catch turns into the failure toast.
            final Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", new File(fileUriString));
            // openInputStream may return null, and in that case nothing is copied and no toast is
            // shown.
            final InputStream inputStream = activity.getContentResolver().openInputStream(uri);
            String documentsDir = Environment.DIRECTORY_DOCUMENTS;
            // The folder is taken from the external storage root, not from the process
            // working directory.
            final File file2 = new File(Environment.getExternalStorageDirectory(), documentsDir);
            if (!file2.exists()) {
                // The mkdir result is not checked; if a folder cannot be made, opening the output
                // file throws FileNotFoundException, which lands in the outer catch.
                file2.mkdir();
            }
            final File file3 = new File(file2, "Pdf Scanner");
            if (!file3.exists()) {
                file3.mkdir();
            }
            if (inputStream != null) {
                try {
                    // an existing file with the same name is left untouched
                    final File file4 = new File(file3, fileName);
                    String message;
                    if (!file4.exists()) {
                        FileOutputStream fileOutputStream = new FileOutputStream(file4);
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                        BufferedOutputStream bfos = new BufferedOutputStream(fileOutputStream);
                        // A 1024-byte buffer copies, for example, a 2500-byte file in three writes
                        // of 1024, 1024 and 452 bytes.
                        byte[] data = new byte[1024];
                        int rc;
                        try {
                            // read returns -1 at end of stream, which ends the loop.
                            while ((rc = bufferedInputStream.read(data)) > 0) {
                                bfos.write(data, 0, rc);
                                bfos.flush();
                            }
                        } catch (Exception copyFailure) {
                            // A failed copy leaves no partial file behind.
                            file4.delete();
                            // Rethrowing sends the failure to the outer catch, so the success
                            // toast is skipped and the failure toast shows instead.
                            throw copyFailure;
                        } finally {
                            // Closing the buffered stream also closes the file stream underneath,
                            // so the second close adds nothing.
                            bfos.close();
                            fileOutputStream.close();
                        }
                        message = "File is saved in \n Internal Storage/Document/Pdf Scanner";
                    } else {
                        message = "File Already Exits!";
                    }
                    // A failed copy is reported by the catch below instead.
                    FileUtils.showToast(activity, message, 0, 2);
                } finally {
                    // The input stream is closed on every path: after a copy, when the file
                    // already exists, and after a failure.
                    inputStream.close();
                }
            }
        } catch (Exception exception) {
            // Any failure here, including folder, URI, stream or copy errors, ends in the same
            // generic toast.
            exception.printStackTrace();
            FileUtils.showToast(activity, "Unable to save the file", 0, 2);
        }
    }
}
