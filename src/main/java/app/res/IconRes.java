/*
 * Holds two resource id numbers in mutable static fields.
 */
package app.res;

public abstract class IconRes {
   public static int iconResA = 2130903498;
   public static int iconResB = 2130903499;
}
