// Stands in for Google Mobile Ads' internal logger (R8 name b6.h1_2): k warns, h logs an error,
// both under the tag "Ads".
package b6;

import android.util.Log;

public final class h1_2 {

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
