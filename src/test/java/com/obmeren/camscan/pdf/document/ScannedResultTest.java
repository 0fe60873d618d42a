/*
 * Tests ScannedResultActivity, which takes image paths in the "List" extra and a source mode in
 * "obj", shows them in a grid, and on the header check writes them into one PDF under
 * scanned_pdf_files before opening SavedFilesActivity. images writes two JPEGs of known sizes
 * before each test; start launches the activity on them, and grid and row reach the grid's items
 * for remove and crop. The save completes after the click returns, so assertPdfPages and the
 * failure test poll with short sleeps and idle until the activity finishes or the progress bar
 * hides. The static capture state of ScanCameraActivity is reset first because Back is expected to
 * clear it.
 */
package com.obmeren.camscan.pdf.document;

import static com.obmeren.camscan.pdf.document.TestFiles.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.obmeren.camscan.pdf.document.activities.SavedFilesActivity;
import com.obmeren.camscan.pdf.document.activities.ScanCameraActivity;
import com.obmeren.camscan.pdf.document.activities.ScanOptionActivity;
import com.obmeren.camscan.pdf.document.activities.ScannedResultActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** The grid of scanned images, its remove / crop / add actions, the PDF save and Back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ScannedResultTest {
    /**
     * Each PDF page must match its image's pixel size, so 200x300 gives a portrait page and
     * 400x250 a landscape one.
     */
    private static final int[] TALL = {200, 300};
    private static final int[] WIDE = {400, 250};
    private final Context app = RuntimeEnvironment.getApplication();
    private ScannedResultActivity activity;
    private File tall;
    private File wide;

    @Before
    public void images() throws Exception {
        TestFiles.forgetFileProviderRoots();
        ScanCameraActivity.imageCounter = 0;
        ScanCameraActivity.selectedImagePaths.clear();
        // Written as 0.jpg and 1.jpg in cameraPics, the names captures take.
        tall = TestFiles.jpeg(new File(app.getExternalFilesDir("cameraPics"), "0.jpg"), TALL[0], TALL[1]);
        wide = TestFiles.jpeg(new File(app.getExternalFilesDir("cameraPics"), "1.jpg"), WIDE[0], WIDE[1]);
    }

    @Test
    public void headerCheckSavesOnePagePerImage() throws Exception {
        start("isFromMultiple");
        assertEquals(2, grid().getChildCount());
        // Two pages in list order, each sized as its image; the saved-files screen is started
        // afterwards.
        assertPdfPages(TALL, WIDE);
        assertEquals(SavedFilesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removedImageIsLeftOutOfThePdf() throws Exception {
        start("isFromMultiple");
        // Removing position 0 drops the tall image, leaving only the wide page.
        row(0, R.id.removeImage).performClick();
        idle();
        assertEquals(1, grid().getChildCount());
        assertPdfPages(WIDE);
    }

    /** With every image removed the write fails: the error shows and nothing is saved. */
    @Test
    public void failedSaveShowsTheError() throws Exception {
        start("isFromMultiple");
        for (int i = 0; i < 2; i++) {
            // Always position 0, because the grid shifts up after each removal.
            row(0, R.id.removeImage).performClick();
            idle();
        }
        View progress = activity.findViewById(R.id.progressBar);
        activity.findViewById(R.id.createPdfFiles).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Polls up to 100 times at 50 ms, 5 seconds in all, until the progress bar hides.
        for (int i = 0; i < 100 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
        // No PDF is left in the folder after the failure.
        assertEquals(0, app.getExternalFilesDir("scanned_pdf_files").list().length);
    }

    /** A cancelled crop keeps the image; a confirmed one puts the cropped file in its place. */
    @Test
    public void cropReplacesTheImage() throws Exception {
        start("isFromMultiple");
        row(1, R.id.edit).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), request.intent.getComponent().getClassName());
        // A cancelled crop leaves the paths unchanged.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(tall.getPath(), wide.getPath()), activity.getImagePaths());

        // The crop screen runs on the same request and is confirmed; its result carries the
        // cropped file's URI.
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        Intent cropped = shadowOf(crop).getResultIntent();
        shadowOf(activity).receiveResult(request.intent, shadowOf(crop).getResultCode(), cropped);
        String croppedPath = CropImage.getActivityResult(cropped).getUri().getPath();
        assertTrue(new File(croppedPath).length() > 0);
        // The crop replaces position 1 in place, keeping the order.
        assertEquals(Arrays.asList(tall.getPath(), croppedPath), activity.getImagePaths());
    }

    @Test
    public void galleryPicksAreCopiedToTheCacheAndShown() throws Exception {
        start("isFromMultiple");
        activity.findViewById(R.id.addFiles).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());

        File picked = TestFiles.jpeg(new File(app.getExternalFilesDir("picked"), "scan.jpg"), 120, 80);
        // One pick is a FileProvider content URI and the other a file URI, so both kinds of pick
        // are covered.
        Uri content = FileProvider.getUriForFile(app, app.getPackageName() + ".fileProvider", picked);
        File other = TestFiles.jpeg(new File(app.getExternalFilesDir("picked"), "other.jpg"), 90, 60);
        // Both picks travel as ClipData items, the way a multiple selection returns.
        ClipData clip = new ClipData("images", new String[] {"image/*"}, new ClipData.Item(content));
        clip.addItem(new ClipData.Item(Uri.fromFile(other)));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();

        ArrayList<String> paths = activity.getImagePaths();
        // The two originals plus the two picks, appended at the end.
        assertEquals(4, paths.size());
        // A content pick is copied into the external cache under its file name.
        assertEquals(activity.getExternalCacheDir() + "/scan.jpg", paths.get(2));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(new File(paths.get(2)).toPath()));
        assertArrayEquals(Files.readAllBytes(other.toPath()), Files.readAllBytes(new File(paths.get(3)).toPath()));
        assertEquals(4, grid().getChildCount());
    }

    /** Single- and double-side scans hide the add button; multiple scans and no source show it. */
    @Test
    public void addButtonDependsOnTheSource() {
        // null stands for a missing extra; the source is passed as assertEquals' message, so a
        // failure names it.
        String[] sources = {"isFromSingleSide", "isFromDoubleSide", "isFromMultiple", null};
        int[] visibility = {View.GONE, View.GONE, View.VISIBLE, View.VISIBLE};
        for (int i = 0; i < sources.length; i++) {
            start(sources[i]);
            assertEquals(sources[i], visibility[i], activity.findViewById(R.id.addFiles).getVisibility());
        }
    }

    /** Back asks first: "No" keeps the scan, "Yes" drops it and returns to the scan options. */
    @Test
    public void backAsksCancelProcess() {
        start("isFromMultiple");
        // Simulates pending captures so the test can check that Yes clears them.
        ScanCameraActivity.selectedImagePaths.add(tall.getPath());
        ScanCameraActivity.imageCounter = 1;
        // Negative comes first so the activity is still alive when positive is tried.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            activity.findViewById(R.id.backButton).performClick();
            idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(hasText(dialog.getWindow().getDecorView(), "Cancel Process"));
            dialog.getButton(button).performClick();
            idle();
            assertFalse(dialog.isShowing());
            // Only Yes finishes the activity.
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, activity.isFinishing());
        }
        // This is the first started intent, so it also shows that No started nothing.
        assertEquals(ScanOptionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ScanCameraActivity.selectedImagePaths.isEmpty());
        assertEquals(0, ScanCameraActivity.imageCounter);
    }

    private void start(String obj) {
        Intent intent = new Intent(app, ScannedResultActivity.class)
                .putStringArrayListExtra("List", new ArrayList<>(Arrays.asList(tall.getPath(), wide.getPath())))
                .putExtra("obj", obj);
        activity = Robolectric.buildActivity(ScannedResultActivity.class, intent).setup().get();
        idle();
    }

    /** Taps the header check, waits for the save to finish and reads the one PDF back. */
    private void assertPdfPages(int[]... pageSizes) throws Exception {
        activity.findViewById(R.id.createPdfFiles).performClick();
        // Waits until the activity finishes, which it does after opening the saved files, for at
        // most 5 seconds.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        File[] pdfs = app.getExternalFilesDir("scanned_pdf_files").listFiles();
        assertEquals(1, pdfs.length);
        // The file name is PDF_ followed by digits.
        assertTrue(pdfs[0].getName(), pdfs[0].getName().matches("PDF_\\d+\\.pdf"));
        PdfReader reader = new PdfReader(pdfs[0].getPath());
        assertEquals(pageSizes.length, reader.getNumberOfPages());
        for (int page = 1; page <= pageSizes.length; page++) {
            Rectangle size = reader.getPageSize(page);
            // Page sizes are truncated to int and compared with image pixels: page 1 of the
            // two-image save must be 200 by 300.
            assertArrayEquals(pageSizes[page - 1], new int[] {(int) size.getWidth(), (int) size.getHeight()});
        }
        reader.close();
    }

    private RecyclerView grid() {
        // findViewHolderForAdapterPosition only finds laid-out items; the class's h1000dp screen
        // height leaves room for every row used here.
        return activity.findViewById(R.id.recyclerView);
    }

    private View row(int position, int id) {
        return grid().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

}
