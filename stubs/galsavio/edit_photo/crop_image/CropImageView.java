package galsavio.edit_photo.crop_image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for the image cropper library's CropImageView: shows the image with its crop rectangle
 * (inset 10% on each side at first); dragging moves the nearest corner. getCroppedImage() cuts
 * the rectangle out of the image.
 */
public class CropImageView extends ImageView {
   public enum GuidelinesMode { OFF, ON_TOUCH, ON }

   private final Paint paint = new Paint();
   private Bitmap bitmap;
   private final RectF crop = new RectF();
   private GuidelinesMode guidelines = GuidelinesMode.ON_TOUCH;
   private boolean touching;
   private int corner;

   public CropImageView(Context context) {
      super(context);
      setScaleType(ScaleType.FIT_CENTER);
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(Color.WHITE);
      paint.setStrokeWidth(3);
   }

   @Override
   public void setImageBitmap(Bitmap bm) {
      super.setImageBitmap(bm);
      bitmap = bm;
      crop.set(bm.getWidth() * 0.1f, bm.getHeight() * 0.1f, bm.getWidth() * 0.9f, bm.getHeight() * 0.9f);
   }

   public void setGuidelines(GuidelinesMode mode) {
      guidelines = mode;
      invalidate();
   }

   public RectF getCropRect() {
      return new RectF(crop);
   }

   public Bitmap getCroppedImage() {
      return Bitmap.createBitmap(bitmap, Math.round(crop.left), Math.round(crop.top),
            Math.max(1, Math.round(crop.width())), Math.max(1, Math.round(crop.height())));
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (bitmap == null) {
         return;
      }
      RectF r = new RectF();
      getImageMatrix().mapRect(r, crop);
      canvas.drawRect(r, paint);
      if (guidelines == GuidelinesMode.ON || (guidelines == GuidelinesMode.ON_TOUCH && touching)) {
         for (int i = 1; i < 3; i++) {
            canvas.drawLine(r.left + r.width() * i / 3, r.top, r.left + r.width() * i / 3, r.bottom, paint);
            canvas.drawLine(r.left, r.top + r.height() * i / 3, r.right, r.top + r.height() * i / 3, paint);
         }
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (bitmap == null) {
         return false;
      }
      Matrix inverse = new Matrix();
      getImageMatrix().invert(inverse);
      float[] p = {event.getX(), event.getY()};
      inverse.mapPoints(p);
      float x = Math.max(0, Math.min(bitmap.getWidth(), p[0]));
      float y = Math.max(0, Math.min(bitmap.getHeight(), p[1]));
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         touching = true;
         corner = (x > crop.centerX() ? 1 : 0) + (y > crop.centerY() ? 2 : 0);
      } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
         touching = false;
      }
      // Only the corner picked on ACTION_DOWN moves, and the rectangle never shifts as a whole,
      // whereas the library's crop window can also be dragged by its edges and its middle.
      if ((corner & 1) == 0) crop.left = Math.min(x, crop.right - 1); else crop.right = Math.max(x, crop.left + 1);
      if ((corner & 2) == 0) crop.top = Math.min(y, crop.bottom - 1); else crop.bottom = Math.max(y, crop.top + 1);
      invalidate();
      return true;
   }
}
