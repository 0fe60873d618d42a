/*
 * Robolectric tests of the signing flow, from the more-options card through the picker, the page
 * list, the page screen and the drawing pad, to the signed PDF that is saved. The picker's answer
 * is given with receiveResult, since no real picker runs. Page loading and saving run as
 * background jobs, which waitFor polls while idling the main looper. The drawing screen hands its
 * signature over through static fields on DrawSignatureActivity, which are cleared after each
 * test.
 */
package com.obmeren.camscan.pdf.document;

import static com.obmeren.camscan.pdf.document.TestFiles.AUTHORITY;
import static com.obmeren.camscan.pdf.document.TestFiles.uri;
import static com.obmeren.camscan.pdf.document.TestFiles.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.obmeren.camscan.pdf.document.activities.DrawSignatureActivity;
import com.obmeren.camscan.pdf.document.activities.MoreOptionsActivity;
import com.obmeren.camscan.pdf.document.activities.SelectFilesActivity;
import com.obmeren.camscan.pdf.document.activities.SignatureImageViewActivity;
import com.obmeren.camscan.pdf.document.activities.SignatureListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.ui.binding.ListLoadingBinding;
import app.ui.binding.SignatureBinding;

/** Signing a page of a picked PDF. */
@RunWith(RobolectricTestRunner.class)
public class SignTest {
    @Before
    public void forgetFileProviderRoots() throws Exception {
        TestFiles.forgetFileProviderRoots();
    }

    /**
     * Both fields are static, so a signature left by one test would otherwise carry into the next
     * test run in the same JVM.
     */
    @After
    public void resetSignature() {
        DrawSignatureActivity.savedSignature = null;
        DrawSignatureActivity.pendingSignature = null;
    }

    @Test
    public void picksPageDrawsSignatureAndSavesSignedPdf() throws Exception {
        MoreOptionsActivity more = Robolectric.buildActivity(MoreOptionsActivity.class).setup().get();
        more.findViewById(R.id.signatureCard).performClick();
        Intent open = shadowOf(more).getNextStartedActivity();
        // The same string names the external files folder where the saved PDF is looked for
        // further down.
        assertEquals("signature_files", open.getStringExtra("obj"));
        SelectFilesActivity select = Robolectric.buildActivity(SelectFilesActivity.class, open).setup().get();

        // uri writes a two-page PDF whose pages read P1 and P2 and turns it into a FileProvider
        // uri; pick feeds that uri back and returns the intent for the list screen.
        Intent listIntent = pick(select, uri(select, "doc.pdf", "P1", "P2"));
        assertEquals("doc.pdf", listIntent.getStringExtra("name"));
        SignatureListActivity list = Robolectric.buildActivity(SignatureListActivity.class, listIntent).setup().get();
        ListLoadingBinding listBinding = (ListLoadingBinding) list.binding.getValue();
        // Pages load on a background job, so the test waits until the spinner is gone and then
        // runs what the job posted.
        waitFor(() -> listBinding.progress.getVisibility() == View.GONE);
        RecyclerView pages = listBinding.list;
        // One more idle, so the adapter's rows are bound before a holder is looked up by position.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages.getAdapter().getItemCount());
        // Position 1 is the second row, and the extra carries it as "1", so page numbers passed on
        // count from zero.
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mainCard).performClick();
        Intent pageIntent = shadowOf(list).getNextStartedActivity();
        assertEquals("1", pageIntent.getStringExtra("PageNumber"));

        SignatureImageViewActivity page = Robolectric.buildActivity(SignatureImageViewActivity.class, pageIntent).setup().get();
        SignatureBinding binding = page.getBinding();
        Activity draw = drawSignature(page);
        assertEquals(Activity.RESULT_OK, shadowOf(draw).getResultCode());
        // A signature that comes back becomes exactly one sticker, and the static hand-over field
        // is empty once it has been consumed.
        assertEquals(1, binding.stickerView.stickers.size());
        assertNull(DrawSignatureActivity.pendingSignature);

