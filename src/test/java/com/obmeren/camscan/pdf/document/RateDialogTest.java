/*
 * Drives the rate dialog of MainActivity under Robolectric. Each test starts the activity, raises
 * the dialog either with Back or directly through Dialogs.showRateDialog, and takes the dialog
 * from ShadowDialog. rate presses the star bar with a synthetic touch, and rateAndSend chains
 * opening the dialog, revealing the stars, rating and pressing Rate. The intents and toasts that
 * follow are read from the activity and application shadows: four stars or more lead to a view
 * intent for STORE, fewer to a mail chooser.
 */
package com.obmeren.camscan.pdf.document;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.obmeren.camscan.pdf.document.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.coroutines.Dialogs;

import static com.obmeren.camscan.pdf.document.TestFiles.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rate dialog's stars, its Rate button and its cross. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    /**
     * Compared with Uri equality against the started intent's data, so the whole string must
     * match.
     */
    private static final Uri STORE = Uri.parse("market://details?id=com.obmeren.camscan.pdf.document");

    @Test
    public void backOffersRatingAndFiveStarsOpenTheStore() {
        MainActivity activity = start();
        activity.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Right after Back the star bar is still hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.ratingBar).getVisibility());

        // Advances the main looper by 2.7 seconds of virtual time; only after that delay must the
        // star bar be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ratingBar).getVisibility());
        rate(dialog, 5);
        dialog.findViewById(R.id.dialogRateBtn).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fourStarsOrMoreGoToTheStoreFewerToTheFeedbackMail() {
        MainActivity activity = start();
        // Three stars is below the four-star threshold, so Rate starts a chooser that wraps an
        // ACTION_SEND mail.
        rateAndSend(activity, 3);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"feedback@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Same activity again; getNextStartedActivity pops intents in order, and the chooser from
        // the first round has already been taken.
        rateAndSend(activity, 4);
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void goodRatingWithoutAStoreAppToasts() {
        MainActivity activity = start();
        // With checkActivities(true), starting an intent that no activity resolves throws, so the
        // store intent fails and the dialog must toast and still close.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rateAndSend(activity, 5);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterCrossOnlyClosesTheDialog() {
        MainActivity activity = start();
        // The second argument becomes the cross button's label, checked below.
        Dialogs.showRateDialog(activity, "Later");
        Dialog later = ShadowDialog.getLatestDialog();
        Button cross = later.findViewById(R.id.dialogCross);
        assertEquals("Later", cross.getText().toString());
        cross.performClick();
        assertFalse(later.isShowing());
        // The cross only dismisses the dialog; the activity keeps running.
        assertFalse(activity.isFinishing());
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains work posted during setup so the activity is settled before a test acts.
        idle();
        return activity;
    }


    /** Opens the dialog, taps the animation to bring up the stars, rates and presses Rate. */
    private static void rateAndSend(MainActivity activity, int stars) {
        Dialogs.showRateDialog(activity, "Later");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping the animation shows the stars at once instead of waiting for the timed reveal.
        dialog.findViewById(R.id.ratingLottie).performClick();
        idle();
        rate(dialog, stars);
        dialog.findViewById(R.id.dialogRateBtn).performClick();
        idle();
    }

    /** Touches the star bar at the middle of the given star, as a finger would. */
    private static void rate(Dialog dialog, int stars) {
        View bar = dialog.findViewById(R.id.ratingBar);
        // Centre of the chosen star among five equal slots: for a 500 px bar and 3 stars, 500 *
        // 2.5 / 5 = 250.
        float x = bar.getWidth() * (stars - 0.5f) / 5;
        float y = bar.getHeight() / 2f;
        // A DOWN then an UP at the same point, 10 ms apart, form one complete tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
