package app.callbacks;

import android.view.View;

import com.obmeren.camscan.pdf.document.activities.MainActivity;

import nc.c_2;

/**
 * Closes the main screen's bottom sheet. The dialog must already be set up, or this throws.
 */
public final class BottomSheetDismissListener implements View.OnClickListener {
    public final MainActivity activity;

    public BottomSheetDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        int i2 = MainActivity.CLASS_INIT;
        c_2.j(mainActivity, "this$0");
        f.o dialog = mainActivity.bottomSheetDialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            c_2.p("bottomSheetDialog");
            throw null;
        }
    }
}
