/*
 * Stateless dialog listener that dismisses the clicked dialog; the single shared INSTANCE serves
 * every caller.
 */
package app.coroutines;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final static DismissClickListener INSTANCE = new DismissClickListener();
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
