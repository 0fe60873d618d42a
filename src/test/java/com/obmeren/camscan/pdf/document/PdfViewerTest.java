/*
 * Robolectric tests of PdfViewerActivity, which takes a file path and a name in its intent. A real
 * three-page PDF is shown page by page, with its name in the header. A blank or whitespace-only
 * path gives a "Fail to Load " toast and no pages.
 */
package com.obmeren.camscan.pdf.document;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.obmeren.camscan.pdf.document.activities.PdfViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;

/** The viewer shows the PDF at the "path" extra. */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void showsEveryPageOfTheFileAtPath() throws Exception {
        File pdf = TestFiles.pdf(new File(context.getExternalFilesDir("scanned_pdf_files"), "doc.pdf"),
                "one", "two", "three");
        PdfViewerActivity activity = open(pdf.getAbsolutePath());

        assertEquals(3, pagesShown(activity));
        assertEquals("doc.pdf", ((TextView) activity.findViewById(R.id.headerText)).getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void blankOrWhitespacePathToastsFailToLoad() {
        for (String path : new String[]{"", " \t "}) {
            PdfViewerActivity activity = open(path);
            // The message ends with a space, and each path yields exactly one toast.
            assertEquals("Fail to Load ", ShadowToast.getTextOfLatestToast());
            assertEquals(0, pagesShown(activity));
        }
        assertEquals(2, ShadowToast.shownToastCount());
    }

    private PdfViewerActivity open(String path) {
        Intent intent = new Intent(context, PdfViewerActivity.class)
                .putExtra("path", path).putExtra("name", new File(path).getName());
        return Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
    }

    /** The pages the viewer lays out (its scroll view holds one column of pages). */
    private static int pagesShown(PdfViewerActivity activity) {
        PDFView view = activity.findViewById(R.id.pdfView);
        // The PDFView's first child is its scroll view, whose first child holds one view per page
        // laid out.
        return ((ViewGroup) ((ViewGroup) view.getChildAt(0)).getChildAt(0)).getChildCount();
    }
}
