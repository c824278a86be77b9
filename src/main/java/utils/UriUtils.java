package utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns the Uri of a picked or cropped image into a file path.
 */
public final class UriUtils {
   public static String getPath(Context context, Uri uri) {
      if ("file".equals(uri.getScheme())) {
         return uri.getPath();
      }
      try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
         if (cursor != null && cursor.moveToFirst()) {
            return cursor.getString(0);
         }
      }
      return null;
   }
}
