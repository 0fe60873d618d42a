/*
 * Shows one rendered page of a PDF and lets the user place a signature sticker over it. onCreate
 * reads the document path and page number from the launching intent and loads a native ad into the
 * ad card. It renders the page into the image view and wires the back, save and draw-signature
 * buttons. It then gives the StickerView delete, zoom and flip icons and prepares a TextSticker
 * whose text size is fitted to its bounds. Finally it installs a listener that swaps a
 * double-tapped text sticker into the slot of the sticker currently being handled. All view access
 * goes through the lazy binding holder.
 */
package com.obmeren.camscan.pdf.document.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obmeren.camscan.pdf.document.R;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.util.Arrays;

import app.ads.NativeAdLoader;

import app.callbacks.DrawSignatureClickListener;
import app.callbacks.FilesActivity;
import app.callbacks.SignatureBackClickListener;
import app.callbacks.SignatureSaveClickListener;

import app.ui.binding.CreatePdfHeaderBinding;
import app.ui.binding.SignatureBinding;

import kotlin.jvm.internal.Intrinsics;

import co.mobiwise.materialintro.animation.MaterialIntroListener;

import files.FileSelector;

import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import helpers.Utils;

import kotlin.Lazy;

import results.SignatureResultCallback;

import app.utils.FileUtils;

