/*
 * Robolectric tests for library code bundled into the app. They cover version-string components
 * registered in Firebase's ComponentRuntime, an affine matrix and its point types, a Vorbis
 * comment-header reader, Lottie colour parsing, file helpers in FileUtils, and coroutine context
 * and continuation classes. Each test builds its inputs by hand. Small private helpers assemble
 * Vorbis header bytes, wrap JSON text in a reader, record a continuation's result and read back
 * the toast an error produces. File tests create real files in Robolectric's app folders, and
 * TestFiles.forgetFileProviderRoots is called before each test.
 */
package com.obmeren.camscan.pdf.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.MissingDependencyException;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.DocumentException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ads.BitReader;
import ads.ParserException;
import app.utils.FileUtils;
import coroutine.context.CombinedContext;
import coroutine.impl.ContextSuspendLambda;
import coroutine.impl.SuspendLambda;
import geometry2.AffineMatrix;
import geometry2.TransformPoint;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import libversion.LibraryVersion;
import libversion.LibraryVersionComponents;
import libversion.LibraryVersionValue;
import libversion.VersionInfoProvider;
import okio.Buffer;
import vorbis.VorbisComment;

/** The library code the app carries (libversion, geometry2, FileUtils' helpers, coroutine). */
@RunWith(RobolectricTestRunner.class)
public class CarriedCodeTest {
    /**
     * Runs before each test in the class; the file tests here build content URIs through
     * FileProvider.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        TestFiles.forgetFileProviderRoots();
    }


    /** Both component kinds register their version in a ComponentRuntime; the text joins them all. */
    @Test
    public void libraryVersionComponentsMakeTheVersionText() {
        Context context = RuntimeEnvironment.getApplication();
        // Component.of registers the application Context as a component, which createWithContext
        // needs; the Runnable::run executor runs any work on the calling thread.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(context, Context.class),
                LibraryVersionComponents.create("fire-core", "20.3"),
                LibraryVersionComponents.createWithContext("app", Context::getPackageName));
        // The provider is given a supplier that returns this set, so versions added to it later
        // still show up in later calls.
        Set<LibraryVersion> later = new HashSet<>();
        VersionInfoProvider info = new VersionInfoProvider(runtime.setOf(LibraryVersion.class), () -> later);
        String text = info.getVersionsText();
        // The text is name/version pairs joined by single spaces; comparing them as sets ignores
        // the order in which the runtime yields the registered components.
        assertEquals(new HashSet<>(Arrays.asList("fire-core/20.3", "app/" + context.getPackageName())),
                new HashSet<>(Arrays.asList(text.split(" "))));
        later.add(new LibraryVersionValue("kotlin", "2.2"));
        // Versions from the supplier come after those from the runtime, each with a leading space,
        // so the earlier text stays a prefix.
        assertEquals(text + " kotlin/2.2", info.getVersionsText());
        // the context-based component declares Context as a required dependency
        assertThrows(MissingDependencyException.class, () -> new ComponentRuntime(Runnable::run,
                Collections.emptyList(), LibraryVersionComponents.createWithContext("app", c -> "1")));
    }

    /** getType flags for each kind of matrix, matching AffineTransform's TYPE_* values. */
    @Test
    public void affineMatrixTypes() {
        // Arguments follow AffineTransform's order m00, m10, m01, m11, m02, m12, and types are
        // sums of its flags: 1 translation, 2 uniform scale, 4 general scale, 8 quadrant rotation,
        // 16 general rotation, 32 general transform, 64 flip.
        assertEquals(0, new AffineMatrix(1, 0, 0, 1, 0, 0).getType());
        assertEquals(1, new AffineMatrix(1, 0, 0, 1, 5, -3).getType());   // translation
        // Equal scale 2 on both axes gives 2, and the x shift of 5 adds 1.
        assertEquals(3, new AffineMatrix(2, 0, 0, 2, 5, 0).getType());    // + uniform scale
        assertEquals(4, new AffineMatrix(2, 0, 0, 3, 0, 0).getType());    // general scale
        assertEquals(72, new AffineMatrix(-1, 0, 0, 1, 0, 0).getType());  // flip | quadrant rotation
        assertEquals(8, new AffineMatrix(0, 1, -1, 0, 0, 0).getType());   // 90 degrees
        // The columns (3, 4) and (-4, 3) both have length 5 and are at right angles, so this is a
        // general rotation (16) plus uniform scale (2).
        assertEquals(18, new AffineMatrix(3, 4, -4, 3, 0, 0).getType());  // rotation with scale 5
        // The columns (1, 0) and (1, 1) are not perpendicular, so only 32 is reported and the
        // translation bit is not added.
        assertEquals(32, new AffineMatrix(1, 0, 1, 1, 7, 0).getType());   // shear: general only
    }

    /** concatenate applies the argument first; transformPoints, the cached type, equals/hashCode. */
    @Test
    public void affineMatrixConcatenateAndTransform() {
        AffineMatrix m = new AffineMatrix(2, 0, 0, 1, 1, 0);              // scale x by 2, then +1
        m.concatenate(new AffineMatrix(0, 1, -1, 0, 3, 4));                // rotate 90, then +(3, 4)
        // Worked through: the argument maps (x, y) to (-y + 3, x + 4), then m doubles x and adds
        // 1, giving x' = -2y + 7 and y' = x + 4, which is this matrix.
        assertEquals(new AffineMatrix(0, 1, -2, 0, 7, 4), m);
        // 13 = 1 translation + 4 general scale (axis scales 1 and 2) + 8 quadrant rotation.
        assertEquals(13, m.getType());
        TransformPoint[] points = {new TransformPoint.FloatPoint(1, 0), new TransformPoint.DoublePoint()};
        TransformPoint[] out = new TransformPoint[3];
        // Source offset 0, destination offset 1, count 2: out[0] is left untouched, and each
        // result keeps the kind of its source point.
        m.transformPoints(points, 0, out, 1, 2);
        assertNull(out[0]);
        assertTrue(out[1] instanceof TransformPoint.FloatPoint);
        assertTrue(out[2] instanceof TransformPoint.DoublePoint);
        // (1, 0) goes to (3, 5) under the argument, then to (2 * 3 + 1, 5) = (7, 5).
        assertEquals(new TransformPoint.FloatPoint(7, 5), out[1]);
        // (0, 0) gives (7, 4); the DoublePoint result equals a FloatPoint with the same
        // coordinates.
        assertEquals(new TransformPoint.FloatPoint(7, 4), out[2]);
        assertEquals(out[1].hashCode(), new TransformPoint.FloatPoint(7, 5).hashCode());
        // Source and destination may be the same array; afterwards points[0] holds (7, 5).
        m.transformPoints(points, 0, points, 0, 1);                        // in place
        assertEquals(new TransformPoint.FloatPoint(7, 5), points[0]);

        AffineMatrix identity = new AffineMatrix();                       // type cached as 0
        identity.concatenate(new AffineMatrix(1, 0, 0, 1, 5, 0));
        // getType gives 1 after the concatenation, so the cached type is recomputed rather than
        // kept at 0.
        assertEquals(1, identity.getType());
        assertEquals(new AffineMatrix(1, 0, 0, 1, 5, 0), identity);
        assertEquals(new AffineMatrix(1, 0, 0, 1, 5, 0).hashCode(), identity.hashCode());
        assertEquals(new TransformPoint.DoublePoint(), new TransformPoint.FloatPoint(0, 0));
        // Equality is exact: a translation that differs by 1e-9 makes the matrices unequal.
        assertNotEquals(identity, new AffineMatrix(1, 0, 0, 1, 5, 1e-9));
    }

    /** The Vorbis comment header: vendor and comments read; bad headers refused or answered false. */
    @Test
    public void vorbisCommentHeader() throws Exception {
        // The header comes from the vorbis helper below: type 3, pattern "vorbis", vendor "Xiph",
        // one comment, framing byte 1.
        VorbisComment comment = FileUtils.readComment(
                new BitReader(vorbis(3, "vorbis", "Xiph", 1, "TITLE=Scan")), true, true);
        assertEquals("Xiph", comment.vendor);
        assertEquals(Arrays.asList("TITLE=Scan"), Arrays.asList(comment.comments));
        // Each bad header changes one field of a good one, and the exception message names the
        // check that failed.
        assertMalformed("expected characters 'vorbis'", vorbis(3, "vorbiX", "Xiph", 0, null));
        assertMalformed("expected header type 3", vorbis(5, "vorbis", "Xiph", 0, null));
        // Only 6 bytes, fewer than the type byte and the six-letter pattern need; the message
        // carries the length.
        assertMalformed("too short header: 6", new byte[]{3, 'v', 'o', 'r', 'b', 'i'});
        assertMalformed("framing bit expected to be set", vorbis(3, "vorbis", "Xiph", 0, null));
        // With true as its last argument, checkVorbisHeader answers false instead of throwing,
        // both for a wrong pattern and for a type other than the expected one.
        assertFalse(FileUtils.checkVorbisHeader(3, new BitReader(vorbis(3, "vorbiX", "", 0, null)), true));
        assertFalse(FileUtils.checkVorbisHeader(1, new BitReader(vorbis(3, "vorbis", "", 0, null)), true));
        // bitLength counts the bits a value needs: 255 fits in 8, 256 needs 9, and zero or
        // negative values give 0.
        assertEquals(0, FileUtils.bitLength(0));
        assertEquals(0, FileUtils.bitLength(-8));
        assertEquals(8, FileUtils.bitLength(255));
        assertEquals(9, FileUtils.bitLength(256));
    }

    /** Lottie colours: [r,g,b,a] in 0..1 scaled to 0..255, bare numbers without alpha are opaque. */
    @Test
    public void colourParser() throws Exception {
        // Fractions are scaled by 255 and truncated, so 0.5 gives 127 and 0.25 gives 63; the
        // values are read as red, green, blue, alpha.
        assertEquals(Color.argb(127, 127, 63, 255), FileUtils.INSTANCE.parse(json("[0.5, 0.25, 1, 0.5]"), 1f));
        JsonReader numbers = json("[1, 0.5, 0]");
        // parse also accepts a reader already inside the array; with only three numbers, alpha
        // defaults to 255.
        numbers.beginArray();
        assertEquals(Color.argb(255, 255, 127, 0), FileUtils.INSTANCE.parse(numbers, 1f));
        // Values above 1 are taken as already on the 0..255 scale and kept as they are.
        assertEquals(Color.argb(255, 255, 128, 0), FileUtils.INSTANCE.parse(json("[255, 128, 0, 255]"), 1f));
    }

    /** getFileName reads the provider's display name, copyToExternalCache copies the content. */
    @Test
    public void fileNameAndCopy() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getExternalFilesPath returns the path of getExternalFilesDir for the named folder.
        String folder = FileUtils.getExternalFilesPath(activity, "scanned_pdf_files");
        assertEquals(activity.getExternalFilesDir("scanned_pdf_files").getPath(), folder);
        File source = TestFiles.pdf(new File(folder, "Report.pdf"), "page");
        // The authority is the package name plus ".fileProvider", the one getUriForFile resolves
        // against here.
        Uri content = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", source);
        assertEquals("Report.pdf", FileUtils.getFileName(activity, content));
        // For a plain file URI, getFileName gives a string of digits only, not the file's name.
        assertTrue(FileUtils.getFileName(activity, Uri.fromFile(source)).matches("\\d+"));

        FileUtils.copyToExternalCache(activity, Uri.fromFile(source), "copy.pdf");
        File copy = new File(activity.getExternalCacheDir(), "copy.pdf");
        // The copy in the external cache folder has the same bytes as the source.
        assertTrue(Arrays.equals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath())));
        // a name leading out of the cache is refused as an invalid file
        FileUtils.copyToExternalCache(activity, Uri.fromFile(source), "../escape.pdf");
        assertFalse(new File(activity.getExternalCacheDir().getParentFile(), "escape.pdf").exists());
        // Nothing lands in the cache folder's parent; instead the "Invalid file" toast is shown
        // and the screen is finished.
        assertEquals("Invalid file", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** showError: each exception kind gets its own message (FileNotFound: fileNameAndCopy), screen left. */
    @Test
    public void showErrorMessages() {
        // Each call builds a fresh activity through error(), so the toast read back belongs to
        // that exception.
        assertEquals("This image cannot be added to the PDF", error(new BadElementException("x")));
        assertEquals("The PDF could not be created", error(new DocumentException("x")));
        // Exceptions of any other kind get the general message.
        assertEquals("Something went wrong, please try again", error(new IllegalStateException("x")));
    }

    /** renderPdfPage gives a bitmap of the page's size; an unreadable file gives null. */
    @Test
    public void renderPdfPageSize() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // TestFiles.pdf writes two pages; index 1 is the second.
        File pdf = TestFiles.pdf(new File(activity.getCacheDir(), "two.pdf"), "one", "two");
        Bitmap page = FileUtils.renderPdfPage(activity, pdf, 1);
        // The bitmap has the page's size, 300 by 400 for the pages TestFiles.pdf writes.
        assertEquals(300, page.getWidth());
        assertEquals(400, page.getHeight());
        File broken = new File(activity.getCacheDir(), "broken.pdf");
        Files.write(broken.toPath(), "not a pdf".getBytes(StandardCharsets.UTF_8));
        // A file that isn't a PDF yields null rather than an exception.
        assertNull(FileUtils.renderPdfPage(activity, broken, 0));
    }

    /** CombinedContext: get by key, fold oldest first, minusKey, plus replaces by key, dispatcher last. */
    @Test
    public void combinedContext() {
        CoroutineName name = new CoroutineName("a");
        Job job = JobKt.Job(null);
        // The first argument is the older part, so fold visits name before job.
        CombinedContext context = new CombinedContext(name, job);
        assertSame(name, context.get(CoroutineName.Key));
        assertSame(job, context.get(Job.Key));
        assertNull(context.get(kotlin.coroutines.ContinuationInterceptor.Key));
        assertEquals("[" + name + "][" + job + "]", context.fold("", (acc, e) -> acc + "[" + e + "]"));
        // Removing the job leaves the name element itself, not a context wrapping it.
        assertSame(name, context.minusKey(Job.Key));
        // Removing an absent key, or adding the empty context, returns the same instance.
        assertSame(context, context.minusKey(kotlin.coroutines.ContinuationInterceptor.Key));
        assertSame(context, context.plus(EmptyCoroutineContext.INSTANCE));
        // Equality ignores the order in which the elements were combined.
        assertEquals(context, new CombinedContext(job, name));

        // Adding a name with the same key replaces "a" by "b" and keeps the job; plus keeps the
        // dispatcher, a ContinuationInterceptor, as the outermost element, so getElement returns
        // it.
        CoroutineContext withDispatcher = context.plus(Dispatchers.getIO()).plus(new CoroutineName("b"));
        assertEquals("b", withDispatcher.get(CoroutineName.Key).getName());
        assertSame(job, withDispatcher.get(Job.Key));
        assertSame(Dispatchers.getIO(), ((CombinedContext) withDispatcher).getElement());
    }

    /** The suspend-lambda wrappers: run the block, pass a later resume through, then refuse. */
    @Test
    public void suspendLambdaStates() {
        Completion done = new Completion();
        Function2<Object, Continuation<Object>, Object> block = (receiver, c) -> "ran " + receiver;
        // The first resume runs the block with receiver "r" and hands its return value to the
        // completion.
        new SuspendLambda(null, done, block, "r").resumeWith(kotlin.Unit.INSTANCE);
        assertEquals("ran r", done.result);

        // This block returns the suspension marker, so the first resume leaves the completion
        // untouched and the next resume passes its value straight through.
        SuspendLambda suspending = new SuspendLambda(null, done, (r, c) -> IntrinsicsKt.getCOROUTINE_SUSPENDED(), null);
        done.result = null;
        suspending.resumeWith(kotlin.Unit.INSTANCE);
        assertNull(done.result);
        suspending.resumeWith("value");
        assertEquals("value", done.result);
        // A third resume runs nothing; the completion gets a failure holding an
        // IllegalStateException.
        suspending.resumeWith("again");
        assertEquals("This coroutine had already completed",
                assertThrows(IllegalStateException.class, () -> ResultKt.throwOnFailure(done.result)).getMessage());

        CoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        ContextSuspendLambda failing = new ContextSuspendLambda(null, empty, done, empty, block, null);
        // A failure given to the first resume reaches the completion as that same exception, and
        // the block's "ran" value never appears.
        failing.resumeWith(ResultKt.createFailure(new ArithmeticException("boom")));
        assertEquals("boom", assertThrows(ArithmeticException.class, () -> ResultKt.throwOnFailure(done.result)).getMessage());
    }

    /**
     * A continuation that keeps the last result it was resumed with, either a value or a failure,
     * so tests can check it; its context is empty.
     */
    private static final class Completion implements Continuation<Object> {
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    /**
     * Builds a fresh activity, lets showError report the exception, checks that the screen was
     * finished and returns the latest toast's text.
     */
    private static String error(Exception exception) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FileUtils.showError(activity, exception);
        assertTrue(activity.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Wraps JSON text in an okio buffer so Lottie's reader can parse it.
     */
    private static JsonReader json(String text) {
        return JsonReader.of(new Buffer().writeUtf8(text));
    }

    /**
     * Fails unless readComment throws ParserException with exactly this message.
     */
    private static void assertMalformed(String message, byte[] header) {
        ParserException e = assertThrows(ParserException.class,
                () -> FileUtils.readComment(new BitReader(header), true, true));
        assertEquals(message, e.getMessage());
    }

    /** A Vorbis comment header: type, capture pattern, vendor, comments, framing byte when given. */
    private static byte[] vorbis(int type, String pattern, String vendor, int framing, String comment) {
        // Lengths and the comment count are written as four little-endian bytes with only the low
        // byte filled, so each string must be under 256 bytes and at most one comment is written.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(type);
        out.writeBytes(pattern.getBytes(StandardCharsets.US_ASCII));
        writeString(out, vendor);
        int count = comment == null ? 0 : 1;
        out.writeBytes(new byte[]{(byte) count, 0, 0, 0});
        if (comment != null) {
            writeString(out, comment);
        }
        // The framing byte comes last: 1 sets the bit the parser checks, and 0 leaves it clear.
        out.write(framing);
        return out.toByteArray();
    }

    /**
     * Writes a UTF-8 string preceded by its length, in the same four-byte little-endian form.
     */
    private static void writeString(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.writeBytes(new byte[]{(byte) bytes.length, 0, 0, 0});
        out.writeBytes(bytes);
    }
}
