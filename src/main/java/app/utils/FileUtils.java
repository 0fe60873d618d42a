/*
 * Collects unrelated static helpers for an Android app (toasts, Pdfium page rendering, content-Uri
 * names, FileProvider sharing, copying picked content into the external cache, choosing a Custom
 * Tabs browser, and Vorbis comment header parsing), plus one class that implements several
 * callback interfaces. The ad-measurement methods share a single gate: each checks a feature flag
 * in FlagRegistry and the shared OmidConfig.omidState.active field. So activate must succeed
 * before the session-creating methods return anything, and before start, finish, registerAdView or
 * addOverlayObstruction act on a handle. Two static caches are filled lazily and then reused:
 * mainHandler and customTabsPackage. The remaining interface methods parse a JSON color, log
 * failed settings fetches, create message digests and create script loaders.
 */
package app.utils;

import ads.OmidAdSession;
import ads.OmidConfig;
import ads.CreativeType;
import ads.ObstructionReason;
import ads.OmidTaskRunner;
import ads.RenderStrategy;
import ads.ImpressionOwner;
import ads.ValueHolder;
import ads.Initializer;
import ads.OmidConfigurator;
import ads.OmidApplicationHolder;
import ads.OmidFeatureFlags;
import ads.ContextHolder;
import ads.OmidSdkEnvironment;
import ads.Charsets;
import ads.ThreadBinder;
import ads.BitReader;
import ads.FlagRegistry;
import ads.OmidEventSource;
import ads.ParserException;
import ads.DisplayInfo;
import ads.CreativeDefinition;
import ads.AdVerification;
import ads.AdSessionContext;
import ads.OmidState;
import ads.ThreadPool;
import ads.AdEvents;
import ads.OmidPartnerContext;
import ads.ContextType;

import crypto.EventCallbacks;
import crypto.ResultCallback;

import logging.OmidLogger;

import kotlin.coroutines.CoroutineContext;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.coroutines.InvalidFileRunnable;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.ExceptionsKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

import parser.AdSessionCallbacks;

import tasks.SettingsCallback;
import tasks.SettingsTask;

import screens.DocumentErrorRunnable;
import screens.DialogRunnable;
import screens.ErrorRunnable;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.DocumentException;

import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

import android.content.ClipData;

import scripts.ScriptLoader;

import com.airbnb.lottie.parser.moshi.JsonReader;

import wrapper.AdSessionHandle;
import wrapper.AdSessionResult;

import checks.Preconditions;

import androidx.core.os.HandlerCompat;

import vorbis.VorbisComment;

import omid.OmidPartner;

import kotlin.jvm.internal.Intrinsics;

public class FileUtils implements EventCallbacks, OmidEventSource, Initializer, SettingsCallback, AdSessionCallbacks, ResultCallback {
    /**
     * Read without a lock on getMainHandler's fast path; volatile makes the Handler written inside
     * the synchronized block visible to threads that read it afterwards.
     */
    public static volatile Handler mainHandler;
    /**
     * Cache for getCustomTabsPackage, returned as-is once it is non-null; a null result is not
     * treated as cached, so the next call queries the package manager again.
     */
    public static String customTabsPackage;
    public static final ThreadBinder threadBinder = new ThreadBinder(0);
    public static final ThreadPool threadPool = new ThreadPool(2);
    /**
     * The class has no instance fields, so this instance and SHARED_INSTANCE differ only by
     * identity; all state they touch is static.
     */
    public static final FileUtils INSTANCE = new FileUtils();
    public static final FileUtils SHARED_INSTANCE = new FileUtils();

    public FileUtils() {
    }

    /**
     * Bit 2 of flags overrides the caller's duration with 0, e.g. flags=2, duration=1 shows the
     * toast with duration 0; the toast is built on the application context rather than the passed
     * context.
     */
    public static void showToast(Context context, String message, int duration, int flags) {
        if ((flags & 2) != 0) {
            duration = 0;
        }
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Toast.makeText(context.getApplicationContext(), message, duration).show();
    }

