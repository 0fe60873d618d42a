/*
 * Click handler that opens the file picker from the options screen. It tags the intent with the
 * obj extra set to signature_files, then runs the shared navigation hook once the activity has
 * started.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.obmeren.camscan.pdf.document.activities.MoreOptionsActivity;
import com.obmeren.camscan.pdf.document.activities.SelectFilesActivity;

import common.NavigationHelper;

public final class SelectFilesClickListener implements View.OnClickListener {
    public final MoreOptionsActivity activity;

    @Override
    public final void onClick(View view) {
        MoreOptionsActivity activity = this.activity;
        int defaultFlag = MoreOptionsActivity.DEFAULT_FLAG;
        Intent intent = new Intent(activity, SelectFilesActivity.class);
        intent.putExtra("obj","signature_files");
        activity.startActivity(intent);
        NavigationHelper.afterStartActivity(activity);
    }

    public SelectFilesClickListener(MoreOptionsActivity moreOptionsActivity) {
        this.activity=moreOptionsActivity;
    }
}
