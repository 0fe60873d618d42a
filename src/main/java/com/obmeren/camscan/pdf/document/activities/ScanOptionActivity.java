package com.obmeren.camscan.pdf.document.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obmeren.camscan.pdf.document.R;

import app.ads.NativeAdHolder;
import app.callbacks.AppSettingsClickListener;
import app.callbacks.FilesActivity;
import app.callbacks.GalleryOpenClickListener;
import app.callbacks.PermissionRequestClickListener;
import app.callbacks.ScanOptionBackClickListener;
import app.ui.binding.AdSplashBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.ScrollCardsBinding;
import util.DialogUtils;
import utils.AppConstants;

/**
 * Starts a scan: the camera card opens the camera once the scan permissions are granted (asked
 * for with request code 300), the gallery card opens the scanned result screen in gallery mode.
 */
public final class ScanOptionActivity extends FilesActivity {
    public static final int defaultTab = 0;
    public final ScreenBindingHolder<ScrollCardsBinding> binding = new ScreenBindingHolder<ScrollCardsBinding>(this) {
        @Override
        protected ScrollCardsBinding bind(View root) {
            return new ScrollCardsBinding((ConstraintLayout) root, AdSplashBinding.bind(find(root, R.id.ad_layout)),
                    find(root, R.id.cameraCard), find(root, R.id.galleryCard), HeaderBinding.bind(find(root, R.id.headerLayout)),
                    find(root, R.id.scrollViewMain), find(root, R.id.textView));
        }
    };

    public ScanOptionActivity() {
        super(R.layout.activity_scan_option);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollCardsBinding cards = binding.getValue();
        cards.header.backButton.setOnClickListener(new ScanOptionBackClickListener(this));
        cards.header.headerText.setText(R.string.screen_scan);
        // The first card is the camera and the second is the gallery.
        cards.firstCard.setOnClickListener(view -> openCamera());
        cards.secondCard.setOnClickListener(new GalleryOpenClickListener(this));
        NativeAdHolder.loadNativeAd(new NativeAdHolder(this), cards.splash.splashShimmer, cards.splash.nativeAdContainer,
                R.layout.large_nativead, getString(R.string.screen_native_ad), null, null, 48);
    }

    /**
     * Opens the camera when every permission in AppConstants.PERMISSIONS is granted, otherwise
     * asks for them.
     */
    public void openCamera() {
        // One missing permission is enough to request the whole array again. Permissions already
        // granted come back granted without a prompt.
        for (String permission : AppConstants.PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // 300 must match the request code checked in onRequestPermissionsResult.
                requestPermissions(AppConstants.PERMISSIONS, 300);
                return;
            }
        }
        startActivity(new Intent(this, ScanCameraActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as with a cancelled request, is ignored.
        if (requestCode != 300 || grantResults.length == 0) {
            return;
        }
        // The first denied permission decides which dialog appears; later entries are not looked
        // at.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // While a rationale may still be shown the request can be retried; otherwise the
                // user is sent to the app settings.
                String message = getString(R.string.allow_all_permissions);
                if (shouldShowRequestPermissionRationale(permissions[i])) {
                    DialogUtils.showRationaleDialog(this, message, new PermissionRequestClickListener(this));
                } else {
                    DialogUtils.showSettingsDialog(this, message, new AppSettingsClickListener(this));
                }
                return;
            }
        }
        // Every permission was granted, so the camera opens just as a direct tap would open it.
        startActivity(new Intent(this, ScanCameraActivity.class));
    }
}
