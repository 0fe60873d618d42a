// Stands in for Google Mobile Ads' internal wrapper of a NativeAd.OnNativeAdLoadedListener (R8
// name a7.l40). No ad is ever loaded here, so it is never called.
package a7;

import com.google.android.gms.ads.nativead.NativeAd;

public final class l40 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public l40(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
