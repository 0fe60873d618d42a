/*
 * Shows one PDF file whose path and display name come from the starting intent's "path" and "name"
 * extras. The name becomes the header title, a small native ad is loaded into the ad section, and
 * a blank path shows a toast instead of opening anything. For any other path, the PDFView is set
 * up through its Configurator and then load() is called. The activity itself receives the load and
 * error callbacks. Views come from a PdfViewBinding that BindingProvider builds once from the
 * inflated layout.
 */
package com.obmeren.camscan.pdf.document.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.card.MaterialCardView;
import com.obmeren.camscan.pdf.document.R;

import app.ads.NativeAdLoader;

import androidx.viewbinding.ViewBinding;

import app.callbacks.FilesActivity;
import app.callbacks.FinishClickListener;

import app.ui.binding.HeaderBinding;
import app.ui.binding.PdfViewBinding;
import app.ui.binding.SettingShimmerBinding;

import com.github.barteksc.pdfviewer.util.FitPolicy;

import kotlin.Lazy;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import kotlin.text.CharsKt;

import androidx.viewbinding.ViewBindings;

public final class PdfViewerActivity extends FilesActivity implements OnLoadCompleteListener, OnErrorListener {
    public static final int DEFAULT_FLAG = 0;
    public final Lazy bindingProvider = new BindingProvider(this);
    /**
     * Empty until onCreate reads the intent, and replaced there.
     */
    public String filePath = "";
    public String fileName = "";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PdfViewBinding mainBinding = (PdfViewBinding) bindingProvider.getValue();
        Intent intent1 = this.getIntent();
        // getStringExtra returns null for a missing extra, and String.valueOf turns null into the
        // text "null". These fields are therefore never null after this point.
        this.filePath = String.valueOf(intent1.getStringExtra("path"));
        this.fileName = String.valueOf(intent1.getStringExtra("name"));
        mainBinding.header.backButton.setOnClickListener(new FinishClickListener(this));
        mainBinding.header.headerText.setText(this.fileName);
        ShimmerFrameLayout shimmerFrameLayout = mainBinding.adSection.shimmer;
        MaterialCardView materialCardView = mainBinding.adSection.adCard;
        // Loads a small native ad into the ad card, using the home screen's ad unit string and its
        // shimmer placeholder.
        String string = this.getResources().getString(R.string.admob_native_home);
        NativeAdLoader.loadNativeAd(this, shimmerFrameLayout, R.layout.native_ad_new_small_design, materialCardView, string);
        
        // The path is blank when it is empty or holds only whitespace
        boolean blank = true;
        // Stops at the first character that is not whitespace. For "  " the loop ends with blank
        // still true, while for " a" it sets blank to false at index 1.
        for (int index = 0; index < this.filePath.length(); index++) {
            if (!CharsKt.isWhitespace(this.filePath.charAt(index))) {
                blank = false;
                break;
            }
        }
        if (blank) {
            // Only the toast is shown here, so the viewer is left without a document.
            Toast.makeText(this.getApplicationContext(), "Fail to Load ", 0).show();
        } else {
            File file = new File(this.filePath);
            PDFView pdfView = mainBinding.pdfView;
            pdfView.useBestQuality(true);
            // Zoom is limited to the range 0.5 to 5.0, with 2.0 as the middle level.
            pdfView.setMinZoom(0.5F);
            mainBinding.pdfView.setMidZoom(2.0F);
            mainBinding.pdfView.setMaxZoom(5.0F);
            PDFView viewer = mainBinding.pdfView;
            // The path is wrapped in a file URI, so it must be a local file path and not a content
            // URI.
            Uri uri = Uri.fromFile(file);
            PDFView.Configurator configurator = viewer.fromUri(uri);
            // Opening starts on page 0, the first page. Each page is scaled to fit the view's
            // width.
            configurator.defaultPage(0);
            configurator.enableAnnotationRendering(true);
            configurator.scrollHandle(new DefaultScrollHandle(this.getApplicationContext()));
            configurator.spacing(5);
            configurator.enableAntialiasing(true);
            configurator.pageFling(true);
            configurator.enableAntialiasing(true);
            configurator.autoSpacing(true);
            configurator.pageFitPolicy(FitPolicy.WIDTH);
            configurator.pageFling(true);
            configurator.nightMode(false);
            // This activity is the load and error listener; a failed load shows "Fail to Load " as a
            // blank path does.
            configurator.onLoad(this);
            configurator.onError(this);
            // The viewer starts loading only when load() is called, after all the settings above.
            configurator.load();
        }
        
    }
    
    public PdfViewerActivity() {
        super(R.layout.pdf_viewer_activity);
    }
    
    /**
     * Called when the document finishes loading. It ignores the reported value and does nothing.
     */
    @Override
    public void loadComplete(int page) {
    }
    
    /**
     * The Throwable is discarded. The user sees only the toast, and the cause is neither logged
     * nor shown.
     */
    @Override
    public void onError(Throwable t) {
        Toast.makeText(this.getApplicationContext(), "Fail to Load ", 0).show();
    }
    
    /**
     * Builds PdfViewBinding from three lookups under the layout root: the ad include, the header
     * include and the PDFView. It stores the binding so later calls skip the lookups.
     */
    public static final class BindingProvider implements Lazy {
        public ViewBinding binding;
        public final FragmentActivity activity;
        
        @Override
        public Object getValue() {
            if (this.binding == null) {
                View view = ((ViewGroup) activity.findViewById(16908290)).getChildAt(0);
                View child;
                // Id of the view being looked up, reported if it is missing
                int missingId = R.id.adFrameLayoutLoad;
                // missingId is set before each lookup, so the exception below names the first of
                // the three views that is not found.
                if ((child = ViewBindings.findChildViewById(view, R.id.adFrameLayoutLoad)) != null) {
                    SettingShimmerBinding adFrameLayoutLoad = SettingShimmerBinding.bind(child);
                    missingId = R.id.include8;
                    if ((child = ViewBindings.findChildViewById(view, R.id.include8)) != null) {
                        HeaderBinding include = HeaderBinding.bind(child);
                        missingId = R.id.pdfView;
                        if ((child = ViewBindings.findChildViewById(view, R.id.pdfView)) != null) {
                            PDFView pdfView = (PDFView) child;
                            // The root is cast to ConstraintLayout. The binding is stored only
                            // after all three views are found.
                            this.binding = new PdfViewBinding((ConstraintLayout) view, adFrameLayoutLoad, include, pdfView);
                            return this.binding;
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return this.binding;
        }

        @Override
        public boolean isInitialized() {
            // Stays false if getValue threw, because the binding is assigned only on full success.
            return this.binding != null;
        }
        
        public BindingProvider(FragmentActivity activity) {
            this.activity = activity;
        }
    }
}
