/*
 * Holds resource ids as public static int fields for other classes to read. The first twelve are
 * number literals, and the rest are copied from the generated R class when this class is
 * initialized.
 */
package app.res;

import galsavio.edit_photo.R;

public abstract class AnimationIds {
   /**
    * These are written as literals rather than read from R, so they keep their values whatever R
    * holds.
    */
   public static int attrA = 2130771995;
   public static int attrB = 2130772000;
   public static int attrC = 2130772001;
   public static int attrD = 2130772002;
   public static int attrE = 2130772004;
   public static int attrF = 2130772005;
   public static int attrG = 2130772006;
   public static int attrH = 2130772010;
   public static int attrI = 2130772011;
   public static int attrJ = 2130772012;
   public static int attrK = 2130772015;
   public static int attrL = 2130772016;
   public static int adIconAnimation = R.anim.ad_icon_fade_in;
   public static int button_click = R.anim.button_click;
   public static int fade_in = R.anim.fade_in;
   public static int slide_up = R.anim.slide_up;
	public static int bannerReveal = R.anim.banner_reveal;
	public static int rotateLeft = R.anim.rotate_left;
	public static int rotateRight = R.anim.rotate_right;
	public static int flipHorizontal = R.anim.flip_horizontal;
	public static int flipVertical = R.anim.flip_vertical;
	/**
	 * This one is copied from R.drawable, not R.anim, so it holds a drawable id.
	 */
	public static int sticker_placeholder = R.drawable.sticker_placeholder;
	/**
	 * Holds the same id as fade_in.
	 */
	public static int sticker_load = R.anim.fade_in;
}
