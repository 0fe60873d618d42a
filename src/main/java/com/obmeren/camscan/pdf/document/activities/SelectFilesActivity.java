/*
 * The screen shows a header, a start button and a native ad. The button is handed to
 * PdfPickClickListener, and the picker result goes to FileResultCallback, which reads objType. The
 * binding is built lazily from the activity_select_files layout root.
 */
package com.obmeren.camscan.pdf.document.activities;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obmeren.camscan.pdf.document.R;

import app.ads.NativeAdHolder;
import app.callbacks.FileResultCallback;
import app.callbacks.FilesActivity;
import app.callbacks.PdfPickClickListener;
import app.ui.binding.AdSplashBinding;
import app.ui.binding.ButtonScrollBinding;
import app.ui.binding.HeaderBinding;

/**
 * Lets the user pick a PDF with the system picker; FileResultCallback hands the picked file on
 * according to objType (the "obj" extra, "signature_files" for signing).
 */
public final class SelectFilesActivity extends FilesActivity {
    public static final int defaultTab = 0;
    public String objType;
    /**
     * Registered in a field initializer, so it runs during construction; AndroidX requires
     * launchers to be registered before the activity is started.
     */
    public ActivityResultLauncher<String[]> pickPdfLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), new FileResultCallback(this));
    public final ScreenBindingHolder<ButtonScrollBinding> binding = new ScreenBindingHolder<ButtonScrollBinding>(this) {
        @Override
        protected ButtonScrollBinding bind(View root) {
            return new ButtonScrollBinding((ConstraintLayout) root, AdSplashBinding.bind(find(root, R.id.ad_layout)),
                    find(root, R.id.title), find(root, R.id.icon), HeaderBinding.bind(find(root, R.id.headerLayout)),
                    find(root, R.id.scrollView), find(root, R.id.startButton));
        }
    };

    public SelectFilesActivity() {
        // The layout id goes to the FilesActivity constructor; it is the layout whose root the
        // binding reads under android.R.id.content.
        super(R.layout.activity_select_files);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the intent has no "obj" extra, so objType may be null.
        // It is set before the button is wired, so a pick always sees it.
        objType = getIntent().getStringExtra("obj");
        // This must come after super.onCreate, because getValue binds the first child of the
        // content frame, which exists only once the layout is set.
        ButtonScrollBinding select = binding.getValue();
        select.header.backButton.setOnClickListener(view -> onBackPressed());
        select.header.headerText.setText(R.string.screen_select_pdf);
        select.button.setOnClickListener(new PdfPickClickListener(this));
        NativeAdHolder.loadNativeAd(new NativeAdHolder(this), select.splash.splashShimmer, select.splash.nativeAdContainer,
                R.layout.large_nativead, getString(R.string.screen_native_ad), null, null, 48);
    }
}
