/*
 * Builds the screen where the user chooses PDF files, sees them in a vertical list they can
 * reorder by dragging, and sees a native ad above the content. onCreate gets every view through a
 * binding that BindingProvider builds on first use and then keeps. It wires the header and the two
 * select buttons to listener classes, and connects selectedFiles, ReorderFilesAdapter and an
 * ItemTouchHelper. pickFiles opens the system picker, and the result goes to a ResultHandler
 * created with this activity and 2. The binding looks views up under the inflated layout, so it is
 * first asked for after super.onCreate.
 */
package com.obmeren.camscan.pdf.document.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.obmeren.camscan.pdf.document.R;

import app.files.adapter.ReorderFilesAdapter;

import app.ads.NativeAdHolder;

import androidx.viewbinding.ViewBinding;

import app.callbacks.FilesActivity;
import app.callbacks.MergeBackClickListener;
import app.callbacks.MergeOrSignatureClickListener;
import app.callbacks.MergeRefreshClickListener;
import app.callbacks.MergeStartClickListener;

import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.binding.AdSplashBinding;
import app.ui.binding.CreatePdfHeaderBinding;
import databinding.MergeBinding;
import app.ui.binding.SettingShimmerBinding;

import kotlin.Lazy;

import java.util.ArrayList;
import java.util.List;

import models.FileItem;

import results.ResultHandler;

import helper.ReorderCallback;

import androidx.viewbinding.ViewBindings;

