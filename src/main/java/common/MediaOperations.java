package common;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.MediaItem;

/**
 * Deletes saved images from the MediaStore. Each call returns the request the user must confirm
 * through the system, or null when the image is already gone or was deleted with no consent
 * needed.
 */
public final class MediaOperations {
   public static IntentSender createDeleteRequest(Context context, MediaItem item) {
      Uri uri = Uri.parse(item.getPath());
      ContentResolver resolver = context.getContentResolver();
      if (!exists(resolver, uri)) {
         return null;
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         return MediaStore.createDeleteRequest(resolver, Collections.singletonList(uri)).getIntentSender();
      }
      try {
         resolver.delete(uri, null, null);
         return null;
      } catch (SecurityException e) {
         // From Android 10 the owner of another app's image must confirm the deletion.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
            return ((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender();
         }
         throw e;
      }
   }

   /** One request for all the items (Android 11 and later). */
   public static IntentSender createBatchDeleteRequest(Context context, ArrayList items) {
      List<Uri> uris = new ArrayList<>();
      for (Object item : items) {
         uris.add(Uri.parse(((MediaItem) item).getPath()));
      }
      return MediaStore.createDeleteRequest(context.getContentResolver(), uris).getIntentSender();
   }

   private static boolean exists(ContentResolver resolver, Uri uri) {
      try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media._ID}, null, null, null)) {
         return cursor != null && cursor.moveToFirst();
      }
   }
}
