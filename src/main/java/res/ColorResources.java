package res;

import galsavio.edit_photo.R;

/**
 * Colour resource ids the screens read.
 */
public final class ColorResources {
   public static int ad_background = R.color.ad_background;
   public static int dialog_background = R.color.dialog_background;
   public static int delete_icon_tint = R.color.delete_icon_tint;
   public static int enabledColor = R.color.enabled_color;
   public static int disabledColor = R.color.disabled_color;
}
