/*
 * Holds one bitmap, set in the constructor and returned as is.
 */
package galsavio.edit_photo;

import android.graphics.Bitmap;

public class ImageItem {
    private Bitmap bitmap;

    ImageItem(Bitmap bitmap2) {
        bitmap = bitmap2;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
