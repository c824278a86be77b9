package sticker;

import android.graphics.Bitmap;

/**
 * A picture sticker: the bitmap the sticker view draws.
 */
public class BitmapSticker {
    private final Bitmap bitmap;

    public BitmapSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
