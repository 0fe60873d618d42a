/*
 * Exercises SavedFilesActivity on real files in the app's external files folders. saved writes a
 * PDF with TestFiles.pdf, open launches the screen, and row finds the list row that shows a file
 * name. click, press (a button of the latest AlertDialog) and rename drive the row actions, each
 * ending with idle() so the adapter and dialogs update before the assertions. The tests check
 * effects on disk directly, along with started intents, toasts and list visibility. The first tab
 * lists scanned_pdf_files, the second Merged_pdf_files and the third signature_files.
 */
package com.obmeren.camscan.pdf.document;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obmeren.camscan.pdf.document.activities.PdfViewerActivity;
import com.obmeren.camscan.pdf.document.activities.SavedFilesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static com.obmeren.camscan.pdf.document.TestFiles.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The saved-files screen and the actions of its rows. */
@RunWith(RobolectricTestRunner.class)
public class SavedFilesTest {
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Runs before every test, ahead of any FileProvider URI being built or opened in it.
        TestFiles.forgetFileProviderRoots();
    }

    /**
     * getExternalFilesDir on this context gives the same folders the activity lists.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rowOpensSharesRenamesAndDeletesItsFile() throws Exception {
        File file = saved("scanned_pdf_files", "scan.pdf");
        SavedFilesActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.list);
        View row = row(list, "scan.pdf");
        // This scanned PDF row keeps Save hidden, unlike the signature row clicked in the save
        // test.
        assertEquals(View.GONE, row.findViewById(R.id.saveFile).getVisibility());

        click(row, R.id.pdfFileCard);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the absolute file path in the "path" extra, not a URI.
        assertEquals(file.getAbsolutePath(), viewer.getStringExtra("path"));

        click(row, R.id.shareFile);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Share goes through the FileProvider authority; reading the URI back through the content
        // resolver proves it maps to the same bytes.
        assertEquals("com.obmeren.camscan.pdf.document.fileProvider", uri.getAuthority());
        try (InputStream shared = context.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), shared.readAllBytes());
        }

        rename(row, "report");
        // The typed name gets the .pdf extension added, so "report" becomes report.pdf in the same
        // folder.
        File renamed = new File(file.getParentFile(), "report.pdf");
        assertTrue(renamed.exists());
        assertFalse(file.exists());
        // Rename rebinds the row, so it is looked up again by its new name before delete.
        row = row(list, "report.pdf");

        click(row, R.id.deleteFile);
        // The positive button of the confirmation dialog performs the delete.
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(renamed.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        // With the last file gone, the list hides and the empty-state image shows.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataImage).getVisibility());
    }

    @Test
    public void renameRefusesEmptyAndExistingNames() throws Exception {
        File a = saved("scanned_pdf_files", "a.pdf");
        saved("scanned_pdf_files", "b.pdf");
        RecyclerView list = open().findViewById(R.id.list);

        // An empty name is refused with a toast; "b" clashes with the existing b.pdf once the
        // extension is added.
        rename(row(list, "a.pdf"), "");
        assertEquals("Please enter file name", ShadowToast.getTextOfLatestToast());
        rename(row(list, "a.pdf"), "b");
        assertEquals("file name already exist", ShadowToast.getTextOfLatestToast());
        assertTrue(a.exists());
        // Both rows are still listed, so neither rename took effect.
        row(list, "a.pdf");
        row(list, "b.pdf");
    }

    @Test
    public void deleteKeepsTheFileUnlessConfirmed() throws Exception {
        File file = saved("scanned_pdf_files", "keep.pdf");
        RecyclerView list = open().findViewById(R.id.list);

        click(row(list, "keep.pdf"), R.id.deleteFile);
        // The negative button dismisses without touching the file or the adapter.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void eachTabListsThePdfsOfItsFolder() throws Exception {
        saved("scanned_pdf_files", "scan.pdf");
        // A non-PDF in the same folder must not be listed, so the count stays 1.
        new File(context.getExternalFilesDir("scanned_pdf_files"), "notes.txt").createNewFile();
        saved("Merged_pdf_files", "Merge_1.pdf");
        SavedFilesActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.list);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(1, list.getAdapter().getItemCount());

        // Clicking the tab's view selects it; idle() lets the list reload for that folder.
        tabs.getTabAt(1).view.performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, "Merge_1.pdf");

        tabs.getTabAt(2).view.performClick();
        idle();
        // The signature folder is empty here, so the list is hidden.
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Save (its button shows on API 29 only) copies the file to Documents/Pdf Scanner, once. */
    @Test
    public void saveCopiesTheFileToDocuments() throws Exception {
        File file = saved("signature_files", "signed.pdf");
        // The copy keeps the file name and goes under Documents/Pdf Scanner in external storage.
        File copy = new File(Environment.getExternalStorageDirectory(), "Documents/Pdf Scanner/signed.pdf");
        SavedFilesActivity activity = open();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).view.performClick();
        idle();
        View row = row(activity.findViewById(R.id.list), "signed.pdf");

        click(row, R.id.saveFile);
        press(DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals("File is saved in \n Internal Storage/Document/Pdf Scanner", ShadowToast.getTextOfLatestToast());

        // A second save of the same file finds the existing copy and is refused with a toast.
        click(row, R.id.saveFile);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("File Already Exits!", ShadowToast.getTextOfLatestToast());
    }

    private File saved(String folder, String name) throws Exception {
        // getExternalFilesDir creates the folder if needed, and the file is written inside it.
        return TestFiles.pdf(new File(context.getExternalFilesDir(folder), name), name);
    }

    private static SavedFilesActivity open() {
        SavedFilesActivity activity = Robolectric.buildActivity(SavedFilesActivity.class).setup().get();
        idle();
        return activity;
    }


    /** The shown row whose name is that text. */
    private static View row(RecyclerView list, String name) {
        // Only laid-out children are searched, so the row must be on screen; a missing name fails
        // the test rather than returning null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares against whatever CharSequence getText returns.
            if (name.contentEquals(((TextView) row.findViewById(R.id.name)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void click(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** Taps Rename, types the name into the dialog and presses OK. */
    private static void rename(View row, String name) {
        click(row, R.id.renameFile);
        // The rename field is found by walking the dialog's decor view for the first EditText.
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(name);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Depth-first search in child order; returns the first EditText found, or null when there is
     * none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
