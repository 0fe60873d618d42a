/*
 * Shows a "more options" screen with a header, a native ad and two cards that send the user to
 * further actions. onCreate takes its views from a CardPairBinding that BindingProvider builds
 * from the inflated layout on first use and then caches. The header back button goes to
 * BackPressClickListener, one card goes to SelectFilesClickListener, and the other goes to
 * ModeClickListener with mode 0. The layout id given to the constructor is the one whose views the
 * provider looks up.
 */
package com.obmeren.camscan.pdf.document.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.obmeren.camscan.pdf.document.R;

import app.ads.NativeAdHolder;

import androidx.viewbinding.ViewBinding;

import app.callbacks.BackPressClickListener;
import app.callbacks.FilesActivity;
import app.callbacks.ModeClickListener;
import app.callbacks.SelectFilesClickListener;

import app.ui.binding.AdSplashBinding;
import app.ui.binding.CardPairBinding;
import app.ui.binding.HeaderBinding;

import kotlin.Lazy;

import androidx.viewbinding.ViewBindings;

public final class MoreOptionsActivity extends FilesActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Builds the CardPairBinding on the first getValue and returns the same object after that.
     */
    public final Lazy bindingProvider = new BindingProvider(this);
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CardPairBinding mainBinding = (CardPairBinding) bindingProvider.getValue();
        mainBinding.header.backButton.setOnClickListener(new BackPressClickListener(this));
        mainBinding.header.headerText.setText(this.getString(R.string.more_options));
        // Returns the binding already cached by the call above, so no views are looked up again.
        mainBinding = (CardPairBinding) bindingProvider.getValue();
        NativeAdHolder nativeAdHolder = new NativeAdHolder(this);
        ShimmerFrameLayout shimmerFrameLayout = mainBinding.splash.splashShimmer;
        FrameLayout frameLayout = mainBinding.splash.nativeAdContainer;
        String string = this.getResources().getString(R.string.admob_native_more);
        // Loads a large native ad into the ad include's shimmer and container using this screen's
        // ad unit string.
        NativeAdHolder.loadNativeAd(nativeAdHolder, shimmerFrameLayout, frameLayout, R.layout.large_nativead, string, null, null, 48);
        mainBinding.secondCard.setOnClickListener(new SelectFilesClickListener(this));
        // ModeClickListener gets 0 as its mode argument, the same value that MergeActivity gives
        // its header listener.
        mainBinding.firstCard.setOnClickListener(new ModeClickListener(this, 0));
        
    }
    
    public MoreOptionsActivity() {
        super(R.layout.activity_more_options);
    }
    
    /**
     * Looks up five views under the layout root, in order: ad include, inner constraint layout,
     * header include, merge card and signature card. It builds CardPairBinding only when all five
     * are found.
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
                int missingId = R.id.ad_layout;
                // missingId is updated before each lookup, so a failure reports the first id in
                // this order that is not found.
                if ((child = ViewBindings.findChildViewById(view, R.id.ad_layout)) != null) {
                    AdSplashBinding ad = AdSplashBinding.bind(child);
                    missingId = R.id.constraintLayout3;
                    if ((child = ViewBindings.findChildViewById(view, R.id.constraintLayout3)) != null) {
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) child;
                        missingId = R.id.include4;
                        if ((child = ViewBindings.findChildViewById(view, R.id.include4)) != null) {
                            HeaderBinding include4 = HeaderBinding.bind(child);
                            missingId = R.id.mergeCard;
                            if ((child = ViewBindings.findChildViewById(view, R.id.mergeCard)) != null) {
                                MaterialCardView mergeCard = (MaterialCardView) child;
                                missingId = R.id.signatureCard;
                                if ((child = ViewBindings.findChildViewById(view, R.id.signatureCard)) != null) {
                                    // The root is cast to ConstraintLayout, and the last view
                                    // found, the signature card, is passed directly as the final
                                    // argument.
                                    this.binding = new CardPairBinding((ConstraintLayout) view, ad, constraintLayout3, include4, mergeCard, (MaterialCardView) child);
                                    return this.binding;
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. The message carries the resource
                // name of that id.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return this.binding;
        }

        @Override
        public boolean isInitialized() {
            // True only after a getValue call that completed every lookup.
            return this.binding != null;
        }
        
        public BindingProvider(FragmentActivity activity) {
            this.activity = activity;
        }
    }
}
