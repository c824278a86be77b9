/*
 * Holds one resource id number in a mutable static field.
 */
package res.drawable;

public abstract class DrawableRes {
   public static int drawableRes = 2131231518;
}
