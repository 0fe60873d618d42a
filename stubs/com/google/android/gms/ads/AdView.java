// Stands in for the banner view com.google.android.gms.ads.AdView: it stays empty, and each
// loadAd answers "no fill" through the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import u5.NoFill;

public final class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the SDK sizes the banner by it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final AdListener listener = adListener;
        if (listener != null) {
            NoFill.answer(() -> listener.onAdFailedToLoad(NoFill.error()), 0);
        }
    }
}
