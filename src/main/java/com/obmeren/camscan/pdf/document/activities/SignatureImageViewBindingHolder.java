/*
 * Lazily builds and caches the SignatureBinding for an activity by finding its views inside the
 * first child of the content view. getValue looks the required views up in a fixed order and stops
 * at the first one that is missing, naming it in the thrown exception. On success the binding is
 * stored, so later calls return the same instance without new lookups. The activity's layout must
 * already be attached before the first call.
 */
package com.obmeren.camscan.pdf.document.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obmeren.camscan.pdf.document.R;
import com.xiaopo.flying.sticker.StickerView;

import app.ui.binding.CreatePdfHeaderBinding;
import app.ui.binding.SettingShimmerBinding;
import app.ui.binding.SignatureBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;

/**
 * Hand-written kotlin.Lazy: binding stays null until getValue succeeds, and isInitialized reports
 * exactly that.
 */
public final class SignatureImageViewBindingHolder implements Lazy {
    public ViewBinding binding;
    public final FragmentActivity activity;

    public SignatureImageViewBindingHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getValue() {
        ViewBinding binding = this.binding;
        if (binding == null) {
            // The root is the inflated layout under android.R.id.content; it is later cast to
            // ConstraintLayout, so any other root type throws ClassCastException.
            View binding1 = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            Intrinsics.checkNotNullExpressionValue(binding1, "findViewById<ViewGroup>(…id.content).getChildAt(0)");
            // id always holds the view currently being looked up, so the failure path can name it.
            // Example: if adFrameLayoutLoad is found but addStickerSignatureBtn is not, the
            // message names addStickerSignatureBtn.
            int id = R.id.adFrameLayoutLoad;
            View adView = ViewBindings.findChildViewById(binding1, R.id.adFrameLayoutLoad);
            if (adView != null) {
                // The ad section and the toolbar are included layouts, so they are bound through
                // their own binding classes rather than cast.
                SettingShimmerBinding adLayout = SettingShimmerBinding.bind(adView);
                id = R.id.addStickerSignatureBtn;
                FloatingActionButton addStickerButton = (FloatingActionButton) ViewBindings.findChildViewById(binding1, R.id.addStickerSignatureBtn);
                if (addStickerButton != null) {
                    id = R.id.cardView;
                    MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(binding1, R.id.cardView);
                    if (cardView != null) {
                        id = R.id.includeToolbar;
                        View toolbarView = ViewBindings.findChildViewById(binding1, R.id.includeToolbar);
                        if (toolbarView != null) {
                            CreatePdfHeaderBinding includeToolbar = CreatePdfHeaderBinding.bind(toolbarView);
                            id = R.id.pdfPageImage;
                            ImageView pdfPageImage = (ImageView) ViewBindings.findChildViewById(binding1, R.id.pdfPageImage);
                            if (pdfPageImage != null) {
                                id = R.id.progressBar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(binding1, R.id.progressBar);
                                if (progressBar != null) {
                                    id = R.id.scroola;
                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(binding1, R.id.scroola);
                                    if (scrollView != null) {
                                        id = R.id.stickerView;
                                        StickerView stickerView = (StickerView) ViewBindings.findChildViewById(binding1, R.id.stickerView);
                                        if (stickerView != null) {
                                            // Assigns and returns in one step; every view is
                                            // non-null here, and caching means the lookups run
                                            // once.
                                            return this.binding = new SignatureBinding((ConstraintLayout) binding1, adLayout, addStickerButton, cardView, includeToolbar,
                                                    pdfPageImage, progressBar, scrollView, stickerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a failed lookup; the resource name of the pending id is reported
            // in a NullPointerException.
            String str = binding1.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(str));
        }
        return binding;
    }

    @Override
    public boolean isInitialized() {
        return this.binding != null;
    }
}
