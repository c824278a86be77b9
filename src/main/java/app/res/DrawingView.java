/*
 * Lets the user erase parts of a bitmap by finger. onTouchEvent starts a Stroke path on finger
 * down, extends it on move and drops the reference on up, calling invalidate after each event.
 * onDraw then shows the bitmap and replays every stored path into that same bitmap with a clearing
 * paint.
 */
package app.res;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import galsavio.edit_photo.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class DrawingView extends View {
  MainActivity activity;
  Paint redPaint;
  Paint greenPaint;
  public Bitmap bitmap;
  public Paint eraserPaint;
  /**
   * Strokes in touch order; onDraw replays all of them on every redraw until clearStrokes empties
   * the list.
   */
  private ArrayList strokes = new ArrayList();
  /**
   * Wraps bitmap itself, so anything drawn through it changes the shared bitmap's pixels, not only
   * the screen.
   */
  private Canvas canvas;
  private float drawX;
  private float drawY;
  private float offsetX;
  private float offsetY;
  private float touchX;
  private float touchY;
  
  private Stroke currentStroke;;

  public DrawingView(MainActivity mainActivity, int width, int height, Bitmap sourceBitmap)
  {
    super(mainActivity);
    activity = mainActivity;
    bitmap = sourceBitmap;
    canvas = new Canvas(sourceBitmap);
    canvas.save();
    // Starts the touch point at the view centre, e.g. 1080 by 1920 gives 540, 960; integer
    // division drops an odd half pixel.
    touchX = (width / 2);
    touchY = (height / 2);
    drawX = (touchX + offsetX);
    drawY = (touchY + offsetY);
    this.redPaint = new Paint();
    this.redPaint.setColor(-65536);
    this.redPaint.setAntiAlias(true);
    this.redPaint.setStyle(Paint.Style.STROKE);
    this.redPaint.setStrokeWidth(3.0f);
    this.greenPaint = new Paint();
    this.greenPaint.setColor(-16711936);
    this.greenPaint.setAntiAlias(true);
    this.greenPaint.setStyle(Paint.Style.FILL);
    // Clears the pixels it is drawn over, so paths act as an eraser on the bitmap
    this.eraserPaint = new Paint();
    this.eraserPaint.setDither(true);
    this.eraserPaint.setColor(0);
    this.eraserPaint.setAntiAlias(true);
    this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    this.eraserPaint.setStyle(Paint.Style.STROKE);
    this.eraserPaint.setStrokeJoin(Paint.Join.ROUND);
    this.eraserPaint.setStrokeCap(Paint.Cap.ROUND);
    this.eraserPaint.setPathEffect(new CornerPathEffect(10.0F));
    this.eraserPaint.setAntiAlias(true);
  }

  /**
   * Empties the list and redraws; pixels already cleared in bitmap by earlier redraws stay
   * cleared.
   */
  public void clearStrokes()
  {
    this.strokes.clear();
    invalidate();
  }

  @Override
  protected void onDraw(Canvas viewCanvas)
  {
    super.onDraw(viewCanvas);
    viewCanvas.drawBitmap(this.bitmap, null, new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight()), null);
    Iterator iterator = this.strokes.iterator();
    while (iterator.hasNext())
    {
      Stroke stroke = (Stroke)iterator.next();
      this.eraserPaint.setStrokeWidth(stroke.width);
      this.canvas.save();
      // Paths go into bitmap through canvas, not onto viewCanvas, so erased pixels stay erased in
      // the bitmap itself.
      this.canvas.drawPath(stroke, this.eraserPaint);
      this.canvas.restore();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
	    touchX = event.getX();
	    touchY = event.getY();
	    drawX = (touchX + offsetX);
	    drawY = (touchY + offsetY);
	    // Action codes 0, 1 and 2 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_MOVE; other
	    // actions only update the coordinates and redraw.
	    switch (event.getAction())
	    {
	    default:
	      break;
	    case 0:
	      // The stroke width is taken from activity.overlayOpacity at the moment the finger goes
	      // down. Later changes to that value do not affect strokes already made.
	      currentStroke = new Stroke(this.activity.overlayOpacity, 50.0f);
	      currentStroke.moveTo(drawX, drawY);
	      strokes.add(currentStroke);
	      break;
	    case 1:
	    	currentStroke = null;
	      break;
	    case 2:
	    	// Needs currentStroke set by an earlier down event in the same gesture.
	    	currentStroke.lineTo(drawX, drawY);
	    }
	    invalidate();
	    return true;
  }

  class Stroke extends Path
  {
    private BlurMaskFilter blurFilter;
    private int width;

    Stroke(int strokeWidth, float blurFactor)
    {
      this.width = strokeWidth;
      // Blur radius scales with the current brush size and never drops to zero
      float f = activity.overlayOpacity * blurFactor / 200.0F;
      if (f <= 0) {
    	f = 1.0f;
      }
      this.blurFilter = new BlurMaskFilter(f, BlurMaskFilter.Blur.NORMAL);
    }
  }
}
