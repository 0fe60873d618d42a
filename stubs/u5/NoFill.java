// Part of the Google Mobile Ads stand-in: there is no ad service here, so every request ends in
// this answer, "no fill" (code 3), delivered later on the main looper like a network reply.
package u5;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public final class NoFill {

    public static LoadAdError error() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    public static void answer(Runnable reply, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(reply, delayMillis);
    }
}
