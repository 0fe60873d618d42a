// Stand-in for StickerView's TextSticker (the library is not served): text laid out over a background
// drawable. Its fields are public because the app sets them directly and fits the text itself.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** A text sticker; staticLayout is drawn vertically centred in textRect. */
public class TextSticker extends Sticker {
    public Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
    public final Rect realBounds = new Rect();
    public final Rect textRect = new Rect();
    public String text;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public float maxTextSizePixels;
    public float minTextSizePixels;
    public float lineSpacingMultiplier = 1f;
    public StaticLayout staticLayout;

    public TextSticker(Context context) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        maxTextSizePixels = 32 * scaledDensity;
        minTextSizePixels = 6 * scaledDensity;
        textPaint.setTextSize(maxTextSizePixels);
    }

    /** Height of the text laid out at this width and text size. */
    public int getTextHeightPixels(CharSequence source, int availableWidthPixels, float textSizePixels) {
        // Measures with a copy of textPaint, so its text size is kept; StickerView's own version
        // sets the size on textPaint itself.
        TextPaint paint = new TextPaint(textPaint);
        paint.setTextSize(textSizePixels);
        return new StaticLayout(source, paint, availableWidthPixels, Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier, 0f, true).getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(realBounds);
        drawable.draw(canvas);
        if (staticLayout != null) {
            canvas.translate(textRect.left, textRect.top + (textRect.height() - staticLayout.getHeight()) / 2f);
            staticLayout.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
