package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Builds a text sticker: the text drawn with its colour, typeface and shadow into a bitmap.
 */
public class TextStickerBuilder {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence text = "";
    private Bitmap bitmap;

    public TextStickerBuilder(Context context) {
        paint.setTextSize(48 * context.getResources().getDisplayMetrics().density);
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setShadow(float radius, float dx, float dy, int color) {
        paint.setShadowLayer(radius, dx, dy, color);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public Bitmap build() {
        String s = text.toString();
        Rect bounds = new Rect();
        paint.getTextBounds(s, 0, s.length(), bounds);
        int pad = (int) (paint.getTextSize() / 2);
        bitmap = Bitmap.createBitmap(Math.max(1, bounds.width() + 2 * pad), Math.max(1, bounds.height() + 2 * pad), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(s, pad - bounds.left, pad - bounds.top, paint);
        return bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
