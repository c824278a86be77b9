/*
 * Fills ContentValues, inserts a MediaStore row for external images, and writes the bitmap into
 * that row's stream as a JPEG at quality 100. It returns the new row's URI, or null when writing
 * fails.
 */
package app.res;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves an edited image as a JPEG in the "Edit Photo" album of the shared Pictures folder.
 */
public final class ImageSaver {
   public static Uri saveBitmap(Context context, Bitmap bitmap, String fileName) {
      ContentValues values = new ContentValues();
      values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
      values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
      // From Android 10, RELATIVE_PATH places the file under Pictures. Before that, the folder is
      // made with mkdirs and the full file path goes in DATA.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Edit Photo");
      } else {
         File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Edit Photo");
         dir.mkdirs();
         values.put(MediaStore.Images.Media.DATA, new File(dir, fileName).getAbsolutePath());
      }
      Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      } catch (IOException e) {
         e.printStackTrace();
         // The row was inserted before the write, so a failed write deletes it to leave no empty
         // entry, and the caller gets null.
         context.getContentResolver().delete(uri, null, null);
         return null;
      }
      return uri;
   }
}
