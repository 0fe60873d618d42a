// Stands in for com.google.android.gms.ads.AdListener; the SDK's internal calls c/e (u5.c_2)
// arrive here as onAdFailedToLoad/onAdLoaded.
package com.google.android.gms.ads;

import u5.c_2;
import u5.l_2;

public abstract class AdListener extends c_2 {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    @Override
    public void c(l_2 loadAdError) {
        onAdFailedToLoad((LoadAdError) loadAdError);
    }

    @Override
    public void e() {
        onAdLoaded();
    }
}
