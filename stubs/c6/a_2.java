// Stands in for Google Mobile Ads' InterstitialAd (R8 name c6.a_2): a = load, b = set the full
// screen content callback. The interstitial never loads: each load answers "no fill" a second
// later on the main looper, so an app that retries on failure retries once a second, not in a
// busy loop.
package c6;

import android.content.Context;

import u5.NoFill;
import u5.f_2;
import u5.k_2;

public abstract class a_2 {

    public static void a(Context context, String adUnitId, f_2 adRequest, b_2 loadCallback) {
        NoFill.answer(() -> loadCallback.a(NoFill.error()), 1000);
    }

    public abstract void b(k_2 fullScreenContentCallback);
}
