/*
 * Prepares the main screen for a native ad and starts loading it. It hides the content containers
 * through the binding, then passes the shimmer container, the ad card and the home ad unit id to
 * NativeAdLoader.loadNativeAd with a large native layout.
 */
package app.callbacks;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.obmeren.camscan.pdf.document.R;
import com.obmeren.camscan.pdf.document.activities.MainActivity;

import app.ads.NativeAdLoader;
import app.ui.binding.MainScreenBinding;

import extensions.ViewExtensions;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadRunnable implements Runnable {
    public final MainScreenBinding binding;
    public final MainActivity activity;

    public NativeAdLoadRunnable(MainScreenBinding mainScreenBinding, MainActivity mainActivity) {
        this.binding = mainScreenBinding;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainScreenBinding mainScreenBinding = this.binding;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainScreenBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Four containers are hidden before the load starts. ShowContentRunnable later shows
        // three of them again, but not bottomLayout.
        ConstraintLayout bottomLayout = mainScreenBinding.content.bottomLayout;
        Intrinsics.checkNotNullExpressionValue(bottomLayout, "contentMain.contentMainParent");
        ViewExtensions.hide(bottomLayout);
        ConstraintLayout topLayout = mainScreenBinding.content.topLayout;
        Intrinsics.checkNotNullExpressionValue(topLayout, "contentMain.constraintLayout2");
        ViewExtensions.hide(topLayout);
        // The root of the shimmer card is hidden here even though its shimmer and card children
        // are what the loader is given.
        ConstraintLayout nativeRoot = mainScreenBinding.content.shimmerCard.root;
        Intrinsics.checkNotNullExpressionValue(nativeRoot, "contentMain.includeNative.root");
        ViewExtensions.hide(nativeRoot);
        ScrollView scrollView = mainScreenBinding.scrollView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "contentScroll");
        ViewExtensions.hide(scrollView);
        // The shimmer layout and card view are passed on as they are, and their visibility is not
        // changed here.
        ShimmerFrameLayout shimmerFrameLayout = mainScreenBinding.content.shimmerCard.shimmer;
        Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "contentMain.includeNative.shimmerContainerSetting");
        MaterialCardView materialCardView = mainScreenBinding.content.shimmerCard.cardView;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "contentMain.includeNative.adFrameLayout");
        // The ad unit id is read from the admob_native_home string resource on each run, not
        // cached.
        String string = mainActivity.getResources().getString(R.string.admob_native_home);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.admob_native_home)");
        // Loading starts only after all four hides, so the containers are already hidden when the
        // loader begins.
        NativeAdLoader.loadNativeAd(mainActivity, shimmerFrameLayout, R.layout.native_ad_large_for_index, materialCardView, string);
    }
}
