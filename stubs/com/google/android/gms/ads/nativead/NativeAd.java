// Stands in for com.google.android.gms.ads.nativead.NativeAd. The stand-in SDK never delivers one
// (every load answers "no fill"), so only the members the app reads are declared.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

import g6.b_2;

public abstract class NativeAd extends b_2 {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
