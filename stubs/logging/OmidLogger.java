// Stands in for the ads SDK's internal logger used by the OMID code: a warning under "Ads".
package logging;

import android.util.Log;

public final class OmidLogger {

    public static void log(String message) {
        Log.w("Ads", message);
    }
}
