/*
 * Robolectric tests of the home screen, MainActivity. They cover its navigation drawer, the cards
 * and drawer items that start the scan, more-options and saved-files screens, the saved-PDF list
 * with its empty state, and the exit dialog shown on Back. Started screens are checked by taking
 * the next started intent from the activity's shadow, so checks must follow the order of the
 * clicks. The drawer only slides when frames are drawn, which runFrames does by hand.
 */
package com.obmeren.camscan.pdf.document;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.obmeren.camscan.pdf.document.activities.MainActivity;
import com.obmeren.camscan.pdf.document.activities.MoreOptionsActivity;
import com.obmeren.camscan.pdf.document.activities.SavedFilesActivity;
import com.obmeren.camscan.pdf.document.activities.ScanOptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import models.FileItem;

/** The home screen's drawer, its ways to the other screens, the saved-PDF list and Back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The menu button opens the drawer; cards and drawer items open Scan, More options, Saved files. */
    @Test
    public void drawerOpensAndCardsAndItemsReachTheScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Opening is animated, so the drawer reports open only after frames have been drawn.
        home.findViewById(R.id.menuButton).performClick();
        runFrames(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        Menu menu = ((NavigationView) home.findViewById(R.id.navigationView)).getMenu();
        // performIdentifierAction returns true when the item was handled.
        assertTrue(menu.performIdentifierAction(R.id.navSavedFiles, 0));
        assertOpened(home, SavedFilesActivity.class);
        runFrames(home);
        assertFalse("an item closes the drawer", drawer.isDrawerOpen(GravityCompat.START));
        menu.performIdentifierAction(R.id.navMoreOptions, 0);
        assertOpened(home, MoreOptionsActivity.class);
        menu.performIdentifierAction(R.id.navScan, 0);
        assertOpened(home, ScanOptionActivity.class);

        // Each card click starts one screen; since intents are taken in order, a leftover intent
        // would fail the next check.
        home.findViewById(R.id.scanCard).performClick();
        assertOpened(home, ScanOptionActivity.class);
        home.findViewById(R.id.moreCard).performClick();
        assertOpened(home, MoreOptionsActivity.class);
        home.findViewById(R.id.savedCard).performClick();
        assertOpened(home, SavedFilesActivity.class);
    }

    /**
     * With no saved PDFs the empty state shows; the PDFs of the three folders (and only .pdf files)
     * are listed once there, and the empty state comes back when they are gone.
     */
    @Test
    public void listsSavedPdfsOfTheThreeFoldersOrShowsEmptyState() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        View list = home.findViewById(R.id.recycler);
        View empty = home.findViewById(R.id.iconPair);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(home.getFiles().isEmpty());

        // PDFs go into the three folders the list reads; the JPEG next to them must not be listed.
        List<File> made = new ArrayList<>();
        made.add(TestFiles.pdf(new File(home.getExternalFilesDir("scanned_pdf_files"), "scan.pdf"), "s"));
        made.add(TestFiles.pdf(new File(home.getExternalFilesDir("Merged_pdf_files"), "merge.pdf"), "m"));
        made.add(TestFiles.pdf(new File(home.getExternalFilesDir("signature_files"), "sign.pdf"), "g"));
        File photo = TestFiles.jpeg(new File(home.getExternalFilesDir("scanned_pdf_files"), "photo.jpg"), 4, 4);
        // The list is read again on resume, and idling the main looper lets that reload finish
        // before the checks.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (FileItem item : home.getFiles()) {
            names.add(item.name);
            assertTrue(new File(item.path).isFile());
        }
        // Names are sorted because the order across folders isn't checked.
        names.sort(null);
        assertEquals(List.of("merge.pdf", "scan.pdf", "sign.pdf"), names);
        assertEquals(3, home.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        // With the PDFs deleted, the next resume brings back the empty state even though the JPEG
        // remains.
        for (File file : made) {
            assertTrue(file.delete());
        }
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertTrue(photo.exists() && home.getFiles().isEmpty());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Back shows the rate dialog with an "Exit" button, which closes the home screen. */
    @Test
    public void backOffersRateDialogWhoseExitFinishes() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back doesn't finish the screen at once; it shows a dialog, which appears once the looper
        // is idled.
        home.onBackPressed();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView exit = dialog.findViewById(R.id.dialogCross);
        assertEquals("Exit", exit.getText().toString());
        assertFalse(home.isFinishing());
        // Exit both finishes the activity and dismisses the dialog.
        exit.performClick();
        assertTrue(home.isFinishing());
        assertFalse(dialog.isShowing());
    }

    /** Robolectric draws no frames; the drawer slides in draw passes, so draw 20 frames. */
    private static void runFrames(MainActivity home) {
        // Draws into an off-screen bitmap the size of the window; 20 frames, 50 ms apart, cover
        // one second of animation.
        View screen = home.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(canvas);
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next screen
     * that was started.
     */
    private static void assertOpened(MainActivity home, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
