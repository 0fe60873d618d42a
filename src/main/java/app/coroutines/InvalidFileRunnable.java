/*
 * Runnable that shows the invalid_file string resource in a toast through FileUtils.showToast,
 * then calls onBackPressed on the stored activity to leave the current screen.
 */
package app.coroutines;

import app.utils.FileUtils;

import android.app.Activity;

import com.obmeren.camscan.pdf.document.R;

public final class InvalidFileRunnable implements Runnable {
    public final Activity activity;

    public InvalidFileRunnable(Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        String str;
        Activity activity = this.activity;
        str = activity.getString(R.string.invalid_file);
        FileUtils.showToast(activity, str, 0, 2);
        activity.onBackPressed();
    }
}
