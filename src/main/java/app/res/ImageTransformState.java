/*
 * Holds a scale, a focus point and an int mode as serializable final fields. The focus is kept as
 * two floats, and each read builds a new PointF.
 */
package app.res;

import android.graphics.PointF;

import java.io.Serializable;

/**
 * Custom Serializable class to store transform state
 */
public class ImageTransformState implements Serializable {

   private final float focusX;
   private final float focusY;
   private final float scale;
   private final int mode;

   public ImageTransformState(float scale, PointF focus, int mode) {
      this.scale = scale;
      this.focusX = focus.x;
      this.focusY = focus.y;
      this.mode = mode;
   }

   public PointF getFocusPoint() {
      return new PointF(focusX, focusY);
   }

   public int getMode() {
      return mode;
   }

   public float getScale() {

      return scale;
   }
}
