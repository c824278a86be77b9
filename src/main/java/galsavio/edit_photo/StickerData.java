/*
 * Mutable holder for a sticker's file path, decoded bitmap and name; each field starts null, and
 * the accessors neither copy nor check values.
 */
package galsavio.edit_photo;

import android.graphics.Bitmap;

class StickerData {
    private String path = null;

    private Bitmap bitmap = null;

    private String name = null;


    String getPath() {
        return this.path;
    }

    Bitmap getBitmap() {
        return this.bitmap;
    }

    String getName() {
        return this.name;
    }

    void setPath(String path) {
        this.path = path;
    }

    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    void setName(String name) {
        this.name = name;
    }
}
