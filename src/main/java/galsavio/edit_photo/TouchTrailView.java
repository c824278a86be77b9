/*
 * Draws a red crosshair ring at the finger and a trail of bitmaps while MainActivity.overlayShown
 * is set. onTouchEvent records the position, toggles the ring, and on every eighth event appends a
 * TrailPoint tagged with the activity's clickCount. onDraw draws the ring first and then the
 * trail. Each point is drawn with one of eight preloaded sets of eight frames. When the overlay
 * flag is off, the next touch or draw throws the trail away, and clearTrails empties it on demand.
 */
package galsavio.edit_photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.res.ResourceIds;

import java.util.ArrayList;

public class TouchTrailView extends View {

  //touch position
  private float touchX, touchY;
  /**
   * Cast from the constructor's context, so the view must be created with a MainActivity. Its
   * clickCount tags each new trail point.
   */
  private MainActivity activity;

  //paints for the trail bitmaps and the crosshair at the touched position
  Paint bitmapPaint, cursorPaint;

  //arraylist holding previous touch positions represent the trail
  ArrayList<TrailPoint> trails = new ArrayList<>();

  //bitmap array
  Bitmap[] frames1;
  /**
   * Each array holds eight frames of one trail style: a point's frameSet, 1 to 8, picks the array,
   * and its frameIndex picks the slot.
   */
  Bitmap[] frames2;
  Bitmap[] frames3;
  Bitmap[] frames4;
  Bitmap[] frames5;
  Bitmap[] frames6;
  Bitmap[] frames7;
  Bitmap[] frames8;

  //touch count
  private int touchCount = 0;

  //determine should we show crosshair
  static boolean cursorVisible;

  Context context;

