/*
 * Runnable that reports an exception. It shows a short toast (duration 0, Toast.LENGTH_SHORT)
 * reading "Error->" plus the message on the application context. It also logs the message,
 * localized message and cause under the tag ###ERROR. A null message appears as "null" in both.
 */
package app.coroutines;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

public final class ErrorToastRunnable implements Runnable {

    public final Activity activity;

    public final Exception exception;

    public ErrorToastRunnable(Activity activity, Exception exception) {
        this.activity = activity;
        this.exception = exception;
    }

    public final void run() {
        Activity activity = this.activity;
        Exception exception = this.exception;
        Toast.makeText(activity.getApplicationContext(), "Error->" + exception.getMessage(), 0).show();
        Log.d("###ERROR", "" + exception.getMessage() + exception.getLocalizedMessage() + exception.getCause());
    }
}
