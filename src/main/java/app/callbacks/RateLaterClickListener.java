/*
 * Shows the rate dialog over the main screen when a view is clicked, passing the string Later to
 * Dialogs.showRateDialog as its second argument.
 */
package app.callbacks;

import android.view.View;

import app.coroutines.Dialogs;
import com.obmeren.camscan.pdf.document.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RateLaterClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateLaterClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Dialogs.showRateDialog(mainActivity, "Later");
    }
}
