/*
 * Click handler that behaves like the system back key for the options screen.
 */
package app.callbacks;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.obmeren.camscan.pdf.document.activities.MoreOptionsActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final MoreOptionsActivity activity;

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        int defaultFlag = MoreOptionsActivity.DEFAULT_FLAG;
        // Going through the dispatcher lets any enabled back callbacks registered on the activity
        // run first; with none, the activity's default back handling applies.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public BackPressClickListener(MoreOptionsActivity moreOptionsActivity) {
        this.activity=moreOptionsActivity;
    }
}