public final class SignatureImageViewActivity extends FilesActivity implements FileSelector.Callback, MaterialIntroListener {
    public static final int DEFAULT_PAGE_INDEX;
    /**
     * Text sticker built in onCreate, with a transparent background, black centered text and a
     * size fitted to its own bounds.
     */
    public TextSticker sticker;
    /**
     * Resolves the SignatureBinding on the first getValue call and caches it; read through
     * getBinding.
     */
    public final Lazy binding = new SignatureImageViewBindingHolder(this);

    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity is started; results are delivered to
     * SignatureResultCallback with this activity.
     */
    public final ActivityResultLauncher<Intent> currentResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignatureResultCallback(this));

    /**
     * Path of the PDF and the page number as a decimal string, taken from the "DocPath" and
     * "PageNumber" extras of the launching intent.
     */
    public String docPath;
    public String pageNumber;

    static {
        DEFAULT_PAGE_INDEX = 0;
    }

    @Override
    public void onCreate(Bundle ServiceManage) {
        super.onCreate(ServiceManage);

        // Either extra may be absent and leave its field null; a null page number fails the
        // checkNotNull before parsing, and a null path makes new File throw.
        Intent ServiceManage1 = getIntent();
        docPath = ServiceManage1.getStringExtra("DocPath");
        pageNumber = ServiceManage1.getStringExtra("PageNumber");
        Log.d("##PageNumber", String.valueOf(docPath));

        // Fetched after super.onCreate, because the holder looks the views up inside the
        // activity's content view.
        SignatureBinding binding1 = getBinding();
        ShimmerFrameLayout shimmerContainer = binding1.adLayout.shimmer;
        // checkNotNullExpressionValue throws if the view is null; the string only labels that
        // failure.
        Intrinsics.checkNotNullExpressionValue(shimmerContainer, "adFrameLayoutLoad.shimmerContainerSetting");
        MaterialCardView adFrameLayout = binding1.adLayout.adCard;
        Intrinsics.checkNotNullExpressionValue(adFrameLayout, "adFrameLayoutLoad.adFrameLayout");
        String adUnitId = getResources().getString(R.string.admob_native_signature);
        Intrinsics.checkNotNullExpressionValue(adUnitId, "resources.getString(R.st…g.admob_native_signature)");

        // Loads a native ad with the small ad layout, passing the shimmer container and the card
        // from the included ad section.
        NativeAdLoader.loadNativeAd(this, shimmerContainer, R.layout.native_ad_new_small_design, adFrameLayout, adUnitId);
        binding1.includeToolbar.createPdfFiles.setImageResource(R.drawable.ic_done_check_mark_white);
        CreatePdfHeaderBinding header = binding1.includeToolbar;
        // For PageNumber "3" the header reads "Page No.3"; a missing extra gives "Page No.null"
        // through string concatenation.
        String headerText = "Page No." + pageNumber;
        header.headerText.setText(headerText);

        header.backButton.setOnClickListener(new SignatureBackClickListener(this));
        binding1.includeToolbar.createPdfFiles.setOnClickListener(new SignatureSaveClickListener(binding1, this));

        ImageView imageView = binding1.pdfPageImage;
        File file = new File(docPath);
        String pageNumberString = pageNumber;
        Intrinsics.checkNotNull(pageNumberString);
        // Integer.parseInt throws NumberFormatException for a non-numeric extra; the number is
        // passed to renderPdfPage unchanged, the same way SignatureListActivity passes its
        // zero-based loop index.
        Bitmap bitmap = FileUtils.renderPdfPage(this, file, Integer.parseInt(pageNumberString));
        imageView.setImageBitmap(bitmap);

        FloatingActionButton addStickerSignatureBtn = binding1.addStickerButton;
        Intrinsics.checkNotNullExpressionValue(addStickerSignatureBtn, "addStickerSignatureBtn");
        // Points an intro overlay at the add-signature button under the key "addSignature", with
        // this activity as the MaterialIntroListener.
        Utils.showIntro(this, addStickerSignatureBtn, "addSignature", "click here to draw you signature", false, this);

        binding1.addStickerButton.setOnClickListener(new DrawSignatureClickListener(this));

        // Three action icons for the sticker view, each pairing a drawable and a position argument
        // with the event it runs (delete, zoom, horizontal flip); setIcons hands all three to the
        // view at once.
        Drawable drawable1 = ContextCompat.getDrawable(this, 2131231032);
        BitmapStickerIcon drawableSticker1 = new BitmapStickerIcon(drawable1, 0);
        drawableSticker1.iconEvent = new DeleteIconEvent();

        Drawable drawable2 = ContextCompat.getDrawable(this, 2131231034);
        BitmapStickerIcon drawableSticker2 = new BitmapStickerIcon(drawable2, 3);
        drawableSticker2.iconEvent = new ZoomIconEvent();

        Drawable drawable3 = ContextCompat.getDrawable(this, 2131231033);
        BitmapStickerIcon drawableSticker3 = new BitmapStickerIcon(drawable3, 1);
        drawableSticker3.iconEvent = new FlipHorizontallyEvent();
        binding1.stickerView.setIcons(Arrays.asList(drawableSticker1, drawableSticker2, drawableSticker3));

        sticker = new TextSticker(this);

        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(R.drawable.sticker_transparent_background, null);
        Intrinsics.checkNotNull(drawable);
        sticker.drawable = drawable;

        // realBounds and textRect both span from the origin to the sticker's width and height; the
        // fitting below measures only against textRect.
        sticker.realBounds.set(0, 0, sticker.getWidth(), sticker.getHeight());
        sticker.textRect.set(0, 0, sticker.getWidth(), sticker.getHeight());
        sticker.text = "";
        sticker.textPaint.setColor(Color.BLACK);

        sticker.alignment = Layout.Alignment.ALIGN_CENTER;

        // Shrink the text until it fits the sticker bounds, ellipsizing the last line if it still overflows
        Intrinsics.checkNotNull(sticker);
        int availableHeight = sticker.textRect.height();
        int availableWidth = sticker.textRect.width();
        String text = sticker.text;
        if (text != null && text.length() > 0) {
            boolean condition = availableHeight <= 0 || availableWidth <= 0;
            if (!condition) {
                // The size search starts at maxTextSizePixels and steps down by 2 px, clamped at
                // minTextSizePixels, until the wrapped text height fits. Example: max 40 and min
                // 20; if the text first fits at 34 the loop stops at 34, and if it never fits the
                // loop ends at exactly 20.
                float lastSize = sticker.maxTextSizePixels;
                // A maximum of zero or less leaves the text, the paint size and the layout
                // unchanged.
                if (!(lastSize <= 0.0f)) {
                    int textHeight = sticker.getTextHeightPixels(text, availableWidth, lastSize);
                    while (textHeight > availableHeight && lastSize > sticker.minTextSizePixels) {
                        lastSize = Math.max(lastSize - 2.0f, sticker.minTextSizePixels);
                        textHeight = sticker.getTextHeightPixels(text, availableWidth, lastSize);
                    }
                    if (lastSize == sticker.minTextSizePixels && textHeight > availableHeight) {
                        // A copy of the paint is used, so measuring at the minimum size does not
                        // touch the sticker's own paint yet.
                        TextPaint textPaint = new TextPaint(sticker.textPaint);
                        textPaint.setTextSize(lastSize);
                        StaticLayout layout = new StaticLayout(text, textPaint, availableWidth, Layout.Alignment.ALIGN_NORMAL, sticker.lineSpacingMultiplier, 0.0f, false);
                        if (layout.getLineCount() > 0) {
                            int line = layout.getLineForVertical(availableHeight) - 1;
                            if (line >= 0) {
                                int start = layout.getLineStart(line);
                                int end = layout.getLineEnd(line);
                                float lineWidth = layout.getLineWidth(line);
                                float ellipsisWidth = textPaint.measureText("\u2026");
                                // Drops characters from the end of the chosen line until the
                                // measured line width plus the ellipsis width fits within
                                // availableWidth.
                                while (availableWidth < lineWidth + ellipsisWidth) {
                                    end--;
                                    lineWidth = textPaint.measureText(text.subSequence(start, end + 1).toString());
                                }
                                // Only the text before end survives, so any lines after the chosen
                                // one are discarded.
                                String newText = text.subSequence(0, end) + "\u2026";
                                sticker.text = newText;
                            }
                        }
                    }
                    // Applies the chosen size to the sticker's real paint and rebuilds its
                    // StaticLayout at textRect's width, using the sticker's alignment and spacing
                    // with includePad true, so drawing uses the fitted text.
                    TextPaint mTextPaint = sticker.textPaint;
                    mTextPaint.setTextSize(lastSize);
                    String newText = sticker.text;
                    TextPaint textPaint = sticker.textPaint;
                    int layoutWidth = sticker.textRect.width();
                    Layout.Alignment alignment = sticker.alignment;
                    float spacingMultiplier = sticker.lineSpacingMultiplier;
                    sticker.staticLayout = new StaticLayout(newText, textPaint, layoutWidth, alignment, spacingMultiplier, 0.0f, true);
                }
            }
        }

        // Six of the eight callbacks only log. Adding a sticker clears
        // DrawSignatureActivity.pendingSignature, and double-tapping a text sticker recolors it
        // and swaps it in.
        getBinding().stickerView.onStickerOperationListener = new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
                Log.d("TAG", "onStickerAdded");
                DrawSignatureActivity.pendingSignature = null;
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
                // Only TextSticker instances react; double taps on other sticker types do nothing.
                if (sticker instanceof TextSticker) {
                    ((TextSticker) sticker).textPaint.setColor(-65536);
                    StickerView stickerView = getBinding().stickerView;
                    // Put the tapped sticker in place of the one being handled, keeping its position and flips
                    if (stickerView.handlingSticker != null) {
                        stickerView.getWidth();
                        stickerView.getHeight();
                        // Copying the matrix and both flip flags makes the tapped sticker draw
                        // exactly where and how the handled one did; indexOf finds the handled
                        // sticker's slot, so the list order is kept.
                        Matrix matrix = stickerView.handlingSticker.matrix;
                        sticker.matrix.set(matrix);
                        Sticker sticker1 = stickerView.handlingSticker;
                        sticker.isFlippedVertically = sticker1.isFlippedVertically;
                        sticker.isFlippedHorizontally = sticker1.isFlippedHorizontally;
                        int index = stickerView.stickers.indexOf(sticker1);
                        stickerView.stickers.set(index, sticker);
                        stickerView.handlingSticker = sticker;
                        stickerView.invalidate();
                    }

                    // Invalidated again outside the branch so that the colour change shows even
                    // when no sticker was being handled.
                    getBinding().stickerView.invalidate();
                }
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                Log.d("TAG", "onStickerAdded");
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                Log.d("TAG", "onStickerAdded");
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d("TAG", "onStickerAdded");
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d("TAG", "onStickerAdded");
            }

            @Override
            public void onStickerZoomFinished(Sticker p1) {
                Log.d("TAG", "onStickerAdded");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d("TAG", "onStickerAdded");
            }
        };
    }

    public SignatureImageViewActivity() {
        super(R.layout.signature_image_view_activity);
    }

    /**
     * Casts the lazily built value; the first call performs the view lookups and throws if a
     * required view is missing.
     */
    public final SignatureBinding getBinding() {
        return (SignatureBinding) binding.getValue();
    }

    @Override
    public void onUserClicked(String str) {
    }

    @Override
    public void onFilePathChanged(String newFilePath) {
        Intrinsics.checkNotNullParameter(newFilePath, "newFilePath");
    }

    @Override
    public void onFileSaved(File file, String filePath) {
        Log.d("TAG", "onStickerAdded");
    }
}
