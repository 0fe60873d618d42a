/*
 * Turns a loaded native ad into a NativeAdView and places it in a frame. The listener stores the
 * ad in the shared NativeAdHolder and inflates with a LayoutInflater built from the holder's
 * context. The static inflateAdView, which CardAdLoadedListener also uses, inflates the layout,
 * registers and fills the asset views, and returns a view that the caller must attach.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.obmeren.camscan.pdf.document.R;

/**
 * Keeps a loaded native ad in the holder and shows it, inflated from layoutId, in the frame.
 */
public final class FrameAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdHolder holder;
    public final int layoutId;
    public final FrameLayout frameLayout;

    public FrameAdLoadedListener(NativeAdHolder holder, int layoutId, FrameLayout frameLayout) {
        this.holder = holder;
        this.layoutId = layoutId;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The holder keeps only the latest ad, and each new load overwrites the previous
        // reference.
        holder.adHolder = nativeAd;
        NativeAdView adView = inflateAdView(LayoutInflater.from(holder.context), layoutId, nativeAd);
        // Replaces any earlier ad view, so the frame holds a single one.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * Inflates a native ad layout, registers its asset views and fills them from the ad. A missing
     * body or call to action keeps its space (INVISIBLE); a missing icon is GONE.
     */
    public static NativeAdView inflateAdView(LayoutInflater inflater, int layoutId, NativeAd ad) {
        // With no parent and attachToRoot false, the view comes back detached. The layout's root
        // must be a NativeAdView, or the cast throws ClassCastException.
        NativeAdView adView = (NativeAdView) inflater.inflate(layoutId, null, false);
        // The layout must contain all five ids. A missing one leaves a null asset view, and its
        // first use below throws NullPointerException.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        MediaView mediaView = adView.getMediaView();
        mediaView.setMediaContent(ad.getMediaContent());
        // CENTER_CROP fills the media area and trims whatever overflows, rather than leaving empty
        // bars.
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Called after every asset view is registered and filled, so the ad is bound to the
        // finished view.
        adView.setNativeAd(ad);
        return adView;
    }
}
