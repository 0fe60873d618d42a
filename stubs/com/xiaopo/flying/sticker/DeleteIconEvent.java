// Stand-in for StickerView's DeleteIconEvent (the library is not served).
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Removes the selected sticker when the icon is released. */
public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
