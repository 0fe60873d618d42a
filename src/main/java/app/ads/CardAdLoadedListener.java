/*
 * Handles a native ad that arrives for a card slot. It records the ad in a shared Ref, builds the
 * ad view with FrameAdLoadedListener.inflateAdView, puts that view in the card in place of
 * whatever the card held, and makes the card visible.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Ref;

/**
 * Keeps a loaded native ad in the shared reference and shows it, inflated from layoutId, in the
 * card, which becomes visible.
 */
public final class CardAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    /**
     * Written on each load, so whoever holds the same Ref can reach the latest ad.
     */
    public final Ref.ObjectRef<NativeAd> ad;
    public final int layoutId;
    public final MaterialCardView cardView;

    public CardAdLoadedListener(Activity activity, Ref.ObjectRef<NativeAd> ad, int layoutId,
            MaterialCardView cardView) {
        this.activity = activity;
        this.ad = ad;
        this.layoutId = layoutId;
        this.cardView = cardView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        ad.element = nativeAd;
        NativeAdView adView = FrameAdLoadedListener.inflateAdView(activity.getLayoutInflater(),
                layoutId, nativeAd);
        // Clearing first means a second ad replaces the first one instead of stacking beside it.
        cardView.removeAllViews();
        cardView.addView(adView);
        cardView.setVisibility(View.VISIBLE);
    }
}