  /**
   * All 64 bitmaps are decoded once, here; w and h serve only to place the starting crosshair.
   */
  public TouchTrailView(Context context, int w, int h) {
    super(context);
    this.context = context;
    activity = (MainActivity) context;
    frames1 = new Bitmap[8];
    frames2 = new Bitmap[8];
    frames3 = new Bitmap[8];
    frames4 = new Bitmap[8];
    frames5 = new Bitmap[8];
    frames6 = new Bitmap[8];
    frames7 = new Bitmap[8];
    frames8 = new Bitmap[8];
    frames1[0] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail1_frame0);
    frames1[1] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail1_frame1);
    frames1[2] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail1_frame2);
    frames1[3] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail1_frame3);
    frames1[4] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail1_frame4);
    frames1[5] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail1_frame5);
    frames1[6] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail1_frame6);
    frames1[7] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail1_frame7);
    frames2[0] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail2_frame0);
    frames2[1] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail2_frame1);
    frames2[2] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail2_frame2);
    frames2[3] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail2_frame3);
    frames2[4] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail2_frame4);
    frames2[5] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail2_frame5);
    frames2[6] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail2_frame6);
    // Some slots repeat an earlier frame of the same set, as slot 7 repeats frame0 here. Each slot
    // is decoded separately, so a repeat is a separate bitmap.
    frames2[7] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail2_frame0);
    frames3[0] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail3_frame0);
    frames3[1] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail3_frame1);
    frames3[2] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail3_frame2);
    frames3[3] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail3_frame3);
    frames3[4] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail3_frame4);
    frames3[5] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail3_frame5);
    frames3[6] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail3_frame1);
    frames3[7] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail3_frame2);
    frames4[0] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail4_frame0);
    frames4[1] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail4_frame1);
    frames4[2] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail4_frame2);
    frames4[3] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail4_frame3);
    frames4[4] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail4_frame4);
    frames4[5] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail4_frame5);
    frames4[6] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail4_frame0);
    frames4[7] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail4_frame2);
    frames5[0] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail5_frame0);
    frames5[1] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail5_frame1);
    frames5[2] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail5_frame2);
    frames5[3] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail5_frame3);
    frames5[4] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail5_frame4);
    frames5[5] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail5_frame0);
    frames5[6] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail5_frame2);
    frames5[7] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail5_frame3);
    frames6[0] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail6_frame0);
    frames6[1] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail6_frame1);
    frames6[2] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail6_frame2);
    frames6[3] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail6_frame3);
    frames6[4] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail6_frame4);
    frames6[5] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail6_frame0);
    frames6[6] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail6_frame2);
    frames6[7] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail6_frame3);
    frames7[0] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail7_frame0);
    frames7[1] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail7_frame1);
    frames7[2] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail7_frame2);
    frames7[3] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail7_frame3);
    frames7[4] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail7_frame4);
    frames7[5] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail7_frame0);
    frames7[6] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail7_frame1);
    frames7[7] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail7_frame2);
    frames8[0] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail8_frame0);
    frames8[1] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail8_frame1);
    frames8[2] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail8_frame2);
    frames8[3] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail8_frame3);
    frames8[4] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail8_frame4);
    frames8[5] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail8_frame4);
    frames8[6] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail8_frame0);
    frames8[7] = BitmapFactory.decodeResource(getResources(), ResourceIds.trail8_frame1);

    // Integer division runs before the float assignment, so w = 1081 gives touchX = 540.0, the
    // view's centre.
    touchX = (w / 2);
    touchY = (h / 2);

    // The ring is a 3 px red outline that onDraw draws with radius 20 around the touch point.
    cursorPaint = new Paint();
    cursorPaint.setColor(Color.RED);
    cursorPaint.setAntiAlias(true);
    cursorPaint.setStyle(Paint.Style.STROKE);
    cursorPaint.setStrokeWidth(3);

    // Its alpha is set to 150 of 255 before each trail bitmap is drawn, so the trail is partly
    // transparent.
    bitmapPaint = new Paint();
    bitmapPaint.setAntiAlias(true);
  }

  /**
   * Points are drawn oldest first, so newer ones cover older ones where they overlap. Each
   * bitmap's top-left corner sits 10 px left of and above its recorded point.
   */
  private void drawTrails(Canvas canvas) {
    if (MainActivity.overlayShown) {
      try {
        for (int i = 0; i < trails.size(); i++) {
          TrailPoint p = trails.get(i);
          bitmapPaint.setAlpha(150);
          // A frameSet outside 1 to 8 matches no branch, and that point is not drawn.
          if (p.frameSet == 1) {
            canvas.drawBitmap(frames1[p.frameIndex], p.x - 10, p.y - 10, bitmapPaint);
          } else if (p.frameSet == 2) {
            canvas.drawBitmap(frames2[p.frameIndex], p.x - 10, p.y - 10, bitmapPaint);
          } else if (p.frameSet == 3) {
            canvas.drawBitmap(frames3[p.frameIndex], p.x - 10, p.y - 10, bitmapPaint);
          } else if (p.frameSet == 4) {
            canvas.drawBitmap(frames4[p.frameIndex], p.x - 10, p.y - 10, bitmapPaint);
          } else if (p.frameSet == 5) {
            canvas.drawBitmap(frames5[p.frameIndex], p.x - 10, p.y - 10, bitmapPaint);
          } else if (p.frameSet == 6) {
            canvas.drawBitmap(frames6[p.frameIndex], p.x - 10, p.y - 10, bitmapPaint);
          } else if (p.frameSet == 7) {
            canvas.drawBitmap(frames7[p.frameIndex], p.x - 10, p.y - 10, bitmapPaint);
          } else if (p.frameSet == 8) {
            canvas.drawBitmap(frames8[p.frameIndex], p.x - 10, p.y - 10, bitmapPaint);
          }
        }
      } catch (Exception ee) {
        // A single exception, such as a frameIndex outside 0 to 7, ends the loop, so the remaining
        // points are skipped for this pass; the list itself is kept.
        ee.printStackTrace();
      }
    } else {
      // With the overlay off, the trail is dropped and a garbage collection is requested.
      if (trails.size() > 0) {
        trails.clear();
        System.gc();
      }
    }
  }

  /**
   * Unlike the automatic clearing, this ignores the overlay flag and redraws at once.
   */
  public void clearTrails()
  {
    //clearing the trails
    trails.clear();
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    //draw crosshair at touched position
    if (cursorVisible) {
      // The ring is drawn before the trail, so trail bitmaps appear on top of it.
      canvas.drawCircle(touchX, touchY, 20, cursorPaint);
    }
    //draw trails
    drawTrails(canvas);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    super.onTouchEvent(event);
    // Every action (down, move and up) updates the stored position, even when the overlay is
    // hidden.
    touchX = event.getX();
    touchY = event.getY();
    if (MainActivity.overlayShown) {
      // cursorVisible is static, so every instance shares it. It flips on each event, so the ring
      // shows on alternate events.
      cursorVisible = !cursorVisible;
      // touchCount is never reset, so the one-in-eight rhythm carries over between gestures:
      // events 8, 16, 24 and so on add a point, each with the clickCount current at that moment.
      touchCount++;
      if (touchCount % 8 == 0) {
        trails.add(new TrailPoint((int) event.getX(), (int) event.getY(), activity.clickCount));
      }
    } else {
      try {
        // With the overlay hidden, a touch clears the trail without the gc request that drawTrails
        // makes.
        if (trails.size() > 0) {
          trails.clear();
        }
      } catch (Exception ee) {
        ee.printStackTrace();
      }
    }
    //hide crosshair when finger removed from touch screen
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // This runs after the toggle, so lifting the finger hides the ring even if this event just
      // turned it on.
      cursorVisible = false;
    }
    invalidate();
    // Returning true consumes the event, so the view keeps receiving the later move and up events
    // of the gesture.
    return true;
  }

}