public final class MergeActivity extends FilesActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Holds the binding once it is built. Every getBinding call after the first returns the same
     * instance.
     */
    public final Lazy bindingProvider = new BindingProvider(this);
    
    /**
     * The first call runs the view lookups in BindingProvider.getValue and may throw if a view is
     * missing. Later calls return the cached binding.
     */
    public final MergeBinding getBinding() {
        return (MergeBinding) this.bindingProvider.getValue();
    }
    
    /**
     * Stays null until onCreate creates it, so code that uses it must run after onCreate.
     */
    public ReorderFilesAdapter adapter2;
    /**
     * The adapter in onCreate is given this same list instance, and it is emptied at each
     * creation.
     */
    public final List<FileItem> selectedFiles = new ArrayList();
    
    // Launches the document picker opened by pickFiles
    public final ActivityResultLauncher<Intent> filePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this, 2));
    
    
    /**
     * Asks for content of type application/pdf, sets the ALLOW_MULTIPLE extra so several files can
     * be chosen at once, and starts the picker with no launch options.
     */
    public final void pickFiles() {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.setAction("android.intent.action.GET_CONTENT");
        filePicker.launch(intent, null);
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MergeBinding b = this.getBinding();
        NativeAdHolder nativeAdHolder = new NativeAdHolder(this);
        ShimmerFrameLayout shimmerFrameLayout = b.adLayout.splashShimmer;
        FrameLayout frameLayout = b.adLayout.nativeAdContainer;
        String string = getResources().getString(R.string.admob_native_ad_merge);
        // Fills the shimmer and container from the ad_layout include with a large native ad layout
        // and the merge screen's ad unit string. The last three arguments are passed as given.
        NativeAdHolder.loadNativeAd(nativeAdHolder, shimmerFrameLayout, frameLayout, R.layout.large_nativead, string, null, null, 48);
        b.include7.headerText.setText(this.getString(R.string.merge));
        b.include7.backButton.setOnClickListener(new MergeBackClickListener(this));
        b.include7.createPdfFiles.setImageResource(R.drawable.ic_done_check_mark_white);
        // The header's action icon is switched to a check mark, and its taps go to
        // MergeOrSignatureClickListener with mode 0.
        b.include7.createPdfFiles.setOnClickListener(new MergeOrSignatureClickListener(this, 0));
        // Clears the list before the adapter wraps it, so the list starts empty each time the
        // screen is created.
        selectedFiles.clear();

        RecyclerView rc = b.mainRecyclerView;
        rc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rc.setNestedScrollingEnabled(false);
        // Tells the RecyclerView that its own size does not change when the adapter contents
        // change.
        rc.setHasFixedSize(true);
        
        this.adapter2 = new ReorderFilesAdapter(this, this.selectedFiles);
        
        // Drag gestures on the list go through ReorderCallback, which works on adapter2. The
        // adapter must therefore exist before this line runs.
        ItemTouchHelper i = new ItemTouchHelper(new ReorderCallback(adapter2));
        i.attachToRecyclerView(rc);
        
        
        rc.setAdapter(this.adapter2);
        // The first-time select button and the add-more button each get their own listener, and
        // each listener receives this activity.
        b.selectFiles.setOnClickListener(new MergeStartClickListener(this));
        b.addMoreFiles.setOnClickListener(new MergeRefreshClickListener(this));
    }
    
    /**
     * Hands the layout id to the superclass, which inflates the layout that BindingProvider later
     * searches.
     */
    public MergeActivity() {
        super(R.layout.activity_merging);
    }
    
    
    /**
     * Implements kotlin Lazy by hand. The first getValue builds MergeBinding from the inflated
     * views, and later calls return the stored instance.
     */
    public static final class BindingProvider implements Lazy {
        public ViewBinding binding;
        public final FragmentActivity activity;
        
        @Override
        public Object getValue() {
            if (this.binding == null) {
                // The root of the layout is taken as the first child of the view container found
                // by that id, and it is cast to ConstraintLayout below.
                View view = ((ViewGroup) activity.findViewById(16908290)).getChildAt(0);
                View _id;
                // Id of the view being looked up, reported if it is missing
                int missingId = R.id.adFrameLayoutLoad;
                // Each lookup first sets missingId, and the lookups run in a nested chain. The
                // first view that is not found skips all later lookups and falls through to the
                // throw. For example, if mergeText is absent, missingId is R.id.mergeText and the
                // message names that resource.
                if ((_id = ViewBindings.findChildViewById(view, R.id.adFrameLayoutLoad)) != null) {
                    SettingShimmerBinding adFrameLayoutLoad = SettingShimmerBinding.bind(_id);
                    missingId = R.id.ad_layout;
                    if ((_id = ViewBindings.findChildViewById(view, R.id.ad_layout)) != null) {
                        AdSplashBinding ad = AdSplashBinding.bind(_id);
                        missingId = R.id.addMoreFiles;
                        if ((_id = ViewBindings.findChildViewById(view, R.id.addMoreFiles)) != null) {
                            ExtendedFloatingActionButton addMoreFiles = (ExtendedFloatingActionButton) _id;
                            missingId = R.id.imageView19;
                            if ((_id = ViewBindings.findChildViewById(view, R.id.imageView19)) != null) {
                                ImageView imageView19 = (ImageView) _id;
                                missingId = R.id.include7;
                                if ((_id = ViewBindings.findChildViewById(view, R.id.include7)) != null) {
                                    CreatePdfHeaderBinding include7 = CreatePdfHeaderBinding.bind(_id);
                                    missingId = R.id.mainRecyclerView;
                                    if ((_id = ViewBindings.findChildViewById(view, R.id.mainRecyclerView)) != null) {
                                        RecyclerView mainRecyclerView = (RecyclerView) _id;
                                        missingId = R.id.mergeText;
                                        if ((_id = ViewBindings.findChildViewById(view, R.id.mergeText)) != null) {
                                            TextView mergeText = (TextView) _id;
                                            // The same root view is passed twice to MergeBinding,
                                            // once as the binding root and once as the rootLayout
                                            // field.
                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                            missingId = R.id.selectFiles;
                                            if ((_id = ViewBindings.findChildViewById(view, R.id.selectFiles)) != null) {
                                                Button selectFiles = (Button) _id;
                                                missingId = R.id.selectPdfFilesLayout;
                                                if ((_id = ViewBindings.findChildViewById(view, R.id.selectPdfFilesLayout)) != null) {
                                                    ScrollView selectPdfFilesLayout = (ScrollView) _id;
                                                    this.binding = new MergeBinding(rootLayout, adFrameLayoutLoad, ad, addMoreFiles, imageView19, include7, mainRecyclerView, mergeText, rootLayout, selectFiles, selectPdfFilesLayout);
                                                    return this.binding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Turns the id of the first missing view into its full resource name for the
                // exception message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return this.binding;
        }

        @Override
        public boolean isInitialized() {
            // Stays false after a getValue call that threw, because binding is assigned only when
            // every lookup succeeds.
            return this.binding != null;
        }
        
        public BindingProvider(FragmentActivity activity) {
            this.activity = activity;
        }
    }
}
