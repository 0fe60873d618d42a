/*
 * Requests one native ad and shows it in a MaterialCardView, with a ShimmerFrameLayout running
 * while the request is pending. loadNativeAd builds the loader from the activity, registers a
 * CardAdLoadedListener, one options object and an anonymous listener, then sends a request. The
 * anonymous listener controls the shimmer: c handles an error by stopping it and hiding both
 * views, while e stops and hides only the shimmer and leaves the card visible.
 */
package app.ads;

import a7.ar;
import a7.ip;
import a7.ir;
import a7.jr;
import a7.l40;
import a7.no;
import a7.on;
import a7.po;
import a7.qu;
import a7.r10;
import a7.ro;
import a7.tr;
import a7.wn;
import a7.zq;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import b6.h1_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import u5.l_2;
import u5.r_2;

public final class NativeAdLoader {

    /**
     * Same request flow as NativeAdHolder.loadNativeAd, but the result is shown in
     * materialCardView. A new Ref.ObjectRef is shared with the loaded listener.
     */
    public static final void loadNativeAd(
            final Activity activity,
            final ShimmerFrameLayout shimmerFrameLayout,
            final int n,
            final MaterialCardView materialCardView,
            final String string
    ) {
        // Started before anything is built, so the shimmer runs for the whole request; both
        // methods of the anonymous listener stop it.
        shimmerFrameLayout.startShimmer();
        // Starts empty and is created anew on each call, so two loads in flight never share one
        // holder.
        Ref.ObjectRef<NativeAd> ad = new Ref.ObjectRef<>();
        po client = ro.f.b;
        r10 adapter = new r10();
        Objects.requireNonNull(client);
        ip builder = (ip) new no(client, activity, string, adapter).d(activity, false);
        CardAdLoadedListener loadedListener = new CardAdLoadedListener(activity, ad, n, materialCardView);
        try {
            builder.T2(new l40(loadedListener));
        } catch (RemoteException e) {
            h1_2.k("Failed to add google native ad listener", e);
        }
        r_2.a_2 videoOptionsBuilder = new r_2.a_2();
        videoOptionsBuilder.a = true;
        r_2 videoOptions = new r_2(videoOptionsBuilder);
        try {
            builder.K0(new qu(4, false, -1, false, 1, new tr(videoOptions), false, 0));
        } catch (RemoteException e) {
            h1_2.k("Failed to specify native ad options", e);
        }
        u5.c_2 adListener = new u5.c_2() {
            @Override
            public void c(final l_2 loadAdError) {
                // A null error object throws here, before anything is logged or hidden.
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                // Logs the error's c, a and b fields as domain, code and message.
                Log.e(
                        "nativeAdError",
                        "\n       domain: " + loadAdError.c + ", code: " + loadAdError.a + ", message: " + loadAdError.b + "\n      \""
                );
                shimmerFrameLayout.stopShimmer();
                // On error the card is hidden along with the shimmer, so no empty card is left on
                // screen.
                materialCardView.setVisibility(View.GONE);
                shimmerFrameLayout.setVisibility(View.GONE);
            }

            @Override
            public void e() {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
            }
        };
        try {
            builder.a3(new on(adListener));
        } catch (RemoteException e) {
            h1_2.k("Failed to set AdListener.", e);
        }
        u5.e_2 adLoader;
        try {
            // A failed build falls back to a loader over a new jr/ir pair, so the request below
            // still has a non-null loader.
            adLoader = new u5.e_2(activity, builder.b(), wn.a);
        } catch (RemoteException e) {
            h1_2.h("Failed to build AdLoader.", e);
            jr fallback = new jr();
            adLoader = new u5.e_2(activity, new ir(fallback), wn.a);
        }
        zq requestBuilder = new zq();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        ar request = new ar(requestBuilder);
        try {
            adLoader.c.s2(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            h1_2.h("Failed to load ad.", e);
        }
    }

}
