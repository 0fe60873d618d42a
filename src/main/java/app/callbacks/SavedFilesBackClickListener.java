/*
 * Click handler for the saved-files back control. It calls the activity's own onBackPressed, so
 * any override there decides what happens.
 */
package app.callbacks;

import android.view.View;

import com.obmeren.camscan.pdf.document.activities.SavedFilesActivity;

public final class SavedFilesBackClickListener implements View.OnClickListener {
    public final SavedFilesActivity activity;

    @Override
    public final void onClick(View view) {
        SavedFilesActivity activity = this.activity;
        int tab = SavedFilesActivity.defaultTab;
        activity.onBackPressed();
    }

    public SavedFilesBackClickListener(SavedFilesActivity savedFilesActivity) {
        this.activity=savedFilesActivity;
    }
}
