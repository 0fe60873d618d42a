/*
 * Splash screen that loads a large native ad, runs ProgressVisibilityRunnable on the binding after
 * six seconds and forwards taps on its root view to ModeClickListener. Two static flags record
 * whether the user is leaving. Back presses and ordinary pauses set exitRequested, while a pause
 * that follows a permission request clears it through permissionPending. When the first requested
 * permission is denied, it shows either a rationale dialog or a dialog that leads to the app
 * settings.
 */
package com.obmeren.camscan.pdf.document.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obmeren.camscan.pdf.document.R;

import app.ads.NativeAdHolder;

import app.callbacks.AppSettingsDialogListener;
import app.callbacks.FilesActivity;
import app.callbacks.ModeClickListener;
import app.callbacks.PermissionDialogListener;
import app.callbacks.ProgressVisibilityRunnable;

import app.ui.binding.SplashLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import util.DialogUtils;

public final class SplashActivity extends FilesActivity {
    /**
     * Static, so both flags outlive this activity instance and are shared with any code that reads
     * them.
     */
    public static boolean exitRequested;
    public static boolean permissionPending;
    public final Lazy binding = new SplashBindingHolder(this);

    @Override
    public void onCreate(Bundle ServiceManage) {
        super.onCreate(ServiceManage);

        SplashLayoutBinding binding1 = (SplashLayoutBinding) binding.getValue();
        NativeAdHolder holder = new NativeAdHolder(this);
        ShimmerFrameLayout shimmer = binding1.splash.splashShimmer;
        Intrinsics.checkNotNullExpressionValue(shimmer, "adLayout.splashShimmer");
        FrameLayout adView = binding1.splash.nativeAdContainer;
        Intrinsics.checkNotNullExpressionValue(adView, "adLayout.nativeAdContainerView");
        String adUnitId = getString(R.string.admob_native_splash);
        Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(R.string.admob_native_splash)");

        NativeAdHolder.loadNativeAd(holder, shimmer, adView, R.layout.large_nativead, adUnitId, null, null, 48);
        // Same cached binding as binding1, since the lazy holder returns it without new lookups;
        // it is posted on the main looper to run 6000 ms later.
        SplashLayoutBinding binding2 = (SplashLayoutBinding) binding.getValue();

        (new Handler(this.getMainLooper())).postDelayed(new ProgressVisibilityRunnable(binding2), 6000L);

        binding2.root.setOnClickListener(new ModeClickListener(this, 1));
    }

    @Override
    public void onBackPressed() {
        // Lets the back dispatcher handle the press first, then records that the user asked to
        // leave.
        getOnBackPressedDispatcher().onBackPressed();
        exitRequested = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause caused by the permission prompt consumes the pending flag and leaves
        // exitRequested false; any other pause marks an exit. Example: permissionPending set, then
        // pause, leaves both false; the next pause sets exitRequested true.
        if (permissionPending) {
            permissionPending = false;
            exitRequested = false;
        } else {
            exitRequested = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on a non-empty result whose first entry is not PERMISSION_GRANTED (0); an
        // empty array, as from a cancelled request, is ignored, and only the first permission is
        // checked.
        if (grantResults.length != 0 && grantResults[0] != 0) {

            // The rationale API used here exists only from API level 23.
            if (Build.VERSION.SDK_INT >= 23) {
                // When a rationale is due, the explanation dialog hands the same requestCode to
                // PermissionDialogListener. Otherwise, as after "don't ask again", the dialog
                // leads the user to the app settings.
                if (shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                    DialogUtils.showRationaleDialog(this, this.getString(R.string.allow_all_permissions), new PermissionDialogListener(this, requestCode));
                } else {
                    DialogUtils.showSettingsDialog(this, this.getString(R.string.allow_all_permissions), new AppSettingsDialogListener(this));
                }
            }
        }
    }

    public SplashActivity() {
        super(R.layout.splash_activity);
    }
}
