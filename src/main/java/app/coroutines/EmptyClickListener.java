/*
 * Dialog button listener whose click does nothing; one shared INSTANCE, used where a button should
 * only close the dialog.
 */
package app.coroutines;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    public final static EmptyClickListener INSTANCE = new EmptyClickListener();
    public final void onClick(DialogInterface dialogInterface, int n) {
    }
}
