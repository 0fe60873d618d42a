/*
 * Requests one native ad for a NativeAdHolder and hands the result to a FrameAdLoadedListener,
 * which receives the given FrameLayout. The static loadNativeAd builds a loader from the holder's
 * context and the string argument, registers the loaded listener, options and a HolderAdListener,
 * builds the loader and sends one request. Each builder step catches its own RemoteException and
 * passes it to h1_2 with a message, so a failing step does not stop the later ones.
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

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import b6.h1_2;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import r6.m_2;

import u5.r_2;

public final class NativeAdHolder {
    public g6.b_2 adHolder;
    public final Context context;

    public static void loadNativeAd(
            final NativeAdHolder nativeAdHolder,
            final ShimmerFrameLayout shimmerFrameLayout,
            final FrameLayout frameLayout,
            final int n,
            final String string,
            final Function1 callback,
            final Function1 otherCallback,
            final int n2
    ) {
        // Clears the frame first, so views from an earlier ad are gone while the new request is
        // pending.
        frameLayout.removeAllViews();
        Context context = nativeAdHolder.context;
        m_2.i(context, "context cannot be null");
        po client = ro.f.b;
        r10 adapter = new r10();
        Objects.requireNonNull(client);
        ip builder = (ip) new no(client, context, string, adapter).d(context, false);
        // The holder, n and the frame go to this listener; nothing in this method reads the loaded
        // result.
        FrameAdLoadedListener loadedListener = new FrameAdLoadedListener(nativeAdHolder, n, frameLayout);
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
        // The shimmer view is given only to this listener, so stopping or hiding it is left to
        // HolderAdListener.
        HolderAdListener adListener = new HolderAdListener(shimmerFrameLayout, nativeAdHolder, null, null);
        try {
            builder.a3(new on(adListener));
        } catch (RemoteException e) {
            h1_2.k("Failed to set AdListener.", e);
        }
        try {
            builder.K0(new qu(4, false, -1, false, 1, new tr(videoOptions), false, 0));
        } catch (RemoteException e) {
            h1_2.k("Failed to specify native ad options", e);
        }
        u5.e_2 adLoader;
        try {
            // If building throws, a loader around a fresh jr/ir pair is used instead, so adLoader
            // is non-null on both paths before the request.
            adLoader = new u5.e_2(context, builder.b(), wn.a);
        } catch (RemoteException e) {
            h1_2.h("Failed to build AdLoader.", e);
            jr fallback = new jr();
            adLoader = new u5.e_2(context, new ir(fallback), wn.a);
        }
        zq requestBuilder = new zq();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        ar request = new ar(requestBuilder);
        try {
            // A RemoteException from sending the request is logged and the method returns without
            // retrying.
            adLoader.c.s2(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            h1_2.h("Failed to load ad.", e);
        }
    }

    public NativeAdHolder(Context context) {
        this.context = context;
    }
}
