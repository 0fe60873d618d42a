/*
 * Implements kotlin.Lazy to build a DrawSignatureBinding once from the activity's inflated content
 * view. getValue looks up each required child by ID, with one nested check per view, and caches
 * the finished binding so that later calls return the same object. isInitialized reports whether
 * that cache is filled. A missing view stops the build with a NullPointerException that names the
 * resource ID that was not found.
 */
package com.obmeren.camscan.pdf.document.activities;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obmeren.camscan.pdf.document.R;

import androidx.viewbinding.ViewBinding;
import databinding.DrawSignatureBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.SettingShimmerBinding;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

// Binds the activity's content view to DrawSignatureBinding on first access.
public final class BindingLazy implements Lazy {
    public final FragmentActivity activity;

    /**
     * Stays null until a lookup succeeds. A failed lookup throws before this is assigned, so the
     * next getValue call starts over.
     */
    public ViewBinding binding;

    public BindingLazy(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getValue() {
        ViewBinding cached = this.binding;
        if (cached != null) {
            return cached;
        }
        // The first child of android.R.id.content is taken as the layout root and is later cast to
        // ConstraintLayout. If no content view has been set yet, getChildAt(0) yields null and the
        // Kotlin check below throws.
        View childAt = ((ViewGroup) this.activity.findViewById(android.R.id.content)).getChildAt(0);
        Intrinsics.checkNotNullExpressionValue(childAt, "findViewById<ViewGroup>(\u2026id.content).getChildAt(0)");

        // The shimmer include is checked outside the missingId chain, so its absence is reported
        // by the throw at the end.
        View adFrameView = ViewBindings.findChildViewById(childAt, R.id.adFrameLayoutLoad);
        if (adFrameView != null) {
            SettingShimmerBinding shimmerBinding = SettingShimmerBinding.bind(adFrameView);
            // missingId is moved on just before each lookup, so a failed check still names that
            // view. For example, if cardView is absent, the message carries the cardView resource
            // name.
            int missingId = R.id.addSignatureTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(childAt, R.id.addSignatureTitle);
            if (textView != null) {
                missingId = R.id.cardView;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(childAt, R.id.cardView);
                if (materialCardView != null) {
                    missingId = R.id.doneSignatureBtn;
                    FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(childAt, R.id.doneSignatureBtn);
                    if (floatingActionButton != null) {
                        missingId = R.id.includeToolbar;
                        View toolbarView = ViewBindings.findChildViewById(childAt, R.id.includeToolbar);
                        if (toolbarView != null) {
                            HeaderBinding toolbarBinding = HeaderBinding.bind(toolbarView);
                            missingId = R.id.resetSignatureBtn;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(childAt, R.id.resetSignatureBtn);
                            if (imageView != null) {
                                missingId = R.id.signaturePad;
                                SignaturePad signaturePad = (SignaturePad) ViewBindings.findChildViewById(childAt, R.id.signaturePad);
                                if (signaturePad != null) {
                                    // All lookups have passed, so the binding is cached before it
                                    // is returned.
                                    DrawSignatureBinding drawSignatureBinding = new DrawSignatureBinding((ConstraintLayout) childAt, shimmerBinding, textView, materialCardView, floatingActionButton, toolbarBinding, imageView, signaturePad);
                                    this.binding = drawSignatureBinding;
                                    return drawSignatureBinding;
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup after the shimmer frame fails. getResourceName turns the int
            // ID into a readable name for the message.
            String resourceName = childAt.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        int adFrameLayoutId = R.id.adFrameLayoutLoad;
        String resourceName2 = childAt.getResources().getResourceName(adFrameLayoutId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    @Override
    public boolean isInitialized() {
        return binding != null;
    }
}
