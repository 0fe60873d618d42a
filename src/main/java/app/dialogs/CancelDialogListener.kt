package app.dialogs

import android.content.DialogInterface

/**
 * Cancel listener of the "Cancel Process" dialog: cancelling only closes the dialog and keeps the
 * screen.
 */
object CancelDialogListener : DialogInterface.OnCancelListener {
    /**
     * This does nothing, so a cancel leaves the current screen and its state untouched.
     */
    override fun onCancel(dialog: DialogInterface) {
    }
}
