package theme;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for the theme-attribute helper of the library color.contrast was copied from.
 */
public final class ThemeAttributes {
   public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
      TypedValue value = new TypedValue();
      if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
         return value.data != 0;
      }
      return defaultValue;
   }
}
