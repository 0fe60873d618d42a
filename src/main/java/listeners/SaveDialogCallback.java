package listeners;

import android.content.DialogInterface;

/**
 * Cancel listener of the save dialog; cancelling only closes the dialog, nothing is saved.
 */
public final class SaveDialogCallback implements DialogInterface.OnCancelListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public final static SaveDialogCallback INSTANCE = new SaveDialogCallback();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
