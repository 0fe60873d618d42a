// Stands in for Google Mobile Ads' internal native ad options parcel (R8 name a7.qu).
package a7;

public final class qu {

    public qu(int version, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, tr videoOptions,
            boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
