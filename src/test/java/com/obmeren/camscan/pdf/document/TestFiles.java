package com.obmeren.camscan.pdf.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.shadows.ShadowDialog;

/**
 * Input files the tests make for themselves, reading back the PDFs the app writes, and the steps
 * several tests share.
 */
public final class TestFiles {
    /**
     * Must equal the authority the app's FileProvider declares, or getUriForFile rejects the file.
     */
    public static final String AUTHORITY = "com.obmeren.camscan.pdf.document.fileProvider";

    private TestFiles() {
    }

    /**
     * FileProvider keeps the roots it first saw in a static cache, and each Robolectric test has new
     * folders: tests that share files through it start with this.
     */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Reaches a private static field by name, so it fails if FileProvider renames it.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Writes a PDF with one page per text; each page shows its text, so order can be read back. */
    public static File pdf(File file, String... pageTexts) throws Exception {
        file.getParentFile().mkdirs();
        // Pages 300 by 400 points.
        Document document = new Document(new Rectangle(300, 400));
        // Closing the document also closes this stream.
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        for (String text : pageTexts) {
            // iText ignores newPage on a page that is still empty, so the first text does not
            // leave a blank page ahead of it.
            document.newPage();
            document.add(new Paragraph(text));
        }
        document.close();
        return file;
    }

    /** The text of every page, in order. */
    public static List<String> pageTexts(File file) throws IOException {
        PdfReader reader = new PdfReader(file.getPath());
        List<String> texts = new ArrayList<>();
        // iText numbers pages from 1.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            // Trimmed so line breaks added by extraction don't enter the comparison.
            texts.add(PdfTextExtractor.getTextFromPage(reader, page).trim());
        }
        reader.close();
        return texts;
    }

    /** Writes a solid-colour JPEG. */
    public static File jpeg(File file, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        // RGB with no alpha, which the ImageIO JPEG writer needs.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(java.awt.Color.BLUE);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** A picked PDF with one page per text, as the FileProvider uri a picker hands back. */
    public static Uri uri(Activity activity, String name, String... pages) throws Exception {
        File file = pdf(new File(activity.getExternalFilesDir("picked"), name), pages);
        return FileProvider.getUriForFile(activity, AUTHORITY, file);
    }

    /** Idles the main looper until a background job is done, then runs what it posted. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s, before the assertion fails; each round idles so
        // work the job posts to the main looper can run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
        // The job may end before its completion handler is added, which then runs at once: what
        // the job posted is still queued.
        idle();
    }

    /** Runs what is queued on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog now showing must have the given positive button; clicks it. */
    public static void clickPositive(String label) {
        // Must be an appcompat AlertDialog; another dialog type fails the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(label, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted, such as the dialog's follow-up action.
        idle();
    }
}
