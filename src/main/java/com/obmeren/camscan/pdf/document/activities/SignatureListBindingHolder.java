/*
 * Lazily resolves and caches the ListLoadingBinding for an activity: the ad section, the header
 * toolbar, the RecyclerView and the progress bar. They are found in that order inside the
 * activity's inflated root view. The first missing view stops the lookups and is reported by
 * resource name in a NullPointerException; once built, the binding is reused.
 */
package com.obmeren.camscan.pdf.document.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmeren.camscan.pdf.document.R;

import app.ui.binding.HeaderBinding;
import app.ui.binding.ListLoadingBinding;
import app.ui.binding.SettingShimmerBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;

public final class SignatureListBindingHolder implements Lazy {
    public ViewBinding binding;
    public final FragmentActivity activity;

    public SignatureListBindingHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getValue() {
        ViewBinding current = this.binding;
        if (current == null) {
            View binding = ((ViewGroup) this.activity.findViewById(android.R.id.content)).getChildAt(0);
            Intrinsics.checkNotNullExpressionValue(binding, "findViewById<ViewGroup>(…id.content).getChildAt(0)");
            // id tracks the lookup in progress. Example: if pdfImagesRev is absent, the error
            // names pdfImagesRev even though the views before it were found.
            int id = R.id.adFrameLayoutLoad;
            View adView = ViewBindings.findChildViewById(binding, R.id.adFrameLayoutLoad);
            if (adView != null) {
                SettingShimmerBinding adLayout = SettingShimmerBinding.bind(adView);
                id = R.id.includeToolbar;
                View toolbarView = ViewBindings.findChildViewById(binding, R.id.includeToolbar);
                if (toolbarView != null) {
                    // The toolbar is an included layout bound through HeaderBinding, while the
                    // list and progress bar are cast directly.
                    HeaderBinding header = HeaderBinding.bind(toolbarView);
                    id = R.id.pdfImagesRev;
                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(binding, R.id.pdfImagesRev);
                    if (list != null) {
                        id = R.id.progressBar;
                        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(binding, R.id.progressBar);
                        if (progress != null) {
                            // The root is cast to ConstraintLayout; caching makes isInitialized
                            // true and lets later calls skip the lookups.
                            return this.binding = new ListLoadingBinding((ConstraintLayout) binding, adLayout, header, list, progress);
                        }
                    }
                }
            }
            String resourceName = binding.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return current;
    }

    @Override
    public boolean isInitialized() {
        return this.binding != null;
    }
}
