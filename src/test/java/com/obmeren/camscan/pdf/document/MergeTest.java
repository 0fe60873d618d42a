/*
 * Robolectric tests of merging PDFs. The More options card starts the merge screen, and documents
 * come back from a simulated GET_CONTENT pick. Rows can be reordered by a long-press drag or
 * removed, and the merged file is written to the Merged_pdf_files folder. The pick helper answers
 * the screen's request with one URI as plain data or several as ClipData. touch sends single
 * motion events and idles the main looper after each, so posted work runs. Creating the merged
 * file ends with the screen finishing, which the tests wait for before reading the output or
 * toasts.
 */
package com.obmeren.camscan.pdf.document;

import static com.obmeren.camscan.pdf.document.TestFiles.AUTHORITY;
import static com.obmeren.camscan.pdf.document.TestFiles.uri;
import static com.obmeren.camscan.pdf.document.TestFiles.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.camscan.pdf.document.activities.MergeActivity;
import com.obmeren.camscan.pdf.document.activities.MoreOptionsActivity;
import com.obmeren.camscan.pdf.document.activities.SavedFilesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.nio.file.Files;
import java.util.Arrays;

/** Merging picked PDFs from the More options screen. */
@RunWith(RobolectricTestRunner.class)
public class MergeTest {
    /**
     * Runs before each test; picked documents are shared through FileProvider content URIs.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        TestFiles.forgetFileProviderRoots();
    }

    @Test
    public void picksReordersByDragAndMergesInListOrder() throws Exception {
        MoreOptionsActivity more = Robolectric.buildActivity(MoreOptionsActivity.class).setup().get();
        more.findViewById(R.id.mergeCard).performClick();
        Intent open = shadowOf(more).getNextStartedActivity();
        assertEquals(MergeActivity.class.getName(), open.getComponent().getClassName());
        // The merge screen is built from the very intent the card started.
        MergeActivity merge = Robolectric.buildActivity(MergeActivity.class, open).setup().get();

        // uri gives a URI for a test PDF whose pages hold the given texts, so a.pdf has pages A1
        // and A2.
        pick(merge, uri(merge, "a.pdf", "A1", "A2"), uri(merge, "b.pdf", "B1"), uri(merge, "c.pdf", "C1"));
        RecyclerView list = merge.findViewById(R.id.mainRecyclerView);
        // Once files are picked, the select-files prompt is hidden and the list shows them in pick
        // order.
        assertEquals(View.GONE, merge.findViewById(R.id.selectPdfFilesLayout).getVisibility());
        assertEquals("a.pdf", rowName(list, 0));

        // Long press the first row and drag it down past the second one.
        View row = list.getChildAt(0);
        float x = row.getWidth() / 2f, y = row.getHeight() / 2f;
        // Every event of the gesture shares this down time.
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        // Holding still for a second after the press makes it a long press, which starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Six moves carry the row 1.3 row heights down, past the middle of the second row.
        for (int step = 1; step <= 6; step++) {
            touch(list, down, MotionEvent.ACTION_MOVE, x, y + row.getHeight() * 1.3f * step / 6);
        }
        touch(list, down, MotionEvent.ACTION_UP, x, y + row.getHeight() * 1.3f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After release, a.pdf and b.pdf have traded places, giving the order b, a, c.
        assertEquals("b.pdf", rowName(list, 0));
        assertEquals("a.pdf", rowName(list, 1));

        merge.findViewById(R.id.createPdfFiles).performClick();
        // Creating the file ends with this screen finishing and the saved-files screen starting,
        // so the test waits for the finish first.
        waitFor(merge::isFinishing);
        assertEquals(SavedFilesActivity.class.getName(), shadowOf(merge).getNextStartedActivity().getComponent().getClassName());
        File[] out = merge.getExternalFilesDir("Merged_pdf_files").listFiles();
        assertEquals(1, out.length);
        assertTrue(out[0].getName().matches("Merge_\\d+\\.pdf"));
        // Pages follow the list order after the drag: b's page, then both pages of a, then c's
        // page.
        assertEquals(Arrays.asList("B1", "A1", "A2", "C1"), TestFiles.pageTexts(out[0]));
    }

    @Test
    public void removingRowsRestartsTheScreenUnderTwoFiles() throws Exception {
        MergeActivity merge = Robolectric.buildActivity(MergeActivity.class).setup().get();
        pick(merge, uri(merge, "a.pdf", "A1"), uri(merge, "b.pdf", "B1"), uri(merge, "c.pdf", "C1"));
        RecyclerView list = merge.findViewById(R.id.mainRecyclerView);

        // Removing the middle row leaves two files, enough to stay on the screen, and c.pdf moves
        // up to position 1.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("c.pdf", rowName(list, 1));
        assertNull(shadowOf(merge).getNextStartedActivity());

        // Removing another row leaves fewer than two, so the screen restarts: a new MergeActivity
        // is started and this one finishes.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove).performClick();
        assertEquals(MergeActivity.class.getName(), shadowOf(merge).getNextStartedActivity().getComponent().getClassName());
        assertTrue(merge.isFinishing());
    }

    @Test
    public void cancelledOrSinglePickCannotBeMerged() throws Exception {
        MergeActivity merge = Robolectric.buildActivity(MergeActivity.class).setup().get();
        merge.findViewById(R.id.selectFiles).performClick();
        // A cancelled pick with no data leaves the select-files prompt showing.
        shadowOf(merge).receiveResult(shadowOf(merge).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, merge.findViewById(R.id.selectPdfFilesLayout).getVisibility());

        pick(merge, uri(merge, "a.pdf", "A1"));
        RecyclerView list = merge.findViewById(R.id.mainRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("a.pdf", rowName(list, 0));
        // With one file, create refuses with a toast, and nothing is written to the output folder.
        merge.findViewById(R.id.createPdfFiles).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Select at least 2 files for merging!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, merge.getExternalFilesDir("Merged_pdf_files").list().length);
    }

    @Test
    public void unreadableFileReportsTheError() throws Exception {
        MergeActivity merge = Robolectric.buildActivity(MergeActivity.class).setup().get();
        // Plain text bytes rather than a PDF, shared through the same FileProvider authority as
        // the other picks.
        File bad = new File(merge.getExternalFilesDir("picked"), "bad.pdf");
        Files.write(bad.toPath(), "not a pdf".getBytes());
        pick(merge, FileProvider.getUriForFile(merge, AUTHORITY, bad), uri(merge, "b.pdf", "B1"));
        merge.findViewById(R.id.createPdfFiles).performClick();
        waitFor(merge::isFinishing);
        // The toast is "Error->" followed by the parser's message; showedToast searches all toasts
        // shown, not just the latest.
        assertTrue(ShadowToast.showedToast("Error->PDF header signature not found."));
    }

    /** Answers the GET_CONTENT request the screen made with the given documents. */
    private static void pick(MergeActivity merge, Uri... uris) {
        merge.findViewById(R.id.selectFiles).performClick();
        Intent request = shadowOf(merge).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("application/pdf", request.getType());
        assertTrue(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent data = new Intent();
        // A single pick comes back as the intent's data and several as ClipData, the two forms a
        // picker may return.
        if (uris.length == 1) {
            data.setData(uris[0]);
        } else {
            ClipData clip = ClipData.newRawUri(null, uris[0]);
            for (int i = 1; i < uris.length; i++) {
                clip.addItem(new ClipData.Item(uris[i]));
            }
            data.setClipData(clip);
        }
        shadowOf(merge).receiveResult(request, Activity.RESULT_OK, data);
        // Idling lets the screen handle the result and fill its list before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowName(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.pdfName)).getText().toString();
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        // The event time is now, while the down time stays that of the gesture's start; each event
        // is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