        binding.includeToolbar.createPdfFiles.performClick();
        waitFor(() -> binding.progressBar.getVisibility() == View.GONE);
        // The New_ prefix picks out the file the save wrote, and there must be exactly one.
        File[] files = page.getExternalFilesDir("signature_files").listFiles((dir, name) -> name.startsWith("New_"));
        assertEquals(1, files.length);
        // The signed copy keeps P1 and P2 in order and ends with a third page that has no
        // extractable text.
        assertEquals(Arrays.asList("P1", "P2", ""), TestFiles.pageTexts(files[0]));
        assertEquals("File saved at " + files[0].getPath(), ShadowToast.getTextOfLatestToast());
        // After saving, the page screen opens another screen and passes the new file's path in the
        // "path" extra.
        assertEquals(files[0].getPath(), shadowOf(page).getNextStartedActivity().getStringExtra("path"));
    }

    /**
     * Reset empties a drawn pad; Done on an empty pad only shows a toast, keeps the screen open
     * and leaves the static signature unset.
     */
    @Test
    public void doneNeedsAStrokeAndResetClearsThePad() {
        DrawSignatureActivity draw = Robolectric.buildActivity(DrawSignatureActivity.class).setup().get();
        SignaturePad pad = draw.binding().signaturePad;
        stroke(pad);
        assertFalse(pad.isEmpty());
        draw.binding().resetSignatureButton.performClick();
        assertTrue(pad.isEmpty());

        draw.binding().doneSignatureButton.performClick();
        assertEquals("Please draw your signature", ShadowToast.getTextOfLatestToast());
        assertFalse(draw.isFinishing());
        assertNull(DrawSignatureActivity.savedSignature);
    }

    @Test
    public void leavingThePadPlacesNothingAndSaveAsksForASignature() throws Exception {
        // The page screen is opened directly with a one-page PDF, which skips the pick and list
        // steps.
        Intent intent = new Intent().putExtra("PageNumber", "0").putExtra("DocPath",
                TestFiles.pdf(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "doc.pdf"), "P1").getPath());
        SignatureImageViewActivity page = Robolectric.buildActivity(SignatureImageViewActivity.class, intent).setup().get();
        page.getBinding().addStickerButton.performClick();
        Intent request = shadowOf(page).getNextStartedActivity();
        DrawSignatureActivity draw = Robolectric.buildActivity(DrawSignatureActivity.class, request).setup().get();
        draw.binding().header.backButton.performClick();
        assertTrue(draw.isFinishing());
        // Back finishes the pad without setting a result, so the default code is passed back and
        // the page adds no sticker.
        shadowOf(page).receiveResult(request, shadowOf(draw).getResultCode(), null);
        assertEquals(0, page.getBinding().stickerView.stickers.size());

        page.getBinding().includeToolbar.createPdfFiles.performClick();
        assertEquals("Please add signature", ShadowToast.getTextOfLatestToast());
        // With no sticker, saving writes nothing into signature_files.
        assertEquals(0, page.getExternalFilesDir("signature_files").list().length);
    }

    @Test
    public void missingDocumentOpensThePageWithoutAnImage() {
        Intent intent = new Intent().putExtra("PageNumber", "0").putExtra("DocPath",
                new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "gone.pdf").getPath());
        SignatureImageViewActivity page = Robolectric.buildActivity(SignatureImageViewActivity.class, intent).setup().get();
        // A missing file still leaves a BitmapDrawable, but without a bitmap, and the screen stays
        // open instead of closing.
        assertNull(((BitmapDrawable) page.getBinding().pdfPageImage.getDrawable()).getBitmap());
        assertFalse(page.isFinishing());
    }

    @Test
    public void cancelledPickToastsAndUnreadablePdfShowsAnError() throws Exception {
        // The select screen is built directly with the obj extra that the more-options card sends.
        SelectFilesActivity select = Robolectric.buildActivity(SelectFilesActivity.class,
                new Intent().putExtra("obj", "signature_files")).setup().get();
        // A cancelled pick starts no next screen, so pick returns null.
        assertNull(pick(select, null));
        assertEquals("No file selected!!", ShadowToast.getTextOfLatestToast());

        File bad = new File(select.getExternalFilesDir("picked"), "bad.pdf");
        // Plain text under a .pdf name passes the pick, and the failure only shows once the list
        // screen tries to parse it.
        Files.write(bad.toPath(), "not a pdf".getBytes());
        Intent listIntent = pick(select, FileProvider.getUriForFile(select, AUTHORITY, bad));
        SignatureListActivity list = Robolectric.buildActivity(SignatureListActivity.class, listIntent).setup().get();
        ListLoadingBinding binding = (ListLoadingBinding) list.binding.getValue();
        waitFor(() -> binding.progress.getVisibility() == View.GONE);
        assertEquals(0, binding.list.getAdapter().getItemCount());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("PDF header signature not found.", message.getText().toString());
    }

    /** Opens the drawing screen from the page, draws a stroke, taps Done and feeds its result back. */
    private static Activity drawSignature(SignatureImageViewActivity page) {
        page.getBinding().addStickerButton.performClick();
        Intent request = shadowOf(page).getNextStartedActivity();
        // The add button must launch the drawing screen itself.
        assertEquals(DrawSignatureActivity.class.getName(), request.getComponent().getClassName());
        DrawSignatureActivity draw = Robolectric.buildActivity(DrawSignatureActivity.class, request).setup().get();
        stroke(draw.binding().signaturePad);
        draw.binding().doneSignatureButton.performClick();
        // Robolectric delivers no result on its own, so the drawing screen's code and data are
        // handed to the page here, and the idle then runs whatever the page posted.
        shadowOf(page).receiveResult(request, shadowOf(draw).getResultCode(), shadowOf(draw).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return draw;
    }

    /**
     * One gesture starts down at (10,10), then five moves each go 20 right and 8 down until
     * (110,50), then it goes up there; that is enough for the pad to count as not empty.
     */
    private static void stroke(SignaturePad pad) {
        long down = SystemClock.uptimeMillis();
        touch(pad, down, MotionEvent.ACTION_DOWN, 10, 10);
        for (int i = 1; i <= 5; i++) {
            touch(pad, down, MotionEvent.ACTION_MOVE, 10 + 20 * i, 10 + 8 * i);
        }
        touch(pad, down, MotionEvent.ACTION_UP, 110, 50);
    }

    /** Answers the OpenDocument request of the select screen; returns the screen it opened next. */
    private static Intent pick(SelectFilesActivity select, Uri uri) {
        select.findViewById(R.id.startButton).performClick();
        Intent request = shadowOf(select).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        // The request must limit the picker to PDFs.
        assertArrayEquals(new String[] {"application/pdf"}, request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        // A null uri acts as a cancelled picker, giving RESULT_CANCELED with no data; otherwise
        // RESULT_OK is returned with the uri as the intent data.
        shadowOf(select).receiveResult(request, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uri == null ? null : new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        // Whatever the select screen started after the result, or null if it started nothing.
        return shadowOf(select).getNextStartedActivity();
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        // Every event of a stroke shares one down time, so the pad reads them as a single gesture;
        // each event time is 20 ms after the current uptime.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis() + 20, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Obtained events come from a pool, so each is recycled once it has been dispatched.
        event.recycle();
    }
}
