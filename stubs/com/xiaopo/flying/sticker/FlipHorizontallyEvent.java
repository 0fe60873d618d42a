// Stand-in for StickerView's FlipHorizontallyEvent (the library is not served).
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Mirrors the selected sticker left to right when the icon is released. */
public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(StickerView.FLIP_HORIZONTALLY);
    }
}
