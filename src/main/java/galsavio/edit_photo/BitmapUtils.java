package galsavio.edit_photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * The photos picked for the frame slots (first to sixth) with their file paths, and the app's
 * storage folders.
 */
public final class BitmapUtils {
   public static Bitmap firstBitmap, secondBitmap, thirdBitmap, fourthBitmap, fifthBitmap, sixthBitmap;
   public static String firstPath, secondPath, thirdPath, fourthPath, fifthPath, sixthPath;

   /**
    * The folder under which "Edit Photo" keeps downloaded frames and stickers: the app's own
    * external files folder from Android 11, where shared storage is scoped, and the root of
    * external storage before.
    */
   public static String getRootPath(Context context) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         return context.getExternalFilesDir(null).getAbsolutePath();
      }
      return Environment.getExternalStorageDirectory().getAbsolutePath();
   }

   /** The app's own external files folder, where the camera writes its temporary photo. */
   public static File getStorageDir(Context context) {
      return context.getExternalFilesDir(null);
   }
}
