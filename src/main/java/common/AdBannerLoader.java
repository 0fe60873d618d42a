/*
 * Creates a standard-size banner for each call and puts it alone in the given frame, then starts
 * loading it.
 */
package common;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads a banner ad into a frame; the frame hides when no banner can be loaded.
 */
public final class AdBannerLoader {
    public static final String BANNER_AD_UNIT_ID = "banner-placeholder";

    public static void loadBannerAd(Activity activity, final FrameLayout frameLayout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Only a failed load touches visibility; this method never makes the frame visible
                // again.
                frameLayout.setVisibility(View.GONE);
            }
        });
        // Clearing first keeps repeated calls from stacking banners; the frame then holds only the
        // new AdView.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
