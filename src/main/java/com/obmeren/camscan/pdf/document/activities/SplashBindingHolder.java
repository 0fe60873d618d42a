/*
 * Lazily resolves and caches the SplashLayoutBinding: the included ad layout, the get-started
 * container, a guideline, the splash image and the circular progress bar. They are searched in
 * that order inside the activity's root view. The first missing view aborts with a
 * NullPointerException naming its resource. A successful lookup is stored, so later getValue calls
 * return it directly and isInitialized turns true.
 */
package com.obmeren.camscan.pdf.document.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.obmeren.camscan.pdf.document.R;

import app.ui.binding.AdSplashBinding;
import app.ui.binding.SplashLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;

public final class SplashBindingHolder implements Lazy {
    public ViewBinding binding;
    public final FragmentActivity activity;

    public SplashBindingHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getValue() {
        ViewBinding current = this.binding;
        if (current == null) {
            // The root is the inflated layout under android.R.id.content, so the activity's layout
            // must be in place before the first call; it is cast to ConstraintLayout when the
            // binding is built.
            View root = ((ViewGroup) this.activity.findViewById(android.R.id.content)).getChildAt(0);
            Intrinsics.checkNotNullExpressionValue(root, "findViewById<ViewGroup>(…id.content).getChildAt(0)");
            // id follows each lookup so the error names the first view not found. Example: if
            // ad_layout and getStartedBtn exist but guidline does not, the message names guidline.
            int id = R.id.ad_layout;
            View adView = ViewBindings.findChildViewById(root, R.id.ad_layout);
            if (adView != null) {
                // ad_layout is an included layout, so it is bound through AdSplashBinding instead
                // of being cast.
                AdSplashBinding splash = AdSplashBinding.bind(adView);
                id = R.id.getStartedBtn;
                ConstraintLayout getStartedBtn = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.getStartedBtn);
                if (getStartedBtn != null) {
                    id = R.id.guidline;
                    Guideline guidline = (Guideline) ViewBindings.findChildViewById(root, R.id.guidline);
                    if (guidline != null) {
                        id = R.id.imagesplash;
                        ImageView imagesplash = (ImageView) ViewBindings.findChildViewById(root, R.id.imagesplash);
                        if (imagesplash != null) {
                            id = R.id.progressCircular;
                            ProgressBar progressCircular = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressCircular);
                            if (progressCircular != null) {
                                // Caches while returning; every view is non-null at this point, so
                                // the lookups run once per holder.
                                return this.binding = new SplashLayoutBinding((ConstraintLayout) root, splash, getStartedBtn, guidline, imagesplash, progressCircular);
                            }
                        }
                    }
                }
            }
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return current;
    }

    @Override
    public boolean isInitialized() {
        return this.binding != null;
    }
}
