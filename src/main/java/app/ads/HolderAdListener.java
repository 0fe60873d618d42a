package app.ads;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.functions.Function1;

/**
 * Ends the shimmer of a NativeAdHolder load once the ad has loaded or failed, then calls the
 * matching optional callback (with the ad, or with the error).
 */
public final class HolderAdListener extends AdListener {
    public final ShimmerFrameLayout shimmerFrameLayout;
    public final NativeAdHolder holder;
    /**
     * These are raw Function1 values. onLoaded receives holder.adHolder and onFailed receives the
     * LoadAdError; null means no callback.
     */
    public final Function1 onLoaded;
    public final Function1 onFailed;

    public HolderAdListener(ShimmerFrameLayout shimmerFrameLayout, NativeAdHolder holder,
            Function1 onLoaded, Function1 onFailed) {
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.holder = holder;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public void onAdLoaded() {
        // Both outcomes stop and hide the shimmer, so the placeholder never outlives a result.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        if (onLoaded != null) {
            // This passes whatever holder.adHolder holds when this runs.
            onLoaded.invoke(holder.adHolder);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        if (onFailed != null) {
            onFailed.invoke(loadAdError);
        }
    }
}
