/*
 * Lists every page of a PDF as a two-column grid of rendered bitmaps. onCreate reads the "path"
 * and "name" extras, starts a native ad load and shows the progress bar. It then launches a
 * coroutine on the default dispatcher, which opens the file with iText's PdfReader to count its
 * pages and renders each page into pageBitmaps. A completion handler posts a RefreshRunnable to
 * the UI thread when the job ends, whether rendering succeeded or failed.
 */
package com.obmeren.camscan.pdf.document.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.obmeren.camscan.pdf.document.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ads.NativeAdLoader;

import app.callbacks.FilesActivity;
import app.callbacks.MergeOrSignatureClickListener;

import app.ui.binding.HeaderBinding;
import app.ui.binding.ListLoadingBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.Continuation;

import com.itextpdf.text.ExceptionConverter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import model.PdfPage;

import com.itextpdf.text.pdf.PdfReader;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import tasks.ErrorDialogRunnable;
import app.coroutines.ErrorToastRunnable;
import tasks.RefreshRunnable;

import app.utils.FileUtils;

public final class SignatureListActivity extends FilesActivity {
    public static final int DEFAULT_PAGE_INDEX;
    public String pdfPath;
    public final Lazy binding = new SignatureListBindingHolder(this);
    /**
     * Rendered pages in page order, named by their index; filled by the background coroutine,
     * which leaves the list alone when it already has entries.
     */
    public List<PdfPage> pageBitmaps = new ArrayList<>();

    static {
        DEFAULT_PAGE_INDEX = 0;
    }

    @Override
    public void onCreate(Bundle ServiceManage) {
        super.onCreate(ServiceManage);
        ListLoadingBinding binding1 = (ListLoadingBinding) binding.getValue();
        ShimmerFrameLayout shimmerContainer = binding1.adSection.shimmer;
        Intrinsics.checkNotNullExpressionValue(shimmerContainer, "adFrameLayoutLoad.shimmerContainerSetting");
        MaterialCardView adFrameLayout = binding1.adSection.adCard;
        Intrinsics.checkNotNullExpressionValue(adFrameLayout, "adFrameLayoutLoad.adFrameLayout");
        String adUnitId = getResources().getString(R.string.admob_native_signature);
        Intrinsics.checkNotNullExpressionValue(adUnitId, "resources.getString(R.st…g.admob_native_signature)");

        NativeAdLoader.loadNativeAd(this, shimmerContainer, R.layout.native_ad_new_small_design, adFrameLayout, adUnitId);
        Intent intent = getIntent();
        // pdfPath is read by the coroutine launched below, so it has to be assigned before the
        // launch.
        pdfPath = intent.getStringExtra("path");
        HeaderBinding header = binding1.header;
        header.headerText.setText(intent.getStringExtra("name"));
        header.backButton.setOnClickListener(new MergeOrSignatureClickListener(this, 1));
        // 0 is View.VISIBLE; the progress bar is shown before the background job starts.
        binding1.progress.setVisibility(0);
        // Two-column grid for the page thumbnails.
        binding1.list.setLayoutManager(new GridLayoutManager(this, 2));

        // Suspend lambda that holds the page rendering. It contains no suspension points, so
        // invokeSuspend runs from start to finish in one call on the dispatcher thread.
        @DebugMetadata(
                c = "com.obmeren.camscan.pdf.document.activities.SignatureListActivity$onCreate$1$processComplete$1",
                f = "SignatureListActivity.kt",
                l = {}, m = "invokeSuspend"
        )
        final class ProcessCompleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            // Builds a fresh instance with the given continuation and runs its body directly,
            // returning Unit.
            @Override
            public Object invoke(Object o, Object o1) {
                CoroutineScope coroutineScope = (CoroutineScope) o;
                Continuation continuation = (Continuation) o1;
                ProcessCompleteCoroutine coroutine = new ProcessCompleteCoroutine(continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object ServiceManage) {
                // Rethrows if the coroutine was resumed with a failure result.
                ResultKt.throwOnFailure(ServiceManage);

                // Render every page once; the list is only filled when it is still empty
                if (SignatureListActivity.this.pageBitmaps.isEmpty()) {
                    SignatureListActivity activity = SignatureListActivity.this;
                    Objects.requireNonNull(activity);
                    try {
                        // If the file cannot be opened, PdfReader throws an IOException, which
                        // leads to an error dialog and no pages.
                        PdfReader document = new PdfReader(activity.pdfPath);
                        int pageCount = document.getNumberOfPages();

                        // Pages are rendered with zero-based indexes, so a 3-page file gives
                        // entries "0", "1" and "2" when every render succeeds.
                        for (int i = 0; i < pageCount; i++) {
                            try {
                                String path = activity.pdfPath;
                                Intrinsics.checkNotNull(path);
                                Bitmap bitmap = FileUtils.renderPdfPage(activity, new File(path), i);

                                List<PdfPage> pages = activity.pageBitmaps;
                                String pageName = String.valueOf(i);
                                Intrinsics.checkNotNull(bitmap);
                                pages.add(new PdfPage(pageName, bitmap));
                            } catch (Exception e) {
                                activity.runOnUiThread(new ErrorToastRunnable(activity, e));
                            }
                        }

                        try {
                            document.close();
                        } catch (Exception e) {
                            // A failure while closing is rethrown unchecked through
                            // ExceptionConverter, which ends the job with that exception; the
                            // completion handler still runs.
                            throw new ExceptionConverter(e);
                        }
                    } catch (IOException e) {
                        activity.runOnUiThread(new ErrorDialogRunnable(activity, e, 1));
                    }
                }

                return Unit.INSTANCE;
            }

            public ProcessCompleteCoroutine(Continuation completion) {
                super(2, completion);
            }

            // Called by the coroutine machinery to make a new instance bound to a completion; the
            // value argument is not used.
            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new ProcessCompleteCoroutine(completion);
            }
        }
        // Launched in a new scope on Dispatchers.Default that no lifecycle owner cancels; the null
        // continuation here is replaced through create when the job starts.
        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessCompleteCoroutine(null));

        // Ignores the throwable and posts RefreshRunnable to the UI thread, so the screen
        // refreshes after success, failure or cancellation alike.
        final class ProcessCompleteCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Throwable e = (Throwable) o;
                Activity activity = SignatureListActivity.this;
                ListLoadingBinding listLoadingBinding = binding1;
                activity.runOnUiThread(new RefreshRunnable(activity, listLoadingBinding, 2));
                return Unit.INSTANCE;
            }

            public ProcessCompleteCallback() {
                super(1);
            }
        }
        // invokeOnCompletion is called with onCancelling false and invokeImmediately true. The
        // handler therefore fires once the job has fully completed, or at once if it has already
        // finished.
        ProcessCompleteCallback callback = new ProcessCompleteCallback();
        ((JobSupport) job).invokeOnCompletion(false, true, callback);
    }

    /**
     * Hands the layout to FilesActivity; the binding holder then finds its views inside that
     * layout.
     */
    public SignatureListActivity() {
        super(R.layout.signature_list_activity);
    }
}
