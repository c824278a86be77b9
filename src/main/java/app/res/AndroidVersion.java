/*
 * Static checks that compare the running SDK level with a fixed release: Q is Android 10, R is 11,
 * TIRAMISU is 13 and UPSIDE_DOWN_CAKE is 14.
 */
package app.res;

import android.os.Build;

/**
 * Android release checks for the permission flow.
 */
public abstract class AndroidVersion {
   public static boolean isAtLeastR() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
   }

   /** Reading images needs READ_MEDIA_IMAGES from Android 13 on. */
   public static boolean isMediaPermissionRequired() {
      return isAtLeastAndroid13();
   }

   public static boolean isAtLeastAndroid13() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
   }

   public static boolean isAtLeastAndroid14() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
   }

   /**
    * From Q on, shared storage is scoped.
    */
   public static boolean usesScopedStorage() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
   }
}
