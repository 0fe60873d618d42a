/*
 * Checks the camera and gallery cards of ScanOptionActivity. The camera card requests the three
 * SCAN permissions with code 300 unless all are granted, and onRequestPermissionsResult chooses
 * between opening ScanCameraActivity and showing a rationale or settings dialog. The tests call
 * onRequestPermissionsResult directly with chosen arrays and read started intents from the
 * activity shadow in order, so each assertion consumes the intent it checks. The gallery card
 * opens ScannedResultActivity with "obj" set to gallery mode.
 */
package com.obmeren.camscan.pdf.document;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.obmeren.camscan.pdf.document.TestFiles.clickPositive;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.obmeren.camscan.pdf.document.activities.ScanCameraActivity;
import com.obmeren.camscan.pdf.document.activities.ScanOptionActivity;
import com.obmeren.camscan.pdf.document.activities.ScannedResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The scan options screen; camera behind the permissions of code 300, gallery mode. */
@RunWith(RobolectricTestRunner.class)
public class ScanOptionTest {

    /**
     * Order matters: assertArrayEquals compares it with the requested array.
     */
    private static final String[] SCAN = {CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    /**
     * A permission request shows up among started activities with this action, as the first
     * assertion checks.
     */
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * Camera asks with 300 (camera alone granted is not enough) and opens the camera once all are
     * granted; gallery opens the result screen in gallery mode.
     */
    @Test
    public void cameraAsksThenOpensCameraAndGalleryOpensResultInGalleryMode() {
        ScanOptionActivity scan = Robolectric.buildActivity(ScanOptionActivity.class).setup().get();
        // Only CAMERA is granted before the tap, so the request still lists all three.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        scan.findViewById(R.id.cameraCard).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(scan).getLastRequestedPermission();
        assertEquals(300, request.requestCode);
        assertArrayEquals(SCAN, request.requestedPermissions);
        assertEquals("only the request, no camera", ASK, shadowOf(scan).getNextStartedActivity().getAction());

        // Granting all three in the application makes the later camera tap open the camera with no
        // new request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SCAN);
        scan.onRequestPermissionsResult(300, SCAN,
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertOpened(scan, ScanCameraActivity.class);
        // An all-granted result shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        scan.findViewById(R.id.cameraCard).performClick();
        assertOpened(scan, ScanCameraActivity.class);

        scan.findViewById(R.id.galleryCard).performClick();
        Intent gallery = assertOpened(scan, ScannedResultActivity.class);
        assertEquals("isFromGallery", gallery.getStringExtra("obj"));
    }

    /**
     * Only a result of code 300 with a denial counts: it shows the rationale dialog (asks again
     * with 300) for a permission Android would still explain, else the settings dialog (opens
     * the app's details page); the camera does not open.
     */
    @Test
    public void denialShowsRationaleOrSettingsDialogAndNoCamera() {
        ScanOptionActivity scan = Robolectric.buildActivity(ScanOptionActivity.class).setup().get();
        // Code 200 is ignored even when everything is denied, and code 300 with empty arrays holds
        // no denial, so neither shows a dialog.
        scan.onRequestPermissionsResult(200, SCAN,
                new int[]{PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED});
        scan.onRequestPermissionsResult(300, new String[0], new int[0]);
        assertNull(ShadowDialog.getLatestDialog());

        // Rationale is set only for the denied write permission, so this result leads to the
        // rationale dialog.
        shadowOf(scan.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        scan.onRequestPermissionsResult(300, SCAN,
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_DENIED});
        // Its "Allow" button asks for the same three permissions again with 300.
        clickPositive("Allow");
        ShadowActivity.PermissionsRequest again = shadowOf(scan).getLastRequestedPermission();
        assertEquals(300, again.requestCode);
        assertArrayEquals(SCAN, again.requestedPermissions);

        // Camera is denied with no rationale set for it, so the settings dialog appears instead.
        scan.onRequestPermissionsResult(300, SCAN,
                new int[]{PERMISSION_DENIED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        clickPositive("Settings");
        Intent settings = shadowOf(scan).getNextStartedActivity();
        // The settings intent targets this app's details page through a package: URI.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.parse("package:" + scan.getPackageName()), settings.getData());
        // Drains the remaining started intents; each must be a permission request, never the
        // camera.
        for (Intent started; (started = shadowOf(scan).getNextStartedActivity()) != null; ) {
            assertEquals("no camera after a denial", ASK, started.getAction());
        }
    }

    private static Intent assertOpened(ScanOptionActivity scan, Class<?> screen) {
        Intent intent = shadowOf(scan).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
