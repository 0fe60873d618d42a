/*
 * Click handler for the rate dialog's close button. When its label is exactly "Exit", it dismisses
 * the dialog and finishes the activity; any other label only dismisses. The dialog is read from a
 * shared holder at click time, and dismissal is skipped if the holder is still empty.
 */
package app.coroutines;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class RateButtonListener implements View.OnClickListener {
    public final String text;
    public final ObjectRef alertDialog;
    public final Activity activity;

    public RateButtonListener(String text, ObjectRef alertDialog, Activity activity) {
        this.text = text;
        this.alertDialog = alertDialog;
        this.activity = activity;
    }

    public final void onClick(View view) {
        String string = this.text;
        ObjectRef alertDialog = this.alertDialog;
        Activity activity = this.activity;
        // The match is case-sensitive, and a null label takes the dismiss-only branch because
        // equals is called on the literal.
        if ("Exit".equals(string)) {
            AlertDialog dialog = (AlertDialog) alertDialog.element;
            if (dialog != null) {
                dialog.dismiss();
            }
            activity.finish();
        } else {
            AlertDialog dialog = (AlertDialog) alertDialog.element;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
