/*
 * Dismisses the main screen's bottom sheet dialog when a view is clicked.
 */
package app.callbacks;

import android.view.View;

import com.obmeren.camscan.pdf.document.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetDismissListener implements View.OnClickListener {
    public final MainActivity activity;

    public BottomSheetDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        int i2 = MainActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        android.app.Dialog dialog = mainActivity.bottomSheetDialog;
        // bottomSheetDialog must be assigned before any click. If it is still null, the call
        // throws UninitializedPropertyAccessException naming that property instead of doing
        // nothing.
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
            throw null;
        }
    }
}
