/*
 * Stateless dialog button listener that dismisses the dialog it was clicked in, so one shared
 * INSTANCE serves every button that uses it.
 */
package app.coroutines;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final static CancelClickListener INSTANCE = new CancelClickListener();
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
