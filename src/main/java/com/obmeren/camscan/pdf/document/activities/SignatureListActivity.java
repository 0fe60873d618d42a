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

import checks.Checks;
import checks.Lambda;

import coroutines.Continuation;

import errors.WrappedException;

import functions.Function1;
import functions.Function2;

import helpers.StickerAction;
import helpers.ViewFinder;

import jobs.CoroutineScope;
import jobs.Dispatchers;
import jobs.Job;
import jobs.JobSupport;

import lang.Lazy;
import lang.Unit;

import launcher.CoroutineLauncher;

import model.PageItem;

import pdf.PdfDocument;

import suspend.DebugMetadata;
import suspend.SuspendLambda;

import tasks.ErrorDialogRunnable;
import tasks.ErrorToastRunnable;
import tasks.RefreshRunnable;

import util.FileUtils;

/**
 * Shows every page of the PDF given by the "path" extra as a two-column grid, rendering the pages
 * in the background.
 */
public final class SignatureListActivity extends FilesActivity {
    public static final int DEFAULT_PAGE_INDEX;
    public String pdfPath;
    public final Lazy binding = new SignatureListBindingHolder(this);
    /**
     * Filled from a background thread and read by the refresh on the UI thread after the job
     * completes.
     */
    public List<PageItem> pageBitmaps = new ArrayList<>();

    static {
        DEFAULT_PAGE_INDEX = 0;
    }

    @Override
    public void onCreate(Bundle ServiceManage) {
        super.onCreate(ServiceManage);
        ListLoadingBinding binding1 = (ListLoadingBinding) binding.getValue();
        ShimmerFrameLayout shimmerContainer = binding1.adLayout.shimmerContainerSetting;
        Checks.checkExpressionValue(shimmerContainer, "adFrameLayoutLoad.shimmerContainerSetting");
        MaterialCardView adFrameLayout = binding1.adLayout.adFrameLayout;
        Checks.checkExpressionValue(adFrameLayout, "adFrameLayoutLoad.adFrameLayout");
        String adUnitId = getResources().getString(R.string.admob_native_signature);
        Checks.checkExpressionValue(adUnitId, "resources.getString(R.st…g.admob_native_signature)");

        NativeAdLoader.load(this, shimmerContainer, R.layout.native_ad_new_small_design, adFrameLayout, adUnitId);
        Intent intent = getIntent();
        pdfPath = intent.getStringExtra("path");
        HeaderBinding header = binding1.header;
        header.headerText.setText(intent.getStringExtra("name"));
        header.backButton.setOnClickListener(new MergeOrSignatureClickListener(this, 1));
        // Visibility 0 is View.VISIBLE; the progress bar stays shown until the completion callback
        // refreshes the screen.
        binding1.progress.setVisibility(0);
        binding1.list.setLayoutManager(new GridLayoutManager(this, 2));

        @DebugMetadata(
                c = "com.obmeren.camscan.pdf.document.activities.SignatureListActivity$onCreate$1$processComplete$1",
                f = "SignatureListActivity.kt",
                l = {}, m = "invokeSuspend"
        )
        final class ProcessCompleteCoroutine extends SuspendLambda implements Function2 {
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
                StickerAction.throwOnFailure(ServiceManage);

                // Render every page once; the list is only filled when it is still empty
                if (SignatureListActivity.this.pageBitmaps.isEmpty()) {
                    SignatureListActivity activity = SignatureListActivity.this;
                    Objects.requireNonNull(activity);
                    try {
                        PdfDocument document = new PdfDocument(activity.pdfPath);
                        int pageCount = document.getPageCount();

                        for (int i = 0; i < pageCount; i++) {
                            // A failed page shows a toast and is skipped, so the list can end up
                            // with fewer items than pageCount.
                            try {
                                String path = activity.pdfPath;
                                Checks.checkNotNull(path);
                                Bitmap bitmap = FileUtils.loadPageBitmap(activity, new File(path), i);

                                List<PageItem> pages = activity.pageBitmaps;
                                String pageName = String.valueOf(i);
                                Checks.checkNotNull(bitmap);
                                // The page name is the zero-based index, so the first page is "0".
                                pages.add(new PageItem(pageName, bitmap));
                            } catch (Exception e) {
                                activity.runOnUiThread(new ErrorToastRunnable(activity, e, 2));
                            }
                        }

                        try {
                            // The document is closed only after all pages are rendered; it is not
                            // closed if rendering ends in an IOException.
                            document.handle.source.close();
                        } catch (IOException e) {
                            throw new WrappedException(e);
                        }
                    } catch (IOException e) {
                        // A failure to open the document shows an error dialog on the UI thread
                        // instead of crashing the worker.
                        activity.runOnUiThread(new ErrorDialogRunnable(activity, e, 1));
                    }
                }

                return Unit.INSTANCE;
            }

            public ProcessCompleteCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new ProcessCompleteCoroutine(completion);
            }
        }
        // Runs on the default dispatcher so that rendering stays off the main thread.
        Job job = CoroutineLauncher.launch(ViewFinder.scope(Dispatchers.DEFAULT), null, 0, new ProcessCompleteCoroutine(null), 3, null);

        final class ProcessCompleteCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The completion cause is ignored; the refresh runs whether the job finished
                // normally, failed or was cancelled.
                Throwable e = (Throwable) o;
                Activity activity = SignatureListActivity.this;
                ListLoadingBinding listLoadingBinding = binding1;
                // Views may only be touched on the main thread, hence the runOnUiThread.
                activity.runOnUiThread(new RefreshRunnable(activity, listLoadingBinding, 2));
                return Unit.INSTANCE;
            }

            public ProcessCompleteCallback() {
                super(1);
            }
        }
        ProcessCompleteCallback callback = new ProcessCompleteCallback();
        ((JobSupport) job).invokeOnCompletion(false, true, callback);
    }

    public SignatureListActivity() {
        super(R.layout.signature_list_activity);
    }
}
