/*
 * Loads one ad object through c6.a_2.a and keeps the latest result in interstitialAd, starting a
 * new request when the error callback fires, up to a limit. Each successful load attaches an
 * InterstitialReloadListener, which clears the field and calls loadAd again, so loading repeats
 * for as long as the instance lives. One shared instance is created lazily through the static
 * holder's getInstance.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.obmeren.camscan.pdf.document.R;

import kotlin.jvm.internal.Intrinsics;

import u5.l_2;

public class InterstitialAds {
    // Failed loads in a row that are retried; past them only a new loadAd call requests again.
    private static final int MAX_RETRIES = 3;
    /**
     * Null until the first successful callback, and null again after InterstitialReloadListener.a
     * clears it, so readers must check it before use.
     */
    public c6.a_2 interstitialAd;
    /**
     * Starts at zero; loadAd itself never resets it.
     */
    private int failedLoads;

    public InterstitialAds() {
    }

    public final void loadAd(
            final Context context
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        c6.a_2.a(
                context,
                context.getString(R.string.InterstisialId),
                new u5.f_2(new u5.f_2.a_2()),
                new c6.b_2() {
                    @Override
                    public void b(final Object value) {
                        c6.a_2 ad = (c6.a_2) value;
                        InterstitialAds interstitialAds = InterstitialAds.this;
                        interstitialAds.interstitialAd = ad;
                        interstitialAds.failedLoads = 0;
                        // Each loaded object gets its own listener, holding this instance and the
                        // same context, and that listener keeps the reload cycle going.
                        ad.b(new InterstitialReloadListener(
                                interstitialAds,
                                context
                        ));
                        Log.e(
                                "Interstitial____",
                                "AdLoaded____"
                        );
                    }

                    // Retry a failed load, at most MAX_RETRIES failures in a row; a loaded ad resets the count.
                    @Override
                    public void a(final l_2 loadAdError) {
                        // Pre-increment: errors take the count to 1, 2 and 3, each followed by a
                        // new request, and the fourth error makes it 4 and ends the chain, giving
                        // one initial request plus three retries.
                        if (++InterstitialAds.this.failedLoads > MAX_RETRIES) {
                            return;
                        }
                        InterstitialAds.this.loadAd(context);
                    }
                }
        );
    }

    public static final class InstanceHolder {
        public InstanceHolder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final InterstitialAds getInstance() {
            // Double-checked locking on the holder object: the outer check skips the lock once the
            // instance exists, and the inner check stops two threads that both saw null from each
            // creating one; the volatile field makes the stored object fully visible to other
            // threads.
            if (InterstitialAds.instance == null) {
                synchronized (this) {
                    if (InterstitialAds.instance == null) {
                        InterstitialAds.instance = new InterstitialAds();
                    }
                }
            }
            return InterstitialAds.instance;
        }

    }
    public static volatile InterstitialAds instance;
    public static final InterstitialAds.InstanceHolder holder = new InterstitialAds.InstanceHolder(null);

}
