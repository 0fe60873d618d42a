package util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.obmeren.camscan.pdf.document.R;

/**
 * Permission dialogs: the positive button runs the given listener, the negative one only closes.
 */
public final class DialogUtils {

    /**
     * Explains why the permissions are needed; the listener asks for them again.
     */
    public static void showRationaleDialog(Activity activity, String message,
            DialogInterface.OnClickListener listener) {
        // Only shows the text. Asking for the permissions again is left to the listener.
        show(activity, message, "Allow", listener);
    }

    /**
     * Shown once the permissions were denied for good; the listener opens the app settings.
     */
    public static void showSettingsDialog(Activity activity, String message,
            DialogInterface.OnClickListener listener) {
        // Used once the system no longer shows its own prompt, because only the settings screen
        // can grant the permissions then.
        show(activity, message, "Settings", listener);
    }

    /**
     * Cancel has no listener, so it only dismisses. The caller gets no callback when the user
     * refuses.
     */
    private static void show(Activity activity, String message, String positiveText,
            DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                .setTitle("Permission required")
                .setMessage(message)
                .setPositiveButton(positiveText, listener)
                .setNegativeButton("Cancel", null)
                .show();
    }
}
