// Stands in for Google Mobile Ads' InterstitialAdLoadCallback (R8 name c6.b_2): b = loaded (the
// InterstitialAd), a = failed to load.
package c6;

import u5.l_2;

public abstract class b_2 {

    public void b(Object interstitialAd) {
    }

    public void a(l_2 loadAdError) {
    }
}
