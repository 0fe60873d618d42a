package com.obmeren.camscan.pdf.document;

import static com.obmeren.camscan.pdf.document.TestFiles.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bigbutton.keyboard.largekeys.typing.ads.OpenApp;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.obmeren.camscan.pdf.document.activities.MoreOptionsActivity;
import com.obmeren.camscan.pdf.document.activities.PdfViewerActivity;
import com.obmeren.camscan.pdf.document.activities.ScannedResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ads.InterstitialAds;

/** Every ad slot the screens load meets "no fill"; the shimmer stops and the slot hides. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {

    /** NativeAdLoader (viewer screen): the shimmer it started stops; shimmer and card GONE. */
    @Test
    public void nativeCardSlotHidesOnNoFill() {
        // A blank path lets the viewer start without a real file. It reports "Fail to Load " and
        // keeps running.
        Intent intent = new Intent().putExtra("path", " ");
        ActivityController<PdfViewerActivity> screen =
                Robolectric.buildActivity(PdfViewerActivity.class, intent).create();
        // Read right after create, while the shimmer is still running.
        ShimmerFrameLayout shimmer = screen.get().findViewById(R.id.shimmerContainerSetting);
        View card = screen.get().findViewById(R.id.adFrameLayout);
        assertTrue(shimmer.isShimmerStarted());
        idle(); // the "no fill" answer arrives
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.GONE, card.getVisibility());
        // the rest of the screen went on: the blank path is reported, the screen runs
        assertEquals("Fail to Load ", ShadowToast.getTextOfLatestToast());
        // Getting to visible shows that the failed ad load did not stop the lifecycle.
        assertFalse(screen.start().resume().visible().get().isFinishing());
    }

    /** NativeAdHolder (More options): shimmer stopped and GONE, the ad frame stays empty, cards work. */
    @Test
    public void nativeFrameSlotHidesOnNoFill() {
        // setup runs the whole lifecycle, and idle then delivers the "no fill" answer.
        MoreOptionsActivity activity = Robolectric.buildActivity(MoreOptionsActivity.class).setup().get();
        idle();
        ShimmerFrameLayout shimmer = activity.findViewById(R.id.splash_shimmer);
        FrameLayout frame = activity.findViewById(R.id.native_adContainerView);
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(View.GONE, shimmer.getVisibility());
        // No child means no ad view was added to the frame.
        assertEquals(0, frame.getChildCount());
        assertTrue(activity.findViewById(R.id.mergeCard).hasOnClickListeners());
        assertFalse(activity.isFinishing());
    }

    /** AdBannerLoader (scanned result screen): the banner frame hides after the failed load. */
    @Test
    public void bannerSlotHidesOnNoFill() {
        Activity activity = Robolectric.buildActivity(ScannedResultActivity.class).setup().get();
        FrameLayout banner = activity.findViewById(R.id.adView);
        idle();
        // The banner view stays inside the frame; only the frame is hidden.
        assertEquals(1, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(activity.isFinishing());
    }

    /** InterstitialAds: a failed load is retried a few times in a row, then the retries stop. */
    @Test
    public void interstitialRetriesStopAfterAFewFailures() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears the singleton so this test gets a fresh instance with no earlier retry count.
        InterstitialAds.instance = null;
        InterstitialAds ads = InterstitialAds.holder.getInstance();
        ads.loadAd(activity);
        idle();
        // After three seconds a retry is still pending. Ten more seconds let all the retries run
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("a retry stays scheduled",
                shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // A zero time means the main looper has nothing left scheduled.
        assertEquals("no retry is left", 0, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
        assertNull(ads.interstitialAd);
        // A failed load never marks an ad as showing.
        assertFalse(OpenApp.isAdShowing);
    }

}
