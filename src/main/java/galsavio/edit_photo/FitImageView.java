package galsavio.edit_photo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The editor's photo (brush_preview): as large as its parent holds at the photo's own shape,
 * scaled up as well as down, so that it fills the canvas that fitImageFrame fits to it and the
 * layers aligned to it stay on the photo.
 */
public class FitImageView extends ImageView {
    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable photo = getDrawable();
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec), maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (photo == null || photo.getIntrinsicWidth() <= 0 || photo.getIntrinsicHeight() <= 0
                || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float scale = Math.min((float) maxWidth / photo.getIntrinsicWidth(), (float) maxHeight / photo.getIntrinsicHeight());
        // A side within a pixel of its bound takes the bound, so a canvas fitted to this view's
        // shape is filled with no rounding gap.
        float width = photo.getIntrinsicWidth() * scale, height = photo.getIntrinsicHeight() * scale;
        setMeasuredDimension(maxWidth - width < 1.5f ? maxWidth : Math.round(width), maxHeight - height < 1.5f ? maxHeight : Math.round(height));
    }
}
