/*
 * Resolves theme colour attributes with a fallback, and blends two colours.
 */
package color;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

/**
 * Stand-in for the colour helper of the library color.contrast was copied from.
 */
public final class ColorHelper {
   public static int resolveColor(Context context, int attr, int defaultColor) {
      TypedValue value = new TypedValue();
      if (context.getTheme().resolveAttribute(attr, value, true)) {
         return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
      }
      return defaultColor;
   }

   public static int blend(int color, int overlay, float ratio) {
      return ColorUtils.blendARGB(color, overlay, ratio);
   }
}
