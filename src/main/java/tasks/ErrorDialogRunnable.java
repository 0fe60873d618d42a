package tasks;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.obmeren.camscan.pdf.document.R;

/**
 * Runs on the UI thread when a PDF cannot be opened; kind 1 (the only one used) shows the error in
 * a dialog.
 */
public final class ErrorDialogRunnable implements Runnable {
    public final Activity activity;
    public final Exception exception;
    public final int kind;

    public ErrorDialogRunnable(Activity activity, Exception exception, int kind) {
        this.activity = activity;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The message is the exception's own text. A null message leaves the dialog with only its
        // title and button.
        new AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                .setTitle("Unable to open the PDF")
                .setMessage(exception.getMessage())
                .setPositiveButton("OK", null)
                .show();
    }
}
