// Stand-in for StickerView's StickerIconEvent (the library is not served).
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** What a corner icon does while it is touched; down and move do nothing unless overridden. */
public interface StickerIconEvent {
    default void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    void onActionUp(StickerView stickerView, MotionEvent event);
}
