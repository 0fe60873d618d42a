/*
 * Opens the main screen's navigation drawer on a view click, reaching it through the activity's
 * binding. The binding must therefore exist by the time the view can be clicked.
 */
package app.callbacks;

import android.view.View;

import com.obmeren.camscan.pdf.document.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenDrawerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenDrawerClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // 8388611 is the start edge gravity
        mainActivity.getBinding().drawer.openDrawer(8388611);
    }
}
