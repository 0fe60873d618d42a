/*
 * Drives the three capture tabs of ScanCameraActivity (single, multiple, and ID card with one or
 * two sides), its flash toggle and Back, and checks what is handed to ScannedResultActivity. The
 * activity keeps its captures in the static imageCounter and selectedImagePaths, so start resets
 * both before each test, and later tests assert them after Back, a cancelled crop and a side
 * switch. Single-side captures go through CropImageActivity, which crop runs for real. Multiple
 * and ID-card captures are written as JPEGs into cameraPics and listed when Done is pressed. click
 * and tab idle the main looper after each action so a capture completes before the next step.
 */
package com.obmeren.camscan.pdf.document;

import static com.obmeren.camscan.pdf.document.TestFiles.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.obmeren.camscan.pdf.document.activities.ScanCameraActivity;
import com.obmeren.camscan.pdf.document.activities.ScannedResultActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The camera screen's capture modes, flash and Back, with the CameraX stand-in's frames. */
@RunWith(RobolectricTestRunner.class)
public class ScanCameraTest {
    /**
     * Rebuilt by start for every test.
     */
    private ScanCameraActivity activity;

    @Before
    public void start() {
        // Static state outlives a single test in the same JVM, so it is reset before the activity
        // is built.
        ScanCameraActivity.imageCounter = 0;
        ScanCameraActivity.selectedImagePaths.clear();
        activity = Robolectric.buildActivity(ScanCameraActivity.class).setup().get();
        idle();
    }

    @Test
    public void singleSideCaptureIsCroppedAndShown() throws Exception {
        click(R.id.takePicture);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // A single-side capture is sent to the cropper with the cropper's own request code.
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, request.requestCode);
        Intent cropped = crop(request.intent);
        // The crop screen's result is fed back as if the system returned it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, cropped);

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScannedResultActivity.class.getName(), result.getComponent().getClassName());
        // "obj" tells the result screen which capture mode produced the list.
        assertEquals("isFromSingleSide", result.getStringExtra("obj"));
        ArrayList<String> list = result.getStringArrayListExtra("List");
        assertEquals(1, list.size());
        // the crop was copied into the cache under the listed path
        assertTrue(list.get(0).startsWith(activity.getExternalCacheDir().getPath()));
        assertArrayEquals(bytes(CropImage.getActivityResult(cropped).getUri().getPath()), bytes(list.get(0)));
        // Single side finishes the camera screen after handing over; multiple mode below does not.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void multipleCapturesGoToResultOnDone() throws Exception {
        // Tab 1 is multiple capture: each press stores a file without cropping.
        tab(1);
        click(R.id.takePicture);
        click(R.id.takePicture);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.done).getVisibility());
        click(R.id.done);

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals("isFromMultiple", result.getStringExtra("obj"));
        File dir = activity.getExternalFilesDir("cameraPics");
        // Files are named by the counter from 0, so two captures give 0.jpg and 1.jpg in capture
        // order.
        assertEquals(Arrays.asList(dir + "/0.jpg", dir + "/1.jpg"), result.getStringArrayListExtra("List"));
        for (String path : result.getStringArrayListExtra("List")) {
            // 0xFF is the first byte of the JPEG start-of-image marker.
            assertEquals((byte) 0xFF, bytes(path)[0]); // a JPEG frame each
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void idCardDoubleSideNeedsBackSideBeforeDone() {
        // Tab 2 is the ID card mode, whose panel offers single or double side.
        tab(2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.faces).getVisibility());
        click(R.id.doubleSide);
        TextView sides = activity.findViewById(R.id.textSides);
        assertEquals("Front side", sides.getText().toString());
        click(R.id.takePicture);
        // After the front capture the label prompts for the back.
        assertEquals("Back side", sides.getText().toString());
        click(R.id.done);
        assertEquals("Please capture back side!!", ShadowToast.getTextOfLatestToast());
        // Done with one side only toasts and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(R.id.takePicture);
        click(R.id.done);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals("isFromDoubleSide", result.getStringExtra("obj"));
        assertEquals(2, result.getStringArrayListExtra("List").size());
        assertTrue(activity.isFinishing());
    }

    /** More than two sides is refused too; choosing single side drops the sides and crops again. */
    @Test
    public void doubleSideCountRuleAndSingleSideSwitch() {
        tab(2);
        click(R.id.doubleSide);
        // Three captures are also refused by Done, so of the counts tried only two passes.
        for (int i = 0; i < 3; i++) {
            click(R.id.takePicture);
        }
        click(R.id.done);
        assertEquals("Please capture back side!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Choosing single side clears the stored paths and the counter, and the next capture goes
        // to the cropper again.
        click(R.id.singleSide);
        assertTrue(ScanCameraActivity.selectedImagePaths.isEmpty());
        assertEquals(0, ScanCameraActivity.imageCounter);
        click(R.id.takePicture);
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE,
                shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void cancelledCropDropsCollectedPathsAndStays() {
        tab(1);
        click(R.id.takePicture);
        // One multiple-mode capture is stored, then the single-side capture asks for a crop.
        tab(0);
        click(R.id.takePicture);
        Intent request = shadowOf(activity).getNextStartedActivity();
        // A cancelled crop clears every collected path, including the one from the multiple tab,
        // and nothing is started.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertTrue(ScanCameraActivity.selectedImagePaths.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void flashTogglesIconAndTorch() {
        ViewGroup flash = activity.findViewById(R.id.flash);
        ImageView icon = (ImageView) flash.getChildAt(0);
        int[] icons = {R.drawable.ic_flash_on, R.drawable.ic_flash_off};
        for (int i = 0; i < 2; i++) {
            flash.performClick();
            // The looper is advanced 300 ms so the icon and torch have updated; the first press
            // gives the on icon and torch state 1, the second the off icon and 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(1 - i, (int) activity.camera.getCameraInfo().getTorchState().getValue());
        }
    }

    @Test
    public void backDropsTheCaptures() {
        tab(1);
        click(R.id.takePicture);
        click(R.id.takePicture);
        File dir = activity.getExternalFilesDir("cameraPics");
        // Two captured files are on disk before Back.
        assertEquals(2, dir.list().length);
        click(R.id.tabBackButton);
        // Back removes the whole cameraPics folder and resets the static state.
        assertFalse(dir.exists());
        assertEquals(0, ScanCameraActivity.imageCounter);
        assertTrue(ScanCameraActivity.selectedImagePaths.isEmpty());
        assertTrue(activity.isFinishing());
    }

    /** Runs the crop screen on the request and confirms the whole image, as the user would. */
    private static Intent crop(Intent request) {
        // Started with the request intent, so it crops the same image.
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, request).setup().get();
        // Pressing the second child of the content root confirms the crop without moving the
        // window; this relies on the cropper's layout order.
        ViewGroup root = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        return shadowOf(crop).getResultIntent();
    }

    private static byte[] bytes(String path) throws Exception {
        return Files.readAllBytes(new File(path).toPath());
    }

    private void tab(int position) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(position).select();
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

}
