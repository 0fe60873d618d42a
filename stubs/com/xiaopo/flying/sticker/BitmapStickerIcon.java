// Stand-in for StickerView's BitmapStickerIcon (the library is not served): an icon drawn at a corner
// of the selected sticker that runs its event when touched.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

/** A corner icon; gravity 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom. */
public class BitmapStickerIcon {
    public StickerIconEvent iconEvent;
    final Drawable drawable;
    final int gravity;
    float x;
    float y;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }
}