    /**
     * If the context holds a CoroutineExceptionHandler, the exception goes to it and the method
     * returns. With no handler, it goes straight to the uncaught-exception path at the end. If the
     * handler itself throws, control reaches the catch block below instead.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // When the handler rethrows the exception it was given, that exception is forwarded
            // unchanged. Otherwise the handler's failure becomes the cause of a new
            // RuntimeException, and the original exception is attached to it as suppressed, so
            // both traces survive.
            if (exception != handlerException) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                ExceptionsKt.addSuppressed(runtimeException, exception);
                exception = runtimeException;
            }
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    /**
     * Renders one page at its natural point size and returns the bitmap, or null when the file is
     * missing or Pdfium reports an IOException. Each call builds its own PdfiumCore, and pageIndex
     * must be a valid page of the document.
     */
    public static final Bitmap renderPdfPage(Context context, File file, int pageIndex) {
        IOException iOException;
        PdfiumCore pdfiumCore = new PdfiumCore(context);
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            try {
                parcelFileDescriptor = ParcelFileDescriptor.open(file, 268435456);
            } catch (FileNotFoundException notFound) {
                notFound.printStackTrace();
                return null;
            }
            PdfDocument document = pdfiumCore.newDocument(parcelFileDescriptor, null);
            pdfiumCore.openPage(document, pageIndex);
            int width = pdfiumCore.getPageWidthPoint(document, pageIndex);
            int height = pdfiumCore.getPageHeightPoint(document, pageIndex);
            // RGB_565 stores no alpha and uses 2 bytes per pixel, e.g. a 612x792 point page gives
            // 612*792*2 = 969,408 bytes.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            // The draw area starts at 0,0 and spans the bitmap's full width and height, so one PDF
            // point becomes one pixel.
            pdfiumCore.renderPageBitmap(document, bitmap, pageIndex, 0, 0, width, height, false);
            pdfiumCore.closeDocument(document);
            return bitmap;
        } catch (IOException readFailure) {
            iOException = readFailure;
            iOException.printStackTrace();
            return null;
        } finally {
            // closeDocument closes the descriptor too; this closes it when reading or rendering fails.
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException closeFailure) {
                    closeFailure.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the provider's display name for the Uri from the first row of an unprojected query.
     * It falls back to the current time in milliseconds as a string when the cursor is null or
     * empty, or when a NullPointerException is raised. A missing display-name column makes
     * getColumnIndexOrThrow throw IllegalArgumentException, which is not caught here.
     */
    public static final String getFileName(Activity activity, Uri uri) {
        String fileName = String.valueOf(System.currentTimeMillis());
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                Intrinsics.checkNotNullExpressionValue(displayName, "cursor.getString(cursor.\u2026diaColumns.DISPLAY_NAME))");
                cursor.close();
                return displayName;
            }
            return fileName;
        } catch (NullPointerException missingName) {
            return String.valueOf(System.currentTimeMillis());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Double-checked lazy creation: only the first callers take the class lock, and later calls
     * return the cached field directly. HandlerCompat.createAsync posts asynchronous messages,
     * which synchronization barriers on the main looper do not hold back.
     */
    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (FileUtils.class) {
            if (mainHandler == null) {
                mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }

    public static final String getExternalFilesPath(Context context, String type) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // getExternalFilesDir returns null when external storage is unavailable, and
        // String.valueOf then yields the four-character text "null" instead of throwing.
        return String.valueOf(context.getExternalFilesDir(type));
    }

    public static final void showError(Activity activity, Exception exception) {
        // BadElementException is tested before DocumentException because iText's
        // BadElementException is a DocumentException, so the reverse order would never reach the
        // first branch. Any exception not matched falls through to DialogRunnable, and every
        // branch runs on the UI thread.
        activity.runOnUiThread(exception instanceof BadElementException ? new ErrorRunnable(activity, 2) : exception instanceof DocumentException ? new DocumentErrorRunnable(activity, 1) : exception instanceof FileNotFoundException ? new InvalidFileRunnable(activity) : new DialogRunnable(activity, 1));
    }

    // Number of bits needed to represent the value.
    public static int bitLength(int value) {
        // Counts right shifts until the value reaches zero, e.g. 5 (binary 101) gives 3 and 8
        // gives 4; zero and negative inputs give 0 because the loop needs value > 0.
        int bits = 0;
        while (value > 0) {
            bits++;
            value >>>= 1;
        }
        return bits;
    }

    public static final void shareFile(Activity activity, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // An empty path shows a toast and returns before FileProvider is touched.
        if (path.length() == 0) {
            Toast.makeText(activity, " file not found", 1).show();
            return;
        }
        File file = new File(path);
        // The authority must equal the package name plus ".fileProvider" as declared for the
        // provider; FileProvider.getUriForFile throws IllegalArgumentException for a file outside
        // the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent().setAction("android.intent.action.SEND");
        // The calling package is stored under both the androidx and the older support-library
        // keys, so receivers that read either key find it; the same holds for the calling activity
        // below.
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        intent.addFlags(524288);
        Activity callingActivity = null;
        Context baseContext = activity;
        // Walks the ContextWrapper chain until it reaches an Activity, stopping at the first
        // context that is not a wrapper; a plain Activity argument matches on the first pass.
        while (true) {
            if (!(baseContext instanceof ContextWrapper)) {
                break;
            }
            if (baseContext instanceof Activity) {
                callingActivity = (Activity) baseContext;
                break;
            } else {
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
        }
        if (callingActivity != null) {
            ComponentName componentName = callingActivity.getComponentName();
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
        }
        ArrayList<Uri> uris = uri != null ? new ArrayList<>() : null;
        if (uri != null) {
            uris.add(uri);
        }
        // multiple ends up true only when the list holds two or more Uris; otherwise a single SEND
        // is built.
        boolean multiple = true;
        // The MIME type is guessed from the file extension alone, e.g. "report.pdf" gives
        // "application/pdf"; an unknown extension yields a null type.
        intent.setType(URLConnection.guessContentTypeFromName(file.getName()));
        if (uris == null || uris.size() <= 1) {
            multiple = false;
        }
        if (multiple) {
            intent.setAction("android.intent.action.SEND_MULTIPLE");
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
            intent.setClipData(ClipData.newRawUri(null, uris.get(0)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setAction("android.intent.action.SEND");
            if (uris == null || uris.isEmpty()) {
                intent.removeExtra("android.intent.extra.STREAM");
                intent.setClipData(null);
                // With no stream to share, the stream extra and clip data are removed and the
                // lowest flag bit is masked off the intent's flags.
                intent.setFlags(intent.getFlags() & (-2));
            } else {
                intent.putExtra("android.intent.extra.STREAM", uris.get(0));
                // The clip data carries the same Uri as the stream extra, so the read grant added
                // next covers the Uri for the app the user picks.
                intent.setClipData(ClipData.newRawUri(null, uris.get(0)));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        // The chooser has a null title and wraps the send intent, so the user always picks a
        // target instead of a default app opening.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * The Uris a picker returned: several picks arrive as clip data, a single one as the intent's data.
     */
    public static final List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                // An item that holds no Uri, such as a text item, adds null to the list unchanged.
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * Streams the Uri's content into a file named fileName inside the external cache directory.
     * Any exception, including the containment failure below, is passed to showError, which picks
     * the dialog shown on the UI thread.
     */
    public static final void copyToExternalCache(Activity activity, Uri uri, String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        try {
            InputStream inputStream = activity.getContentResolver().openInputStream(uri);
            String cacheDir = String.valueOf(activity.getExternalCacheDir());
            if (inputStream != null) {
                try {
                    StringBuilder pathBuilder = new StringBuilder();
                    pathBuilder.append(cacheDir);
                    pathBuilder.append("/");
                    pathBuilder.append(fileName);
                    File file = new File(pathBuilder.toString());
                    // Canonical paths resolve "..", "." and symbolic links, so the target must lie
                    // strictly inside the cache directory. For example, a fileName of "../x"
                    // resolves to a path beside the directory rather than under it. That throws
                    // FileNotFoundException, which showError maps to InvalidFileRunnable.
                    String basePath = new File(cacheDir).getCanonicalPath();
                    if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
                        inputStream.close();
                        throw new FileNotFoundException(fileName);
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                    // Copies in 1 KiB chunks and stops at the first non-positive read count, which
                    // covers the -1 that marks end of stream.
                    byte[] buffer = new byte[1024];
                    try {
                        while (true) {
                            int read = bufferedInputStream.read(buffer);
                            if (read > 0) {
                                bufferedOutputStream.write(buffer, 0, read);
                                bufferedOutputStream.flush();
                            } else {
                                bufferedOutputStream.close();
                                fileOutputStream.close();
                                return;
                            }
                        }
                    } finally {
                        fileOutputStream.close();
                    }
                } finally {
                    inputStream.close();
                }
            }
        } catch (Exception copyFailure) {
            showError(activity, copyFailure);
        }
    }

    // Picks a browser package that supports Custom Tabs, preferring the default browser.
    public static String getCustomTabsPackage(Context context) {
        String defaultPackage;
        // Once a package has been chosen, later calls skip all package-manager queries.
        String cached = customTabsPackage;
        if (cached != null) {
            return cached;
        }
        PackageManager packageManager = context.getPackageManager();
        // A generic web VIEW intent; any http URL makes installed browsers resolve, and the host
        // only serves as a probe.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        ResolveInfo defaultInfo = packageManager.resolveActivity(intent, 0);
        if (defaultInfo != null) {
            defaultPackage = defaultInfo.activityInfo.packageName;
        } else {
            defaultPackage = null;
        }
        // A browser qualifies only if a service intent with the Custom Tabs action, restricted to
        // that browser's package, resolves to a service.
        List<ResolveInfo> resolvedActivities = packageManager.queryIntentActivities(intent, 0);
        ArrayList<String> supportingPackages = new ArrayList<>();
        for (ResolveInfo resolveInfo : resolvedActivities) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                supportingPackages.add(resolveInfo.activityInfo.packageName);
            }
        }
        // With no qualifying package the result is null, and with exactly one it is that package.
        // With several, the code chooses by default-browser status and a fixed priority list, e.g.
        // supporting [A, B] with default B and no specialized handler yields B.
        if (supportingPackages.isEmpty()) {
            customTabsPackage = null;
        } else if (supportingPackages.size() == 1) {
            customTabsPackage = supportingPackages.get(0);
        } else {
            // With no default browser, the first of four fixed package names present in
            // supportingPackages wins, in the order tested; if none are present the result is
            // null.
            if (TextUtils.isEmpty(defaultPackage)) {
                customTabsPackage = "com.android.chrome";
                if (!supportingPackages.contains("com.android.chrome")) {
                    customTabsPackage = "com.chrome.beta";
                    if (!supportingPackages.contains("com.chrome.beta")) {
                        customTabsPackage = "com.chrome.dev";
                        if (!supportingPackages.contains("com.chrome.dev")) {
                            customTabsPackage = "com.google.android.apps.chrome";
                            if (!supportingPackages.contains("com.google.android.apps.chrome")) {
                                customTabsPackage = null;
                            }
                        }
                    }
                }
            } else {
                // The default browser is only used when no app has specialized handlers for the URL.
                boolean hasSpecializedHandler = false;
                try {
                    List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, 64);
                    if (handlers != null && handlers.size() != 0) {
                        for (ResolveInfo handlerInfo : handlers) {
                            IntentFilter intentFilter = handlerInfo.filter;
                            // A handler counts as specialized only when its matched filter lists
                            // both data authorities and data paths, meaning it targets particular
                            // URLs rather than any http link.
                            if (intentFilter != null && intentFilter.countDataAuthorities() != 0 && handlerInfo.filter.countDataPaths() != 0 && handlerInfo.activityInfo != null) {
                                hasSpecializedHandler = true;
                                break;
                            }
                        }
                    }
                } catch (RuntimeException unused) {
                    Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
                }
                // The default browser wins only if it also supports Custom Tabs; otherwise the
                // same fixed list as the empty-default branch applies.
                if (!hasSpecializedHandler && supportingPackages.contains(defaultPackage)) {
                    customTabsPackage = defaultPackage;
                } else {
                    customTabsPackage = "com.android.chrome";
                    if (!supportingPackages.contains("com.android.chrome")) {
                        customTabsPackage = "com.chrome.beta";
                        if (!supportingPackages.contains("com.chrome.beta")) {
                            customTabsPackage = "com.chrome.dev";
                            if (!supportingPackages.contains("com.chrome.dev")) {
                                customTabsPackage = "com.google.android.apps.chrome";
                                if (!supportingPackages.contains("com.google.android.apps.chrome")) {
                                    customTabsPackage = null;
                                }
                            }
                        }
                    }
                }
            }
        }
        return customTabsPackage;
    }

    /**
     * Reads a comment header in order: an optional header check, a length-prefixed UTF-8 vendor
     * string, an unsigned count, that many length-prefixed UTF-8 comments, then an optional
     * framing byte. Each length is read as an unsigned 32-bit value and cast to int before the
     * string is read.
     */
    public static VorbisComment readComment(BitReader bitReader, boolean checkHeader, boolean checkFramingBit) throws ParserException {
        if (checkHeader) {
            // Called with quiet=false, so a malformed header throws ParserException instead of
            // returning false.
            checkVorbisHeader(3, bitReader, false);
        }
        String vendor = bitReader.readString((int) bitReader.readUnsignedInt(), Charsets.UTF_8);
        long count = bitReader.readUnsignedInt();
        String[] comments = new String[(int) count];
        for (int index = 0; index < count; index++) {
            comments[index] = bitReader.readString((int) bitReader.readUnsignedInt(), Charsets.UTF_8);
        }
        // Only the lowest bit of the last byte is tested, e.g. 0x01 passes and 0x02 throws.
        if (checkFramingBit && (bitReader.readUnsignedByte() & 1) == 0) {
            throw ParserException.create("framing bit expected to be set", null);
        }
        return new VorbisComment(vendor, comments);
    }

    public static void addNonEmpty(List list, ValueHolder valueHolder) {
        // The holder's value is cast to String, so a value of another type throws
        // ClassCastException; null and empty strings are skipped.
        String value = (String) valueHolder.getValue();
        if (!TextUtils.isEmpty(value)) {
            list.add(value);
        }
    }

    /**
     * Checks a 7-byte header: one type byte, then the six bytes spelling the characters named in
     * the error message. quiet=true turns every failure into a false return instead of a
     * ParserException. Bytes read up to the first mismatch stay consumed either way.
     */
    public static boolean checkVorbisHeader(int headerType, BitReader bitReader, boolean quiet) throws ParserException {
        if (bitReader.bytesLeft() < 7) {
            if (quiet) {
                return false;
            }
            throw ParserException.create("too short header: " + bitReader.bytesLeft(), null);
        }
        if (bitReader.readUnsignedByte() != headerType) {
            if (quiet) {
                return false;
            }
            // The expected type appears in hex in the message, e.g. 3 gives "3" and 10 gives "a".
            String typeHex = String.valueOf(Integer.toHexString(headerType));
            throw ParserException.create(typeHex.length() != 0 ? "expected header type ".concat(typeHex) : new String("expected header type "), null);
        }
        // The || chain stops reading at the first byte that differs, so a failed check can leave
        // the reader anywhere in the six bytes.
        if (bitReader.readUnsignedByte() != 118 || bitReader.readUnsignedByte() != 111 || bitReader.readUnsignedByte() != 114 || bitReader.readUnsignedByte() != 98 || bitReader.readUnsignedByte() != 105 || bitReader.readUnsignedByte() != 115) {
            if (quiet) {
                return false;
            }
            throw ParserException.create("expected characters 'vorbis'", null);
        }
        return true;
    }

    @Override
    public void finishSession(AdSessionHandle handle) {
        // The same gate as registerAdView, addOverlayObstruction and startSession: the flag must
        // be on and the SDK active, and a handle that does not unwrap to AdEvents is ignored
        // silently.
        if (FlagRegistry.instance.store.get(OmidFeatureFlags.omidFlag).booleanValue() && OmidConfig.omidState.active) {
            Object session = AdSessionResult.unwrap(handle);
            if (session instanceof AdEvents) {
                ((AdEvents) session).finish();
            }
        }
    }

    @Override
    public AdSessionHandle createJavascriptSession(String version, WebView webView, String scriptUrl, String contentUrl, String videoEventsOwner, String partnerName, AdVerification adVerification, CreativeDefinition creativeDefinition, String customReferenceData) {
        // Returns null when the flag is off or the SDK is not active. Otherwise it validates the
        // impression owner, then the creative type, then, for video creatives only, the video
        // events owner, logging and returning null at the first failure. For example, "video" with
        // videoEventsOwner "none" fails the last check, while "htmlDisplay" accepts any video
        // owner.
        if (!FlagRegistry.instance.store.get(OmidFeatureFlags.omidFlag).booleanValue()) {
            return null;
        }
        OmidState omidState = OmidConfig.omidState;
        if (omidState.active) {
            OmidPartner partner = OmidPartner.create(partnerName, version);
            ImpressionOwner impressionOwner = parseOwner("javascript");
            ImpressionOwner videoOwner = parseOwner(videoEventsOwner);
            CreativeType creativeType = parseCreativeType(creativeDefinition.value);
            if (impressionOwner == ImpressionOwner.NONE) {
                OmidLogger.log("Omid js session error; Unable to parse impression owner: javascript");
                return null;
            }
            if (creativeType == null) {
                OmidLogger.log("Omid js session error; Unable to parse creative type: ".concat(String.valueOf(creativeDefinition)));
                return null;
            }
            if (creativeType == CreativeType.VIDEO && videoOwner == ImpressionOwner.NONE) {
                String owner = String.valueOf(videoEventsOwner);
                OmidLogger.log(owner.length() != 0 ? "Omid js session error; Video events owner unknown for video creative: ".concat(owner) : new String("Omid js session error; Video events owner unknown for video creative: "));
                return null;
            }
            OmidPartnerContext partnerContext = new OmidPartnerContext(partner, webView, null, customReferenceData, ContextType.JAVASCRIPT);
            // An unrecognized verification value maps to RenderStrategy.UNSPECIFIED rather than
            // failing the session.
            AdSessionContext sessionContext = AdSessionContext.create(creativeType, parseRenderMode(adVerification.value), impressionOwner, videoOwner, true);
            // Session construction carries its own activation precondition, which throws
            // IllegalStateException instead of returning null.
            if (!omidState.active) {
                throw new IllegalStateException("Method called before OM SDK activation");
            }
            OmidAdSession adSession = new OmidAdSession(sessionContext, partnerContext);
            return new AdSessionResult<>(adSession);
        }
        return null;
    }

    @Override
    public AdSessionHandle createHtmlSession(String version, WebView webView, String scriptUrl, String contentUrl, String videoEventsOwner, AdVerification adVerification, CreativeDefinition creativeDefinition, String customReferenceData) {
        // Applies the same checks in the same order as createJavascriptSession, but with a fixed
        // partner name and an HTML context type. The success path returns from inside the last
        // branch, while each failure stores one message that is logged once before null is
        // returned.
        if (!FlagRegistry.instance.store.get(OmidFeatureFlags.omidFlag).booleanValue()) {
            return null;
        }
        OmidState omidState = OmidConfig.omidState;
        if (omidState.active) {
            OmidPartner partner = OmidPartner.create("Google", version);
            ImpressionOwner impressionOwner = parseOwner("javascript");
            CreativeType creativeType = parseCreativeType(creativeDefinition.value);
            String errorMessage;
            if (impressionOwner == ImpressionOwner.NONE) {
                errorMessage = "Omid html session error; Unable to parse impression owner: javascript";
            } else if (creativeType == null) {
                errorMessage = "Omid html session error; Unable to parse creative type: ".concat(String.valueOf(creativeDefinition));
            } else {
                ImpressionOwner videoOwner = parseOwner(videoEventsOwner);
                if (creativeType != CreativeType.VIDEO || videoOwner != ImpressionOwner.NONE) {
                    OmidPartnerContext partnerContext = new OmidPartnerContext(partner, webView, null, customReferenceData, ContextType.HTML);
                    AdSessionContext sessionContext = AdSessionContext.create(creativeType, parseRenderMode(adVerification.value), impressionOwner, videoOwner, true);
                    if (!omidState.active) {
                        throw new IllegalStateException("Method called before OM SDK activation");
                    }
                    OmidAdSession adSession = new OmidAdSession(sessionContext, partnerContext);
                    return new AdSessionResult<>(adSession);
                }
                String owner = String.valueOf(videoEventsOwner);
                errorMessage = owner.length() != 0 ? "Omid html session error; Video events owner unknown for video creative: ".concat(owner) : new String("Omid html session error; Video events owner unknown for video creative: ");
            }
            OmidLogger.log(errorMessage);
        }
        return null;
    }

    @Override
    public String getVersion(Context context) {
        // Returns a fixed version string while the flag is enabled, and null otherwise.
        if (!FlagRegistry.instance.store.get(OmidFeatureFlags.omidFlag).booleanValue()) {
            return null;
        }
        return "a.1.3.3-google_20200416";
    }

    @Override
    public void registerAdView(AdSessionHandle handle, View view) {
        if (FlagRegistry.instance.store.get(OmidFeatureFlags.omidFlag).booleanValue() && OmidConfig.omidState.active) {
            Object session = AdSessionResult.unwrap(handle);
            if (session instanceof AdEvents) {
                ((AdEvents) session).registerAdView(view);
            }
        }
    }

    @Override
    public boolean activate(Context context) {
        // Returns false, with a log line, when the flag is off, and true at once when the SDK is
        // already active. Otherwise it sets active first and then wires the configurator, the
        // context holders and the display fields. new Handler() binds to the calling thread's
        // Looper, so the first activation must run on a thread that has one.
        if (!FlagRegistry.instance.store.get(OmidFeatureFlags.omidFlag).booleanValue()) {
            OmidLogger.log("Omid flag is disabled");
            return false;
        }
        OmidState omidState = OmidConfig.omidState;
        if (omidState.active) {
            return true;
        }
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext, "Application Context cannot be null");
        if (!omidState.active) {
            omidState.active = true;
            OmidSdkEnvironment environment = OmidSdkEnvironment.getInstance();
            Objects.requireNonNull(environment);
            OmidTaskRunner omidTaskRunner = new OmidTaskRunner();
            Handler handler = new Handler();
            environment.configurator = new OmidConfigurator(handler, applicationContext, omidTaskRunner, environment);
            OmidApplicationHolder.instance.context = applicationContext.getApplicationContext();
            WindowManager previousWindowManager = DisplayInfo.windowManager;
            // Display density and the window manager are stored in static fields of DisplayInfo,
            // taken from the application context.
            DisplayInfo.density = applicationContext.getResources().getDisplayMetrics().density;
            DisplayInfo.windowManager = (WindowManager) applicationContext.getSystemService("window");
            ContextHolder.instance.context = applicationContext.getApplicationContext();
        }
        // Reaching this line means active was set above, so a first activation returns true.
        return omidState.active;
    }

    @Override
    public Object parse(JsonReader jsonReader, float scale) throws IOException {
        // Accepts three or four numbers, optionally wrapped in a JSON array; when no fourth number
        // follows, alpha defaults to 1.0.
        boolean isArray = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            jsonReader.beginArray();
        }
        double red = jsonReader.nextDouble();
        double green = jsonReader.nextDouble();
        double blue = jsonReader.nextDouble();
        double alpha = jsonReader.peek() == JsonReader.Token.NUMBER ? jsonReader.nextDouble() : 1.0d;
        if (isArray) {
            jsonReader.endArray();
        }
        // When red, green and blue are all at most 1 they are treated as fractions and scaled to
        // 0-255, and alpha is scaled only if it is also at most 1. For example, [1, 0.5, 0, 1]
        // becomes alpha 255, red 255, green 127 (127.5 truncated by the int cast), blue 0, i.e.
        // 0xFFFF7F00.
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        return Integer.valueOf(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
    }

    @Override
    public void addOverlayObstruction(AdSessionHandle handle, View view) {
        if (FlagRegistry.instance.store.get(OmidFeatureFlags.omidFlag).booleanValue() && OmidConfig.omidState.active) {
            Object session = AdSessionResult.unwrap(handle);
            if (session instanceof AdEvents) {
                ((AdEvents) session).addFriendlyObstruction(view, ObstructionReason.NOT_VISIBLE, "Ad overlay");
            }
        }
    }

    @Override
    public Object then(SettingsTask settingsTask) {
        // A failed settings fetch is only logged together with the task's exception; the method
        // returns null on both success and failure.
        if (!settingsTask.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", settingsTask.getException());
        }
        return null;
    }

    @Override
    public void startSession(AdSessionHandle handle) {
        if (FlagRegistry.instance.store.get(OmidFeatureFlags.omidFlag).booleanValue() && OmidConfig.omidState.active) {
            Object session = AdSessionResult.unwrap(handle);
            if (session instanceof AdEvents) {
                ((AdEvents) session).start();
            }
        }
    }

    /**
     * Configures the given behavior and keeps no reference to it: alpha starts fading at 10% of
     * the view's width and reaches full fade at 60%, and only start-to-end swipes dismiss.
     */
    public FileUtils(SwipeDismissBehavior normal) {
        normal.setStartAlphaSwipeDistance(0.1f);
        normal.setEndAlphaSwipeDistance(0.6f);
        normal.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    public static CreativeType parseCreativeType(String name) {
        int index;
        // The hash code selects a candidate and equals confirms it, so another string with the
        // same hash still maps to -1. Matching is case-sensitive, e.g. "Video" returns null, which
        // both session creators log as an unparsable creative type.
        switch (name.hashCode()) {
            case -382745961:
                if (name.equals("htmlDisplay")) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 112202875:
                if (name.equals("video")) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 714893483:
                if (name.equals("nativeDisplay")) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        if (index == 0) {
            return CreativeType.HTML_DISPLAY;
        }
        if (index == 1) {
            return CreativeType.NATIVE_DISPLAY;
        }
        if (index == 2) {
            return CreativeType.VIDEO;
        }
        return null;
    }

    public static RenderStrategy parseRenderMode(String name) {
        int index;
        // Uses the same hash-then-equals matching as parseCreativeType, but an unknown name
        // returns RenderStrategy.UNSPECIFIED instead of null.
        switch (name.hashCode()) {
            case -1104128070:
                if (name.equals("beginToRender")) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 1318088141:
                if (name.equals("definedByJavascript")) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 1988248512:
                if (name.equals("onePixel")) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        if (index == 0) {
            return RenderStrategy.BEGIN_TO_RENDER;
        }
        if (index == 1) {
            return RenderStrategy.DEFINED_BY_JAVASCRIPT;
        }
        if (index == 2) {
            return RenderStrategy.ONE_PIXEL;
        }
        return RenderStrategy.UNSPECIFIED;
    }

    public static ImpressionOwner parseOwner(String name) {
        // Comparing from the literal side makes a null name yield NONE instead of throwing.
        if ("native".equals(name)) {
            return ImpressionOwner.NATIVE;
        }
        return "javascript".equals(name) ? ImpressionOwner.JAVASCRIPT : ImpressionOwner.NONE;
    }

    @Override
    public Object getMessageDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider searches the installed providers in preference order; a given provider
        // must itself support the algorithm, and NoSuchAlgorithmException reaches the caller in
        // both cases.
        return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
    }

    @Override
    public Object createScriptLoader() {
        // Every call returns a new ScriptLoader; nothing is cached or shared between calls.
        return new ScriptLoader();
    }
}
