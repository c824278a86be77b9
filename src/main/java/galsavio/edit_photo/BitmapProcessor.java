package galsavio.edit_photo;

import android.graphics.Bitmap;

/**
 * Holds the photo a frame slot shows; getResult gives the bitmap to put in the slot's view.
 */
public class BitmapProcessor {
    private final Bitmap result;

    public BitmapProcessor(Bitmap bitmap) {
        this.result = bitmap;
    }

    public Bitmap getResult() {
        return result;
    }
}
