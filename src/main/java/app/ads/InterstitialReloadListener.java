/*
 * Listener attached to each loaded interstitial that mirrors its callbacks into the static flag
 * OpenApp.isAdShowing, setting it in c and clearing it in b and a. After a, it also empties the
 * owning InterstitialAds and starts its next load with the stored context.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.bigbutton.keyboard.largekeys.typing.ads.OpenApp;

import u5.k_2;

public final class InterstitialReloadListener extends k_2 {
    public final InterstitialAds interstitialAds;
    public final Context context;

    @Override
    public void c() {
        OpenApp.isAdShowing = true;
    }

    @Override
    public void b(final u5.a_2 ads) {
        OpenApp.isAdShowing = false;
    }

    // Once the ad is closed, drop it and load a fresh one
    @Override
    public void a() {
        OpenApp.isAdShowing = false;
        InterstitialAds instance = this.interstitialAds;
        instance.interstitialAd = null;
        instance.loadAd(this.context);
        Log.e(
                "InterstiatialReload",
                "Reloaded___"
        );
    }

    public InterstitialReloadListener(
            final InterstitialAds instance,
            final Context context
    ) {
        this.interstitialAds = instance;
        this.context = context;
    }
}
