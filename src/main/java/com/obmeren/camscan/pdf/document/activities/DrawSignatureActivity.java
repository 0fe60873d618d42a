/*
 * Hosts the screen where a signature is drawn. The layout ID goes to the FilesActivity
 * constructor, and the views are reached through a BindingLazy that resolves them on first use.
 * onCreate starts a native ad in the shimmer card, sets up the header's back button and title, and
 * passes the binding plus this activity to separate listeners for reset and done. As a
 * MaterialIntroListener, it receives the ID of a dismissed intro hint and picks the next hint to
 * show.
 */
package com.obmeren.camscan.pdf.document.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obmeren.camscan.pdf.document.R;

import app.ads.NativeAdLoader;
import ui.BackClickListener;
import ui.DoneClickListener;
import app.callbacks.FilesActivity;
import ui.ResetClickListener;
import databinding.DrawSignatureBinding;
import app.ui.binding.HeaderBinding;

import kotlin.Lazy;

import helpers.Utils;
import kotlin.jvm.internal.Intrinsics;

import co.mobiwise.materialintro.animation.MaterialIntroListener;

public final class DrawSignatureActivity extends FilesActivity implements MaterialIntroListener {

    /**
     * This is not resolved at construction. The first binding() call, in onCreate after
     * super.onCreate, performs the view lookups.
     */
    public final Lazy binding = new BindingLazy(this);

    /**
     * Static, so the bitmap outlives this activity instance and is shared by every instance in the
     * process.
     */
    public static Bitmap savedSignature = null;
    /** The bitmap handed over from the drawing screen and not yet placed as a sticker. */
    public static Bitmap pendingSignature;
    public Bitmap signaturePic = null;

    public DrawSignatureActivity() {
        super(R.layout.draw_signature_activity);
    }

    /**
     * Every call goes through the Lazy, so only the first one does the findViewById work and later
     * calls return the cached binding.
     */
    public final DrawSignatureBinding binding() {
        return (DrawSignatureBinding) binding.getValue();
    }

    // Chains the intro hints: once one is dismissed, the next one is shown.
    @Override
    public void onUserClicked(String str) {
        if (str != null) {
            // The hash is switched on first and then confirmed with equals, because different
            // strings can share a hash. A string whose hash matches but whose text differs falls
            // through and shows nothing.
            int hashCode = str.hashCode();
            if (hashCode != -331917530) {
                if (hashCode == 2138468 && str.equals("Draw")) {

                    FloatingActionButton floatingActionButton = binding().doneSignatureButton;
                    Intrinsics.checkNotNullExpressionValue(floatingActionButton, "binding.doneSignatureBtn");
                    // The ID "doneSignatureBtn" passed here is the string that the outer else
                    // branch matches, which leads on to the reset hint.
                    Utils.showIntro(this,floatingActionButton,"doneSignatureBtn", "click here to save your signature", false,this);
                }
                else if (hashCode == 78851375 && str.equals("Reset")) {
                    ImageView imageView = binding().resetSignatureButton;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.resetSignatureBtn");
                    Utils.showIntro(this,imageView, "Reset", "This intro view focus on normal size (avarage of MIN and ALL)", false,this);
                }
            } else if (str.equals("doneSignatureBtn")) {
                ImageView imageView = binding().resetSignatureButton;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.resetSignatureBtn");

                Utils.showIntro(this,imageView, "Reset", "click here to reset your signature", false,this);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {

        // This must come before binding(), because the lookup reads the content view, which has to
        // be in place by this point.
        super.onCreate(bundle);

        DrawSignatureBinding draw = binding();

        ShimmerFrameLayout shimmerFrameLayout = draw.settingShimmer.shimmer;
        Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "adFrameLayoutLoad.shimmerContainerSetting");

        MaterialCardView materialCardView = draw.settingShimmer.adCard;
        Intrinsics.checkNotNullExpressionValue(materialCardView,"adFrameLayoutLoad.adFrameLayout");

        // The ad unit ID is read from string resources and passed along with the small native ad
        // layout. The shimmer frame and card come from the include bound by BindingLazy.
        String adUnit = getResources().getString(R.string.admob_native_signature);
        Intrinsics.checkNotNullExpressionValue(adUnit,"resources.getString(R.st\u2026g.admob_native_signature)");

        NativeAdLoader.loadNativeAd(this, shimmerFrameLayout, R.layout.native_ad_new_small_design,materialCardView,adUnit);

        HeaderBinding headerBinding = draw.header;
        headerBinding.backButton.setOnClickListener(new BackClickListener(this,0));

        headerBinding.headerText.setText(getString(R.string.add_signature));

        draw.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
            }

            @Override
            public void onClear() {
            }
        });

        // Both listeners receive the same binding, so they act on the pad and views shown on this
        // screen.
        draw.resetSignatureButton.setOnClickListener(new ResetClickListener(draw, this));

        draw.doneSignatureButton.setOnClickListener(new DoneClickListener(draw, this));
    }
}
