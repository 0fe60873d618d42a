// Stand-in for StickerView's StickerView (the library is not served): draws its stickers in order over
// its children; a touch selects and drags the top sticker under it, the selected sticker's corner
// icons run their events, the listener hears of each step. Public fields: the app uses them directly.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Shows stickers and lets the user place them. */
public class StickerView extends FrameLayout {
    public static final int FLIP_HORIZONTALLY = 1;
    private static final long DOUBLE_TAP_TIME = 200;

    public final List<Sticker> stickers = new ArrayList<>();
    public Sticker handlingSticker;
    public OnStickerOperationListener onStickerOperationListener;

    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final float iconRadius;
    private final int touchSlop;
    private BitmapStickerIcon currentIcon;
    private float downX, downY;
    private float[] downCenter;
    private boolean moved;
    private long lastClickTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(0x80000000);
        borderPaint.setStrokeWidth(2);
        iconRadius = 15 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /** Adds the sticker at the centre, scaled to half the view, and selects it. */
    public void addSticker(Sticker sticker) {
        if (isLaidOut()) {
            placeSticker(sticker);
        } else {
            post(() -> placeSticker(sticker));
        }
    }

    private void placeSticker(Sticker sticker) {
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2;
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public void removeCurrentSticker() {
        if (handlingSticker == null) {
            return;
        }
        Sticker removed = handlingSticker;
        stickers.remove(removed);
        handlingSticker = null;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(removed);
        }
        invalidate();
    }

    /** Mirrors the selected sticker left to right in its own frame (the one direction, FLIP_HORIZONTALLY). */
    public void flipCurrentSticker(int direction) {
        // The direction argument is ignored and the flip is always horizontal; the library also
        // flips vertically when given its vertical flip flag.
        Sticker sticker = handlingSticker;
        if (sticker == null) {
            return;
        }
        sticker.matrix.preScale(-1, 1, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        sticker.isFlippedHorizontally = !sticker.isFlippedHorizontally;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(sticker);
        }
        invalidate();
    }

    /** Scales and turns the selected sticker about its centre, from where the touch went down. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null || downCenter == null) {
            return;
        }
        float cx = downCenter[0], cy = downCenter[1];
        float scale = (float) (Math.hypot(event.getX() - cx, event.getY() - cy) / Math.hypot(downX - cx, downY - cy));
        double degrees = Math.toDegrees(Math.atan2(event.getY() - cy, event.getX() - cx) - Math.atan2(downY - cy, downX - cx));
        handlingSticker.matrix.set(downMatrix);
        handlingSticker.matrix.postScale(scale, scale, cx, cy);
        handlingSticker.matrix.postRotate((float) degrees, cx, cy);
        invalidate();
    }

    /** Draws the view without the selection frame. */
    public Bitmap createBitmap() {
        handlingSticker = null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker == null) {
            return;
        }
        float[] p = handlingSticker.getMappedBoundPoints();
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            icon.x = p[icon.gravity * 2];
            icon.y = p[icon.gravity * 2 + 1];
            canvas.drawCircle(icon.x, icon.y, iconRadius, borderPaint);
            icon.drawable.setBounds((int) (icon.x - iconRadius), (int) (icon.y - iconRadius),
                    (int) (icon.x + iconRadius), (int) (icon.y + iconRadius));
            icon.drawable.draw(canvas);
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker != null) {
            for (BitmapStickerIcon icon : icons) {
                if (icon.iconEvent != null && Math.hypot(icon.x - x, icon.y - y) <= iconRadius) {
                    return icon;
                }
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                currentIcon = findIcon(x, y);
                if (currentIcon == null) {
                    handlingSticker = findSticker(x, y);
                }
                if (handlingSticker == null) {
                    invalidate();
                    return false;
                }
                downMatrix.set(handlingSticker.matrix);
                downCenter = handlingSticker.getMappedCenterPoint();
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionDown(this, event);
                } else if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouchedDown(handlingSticker);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.hypot(x - downX, y - downY) > touchSlop;
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (handlingSticker != null && moved) {
                    handlingSticker.matrix.set(downMatrix);
                    handlingSticker.matrix.postTranslate(x - downX, y - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                } else if (handlingSticker != null && onStickerOperationListener != null) {
                    if (moved) {
                        onStickerOperationListener.onStickerDragFinished(handlingSticker);
                    } else {
                        onStickerOperationListener.onStickerClicked(handlingSticker);
                        if (event.getEventTime() - lastClickTime < DOUBLE_TAP_TIME) {
                            onStickerOperationListener.onStickerDoubleTapped(handlingSticker);
                        }
                    }
                }
                lastClickTime = event.getEventTime();
                currentIcon = null;
                break;
            default:
                // A second finger only ends any icon action; the library zooms and rotates the
                // selected sticker with two fingers and then calls onStickerZoomFinished, which
                // this view never calls.
                currentIcon = null;
        }
        invalidate();
        return true;
    }

    /** Told of each operation on a sticker. */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }
}
