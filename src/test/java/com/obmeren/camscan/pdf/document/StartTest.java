/*
 * Robolectric tests of the splash screen, covering the timed swap of the progress circle for the
 * Get Started button, the storage permission request the button sends with code 200, and how the
 * screen handles each kind of result. Permission results are passed straight to
 * onRequestPermissionsResult, and the rationale flag is set on the shadow package manager to pick
 * which dialog appears.
 */
package com.obmeren.camscan.pdf.document;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static com.obmeren.camscan.pdf.document.TestFiles.clickPositive;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import com.obmeren.camscan.pdf.document.activities.MainActivity;
import com.obmeren.camscan.pdf.document.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The splash screen, its Get Started button and the storage permission (code 200). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    /**
     * A denial of both entries of STORAGE, in the same order.
     */
    private static final int[] DENIED = {PERMISSION_DENIED, PERMISSION_DENIED};
    /**
     * Robolectric records requestPermissions as a started activity with this action, so that is
     * what getNextStartedActivity returns after the click.
     */
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** Splash waits 6 s, Get Started asks for storage with 200, once granted it opens home. */
    @Test
    public void getStartedAsksForStorageAndOpensHomeWhenGranted() {
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View button = splash.findViewById(R.id.getStartedBtn);
        View progress = splash.findViewById(R.id.progressCircular);
        // setup() itself lets time pass (running animations), so the 6 s count from onCreate.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 5900 - SystemClock.uptimeMillis()));
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // At 5.9 s after onCreate the button is still hidden, and 200 ms later, at 6.1 s, it
        // shows, which brackets the 6 s switch.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());

        button.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertEquals("only the request, no screen", ASK, shadowOf(splash).getNextStartedActivity().getAction());

        // The grant is also made in the shadow application, so a later permission check by the app
        // sees it and does not rely only on the result passed below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        splash.onRequestPermissionsResult(200, STORAGE,
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertNull("a grant shows no dialog", ShadowDialog.getLatestDialog());
        // With storage granted, the same button now opens home and finishes the splash.
        button.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * A denial shows the rationale dialog (its button asks for storage again) while Android would
     * still show a rationale, else the settings dialog (its button opens the app's details page);
     * an empty result (cancelled request) shows nothing.
     */
    @Test
    public void denialShowsRationaleOrSettingsDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onRequestPermissionsResult(200, new String[0], new int[0]);
        assertNull(ShadowDialog.getLatestDialog());

        // Only READ_EXTERNAL_STORAGE gets the flag, and its value decides which of the two dialogs
        // shows.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        splash.onRequestPermissionsResult(200, STORAGE, DENIED);
        clickPositive("Allow");
        ShadowActivity.PermissionsRequest again = shadowOf(splash).getLastRequestedPermission();
        assertEquals(200, again.requestCode);
        assertArrayEquals(STORAGE, again.requestedPermissions);

        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, false);
        splash.onRequestPermissionsResult(200, STORAGE, DENIED);
        clickPositive("Settings");
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The data is "package:" plus this app's package name, so the settings page opens for this
        // app.
        assertEquals(Uri.parse("package:" + splash.getPackageName()), settings.getData());
        assertFalse(splash.isFinishing());
    }
}
