/*
 * Static fields that hold the ids of three custom theme attributes from the app's generated R
 * class.
 */
package app.resources;

import galsavio.edit_photo.R;

/**
 * Theme attributes that color.contrast.ContrastAdjuster reads.
 */
public abstract class AttrIds {
   public static int enabled = R.attr.contrastBoostEnabled;
   public static int alphaTarget = R.attr.contrastBoostColor;
   public static int targetColor = R.attr.contrastTargetColor;
}
