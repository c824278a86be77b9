package imaging;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes picked photos scaled down so that neither side is much larger than sampleSize pixels.
 * Callers lower sampleSize and decode again after running out of memory.
 */
public final class BitmapDecoder {
   public static int sampleSize = 1024;

   public static Bitmap decodeFile(String path) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, options);
      int scale = 1;
      while (options.outWidth / (scale * 2) >= sampleSize || options.outHeight / (scale * 2) >= sampleSize) {
         scale *= 2;
      }
      options.inJustDecodeBounds = false;
      options.inSampleSize = scale;
      return BitmapFactory.decodeFile(path, options);
   }

   public static boolean isLowMemory(Context context) {
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
      return memoryInfo.lowMemory;
   }
}
