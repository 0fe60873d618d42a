// Stand-in for Android-Image-Cropper's CropImageView (the library is not served): shows an image with
// a crop rectangle, at first the whole image, whose edges and corners follow a drag and which moves
// as a whole when dragged from inside.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/** The image and its crop rectangle (kept in image pixels). */
public class CropImageView extends View {
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, ALL = 15;
    private static final float MIN_SIZE = 20f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF crop = new RectF();
    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private int dragEdges;
    private float lastX, lastY;

    public CropImageView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The crop rectangle starts as the whole image; the library's initial crop window is inset
        // from the image edges by its padding ratio.
        crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    /**
     * Copies the rectangle straight out of the source bitmap, rounding each edge to a whole pixel;
     * no rotation, flip, sampling or output size is applied as the library can do.
     */
    public Bitmap getCroppedImage() {
        int left = Math.round(crop.left), top = Math.round(crop.top);
        return Bitmap.createBitmap(bitmap, left, top, Math.round(crop.right) - left, Math.round(crop.bottom) - top);
    }

    /** Where the image is drawn: fitted and centred in the view. */
    private RectF imageBounds() {
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float left = (getWidth() - bitmap.getWidth() * scale) / 2;
        float top = (getHeight() - bitmap.getHeight() * scale) / 2;
        return new RectF(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
    }

    private RectF cropOnView(RectF image) {
        float scale = image.width() / bitmap.getWidth();
        return new RectF(image.left + crop.left * scale, image.top + crop.top * scale,
                image.left + crop.right * scale, image.top + crop.bottom * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF image = imageBounds();
        RectF rect = cropOnView(image);
        canvas.drawBitmap(bitmap, null, image, null);
        paint.setStrokeWidth(3);
        canvas.drawRect(rect, paint);
        if (guidelines == Guidelines.ON || guidelines == Guidelines.ON_TOUCH && dragEdges != 0) {
            paint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                float x = rect.left + rect.width() * i / 3, y = rect.top + rect.height() * i / 3;
                canvas.drawLine(x, rect.top, x, rect.bottom, paint);
                canvas.drawLine(rect.left, y, rect.right, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        RectF image = imageBounds();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF rect = cropOnView(image);
                float reach = 24 * getResources().getDisplayMetrics().density;
                dragEdges = (Math.abs(x - rect.left) < reach ? LEFT : 0) | (Math.abs(x - rect.right) < reach ? RIGHT : 0)
                        | (Math.abs(y - rect.top) < reach ? TOP : 0) | (Math.abs(y - rect.bottom) < reach ? BOTTOM : 0);
                if (dragEdges == 0 && rect.contains(x, y)) {
                    dragEdges = ALL;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float scale = image.width() / bitmap.getWidth();
                moveEdges((x - lastX) / scale, (y - lastY) / scale);
                break;
            default:
                dragEdges = 0;
                performClick();
        }
        lastX = x;
        lastY = y;
        invalidate();
        return dragEdges != 0 || event.getActionMasked() != MotionEvent.ACTION_DOWN;
    }

    /** Moves the dragged edges (or the whole rectangle) by dx, dy image pixels, inside the image. */
    private void moveEdges(float dx, float dy) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (dragEdges == ALL) {
            crop.offset(Math.max(-crop.left, Math.min(dx, w - crop.right)), Math.max(-crop.top, Math.min(dy, h - crop.bottom)));
            return;
        }
        if ((dragEdges & LEFT) != 0) crop.left = Math.max(0, Math.min(crop.left + dx, crop.right - MIN_SIZE));
        if ((dragEdges & RIGHT) != 0) crop.right = Math.min(w, Math.max(crop.right + dx, crop.left + MIN_SIZE));
        if ((dragEdges & TOP) != 0) crop.top = Math.max(0, Math.min(crop.top + dy, crop.bottom - MIN_SIZE));
        if ((dragEdges & BOTTOM) != 0) crop.bottom = Math.min(h, Math.max(crop.bottom + dy, crop.top + MIN_SIZE));
    }

    /** When the thirds lines are drawn over the crop rectangle. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
