package app.callbacks;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.obmeren.camscan.pdf.document.R;
import com.obmeren.camscan.pdf.document.activities.MainActivity;

import app.ads.NativeAdLoader;
import app.ui.binding.MainScreenBinding;

import nc.c_2;

/**
 * Prepares the home screen for a native ad, then starts loading one into the ad slot.
 */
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
        c_2.j(mainScreenBinding, "$this_apply");
        c_2.j(mainActivity, "this$0");
        // Four containers go through c_2.e before the load starts. ShowContentRunnable later sets
        // three of them back with c_2.d, but not contentMainParent.
        ConstraintLayout constraintLayout = mainScreenBinding.contentMain.contentMainParent;
        c_2.i(constraintLayout, "contentMain.contentMainParent");
        c_2.e(constraintLayout);
        ConstraintLayout constraintLayout2 = mainScreenBinding.contentMain.constraintLayout2;
        c_2.i(constraintLayout2, "contentMain.constraintLayout2");
        c_2.e(constraintLayout2);
        ConstraintLayout constraintLayout3 = mainScreenBinding.contentMain.includeNative.root;
        c_2.i(constraintLayout3, "contentMain.includeNative.root");
        c_2.e(constraintLayout3);
        ScrollView scrollView = mainScreenBinding.contentScroll;
        c_2.i(scrollView, "contentScroll");
        c_2.e(scrollView);
        // The shimmer placeholder and the card frame are handed to the loader, which fills the
        // card when the ad arrives.
        ShimmerFrameLayout shimmerFrameLayout = mainScreenBinding.contentMain.includeNative.shimmerContainerSetting;
        c_2.i(shimmerFrameLayout, "contentMain.includeNative.shimmerContainerSetting");
        MaterialCardView materialCardView = mainScreenBinding.contentMain.includeNative.adFrameLayout;
        c_2.i(materialCardView, "contentMain.includeNative.adFrameLayout");
        // The ad unit id comes from a string resource, so it can change per build without touching
        // code.
        String string = mainActivity.getResources().getString(R.string.admob_native_home);
        c_2.i(string, "resources.getString(R.string.admob_native_home)");
        NativeAdLoader.load(mainActivity, shimmerFrameLayout, R.layout.native_ad_large_for_index, materialCardView, string);
    }
}
