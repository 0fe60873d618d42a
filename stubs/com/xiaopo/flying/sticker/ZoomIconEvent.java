// Stand-in for StickerView's ZoomIconEvent (the library is not served).
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Scales and turns the selected sticker about its centre as the icon is dragged. */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.onStickerOperationListener != null && stickerView.handlingSticker != null) {
            stickerView.onStickerOperationListener.onStickerZoomFinished(stickerView.handlingSticker);
        }
    }
}
