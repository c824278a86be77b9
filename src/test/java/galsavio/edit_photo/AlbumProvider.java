/*
 * Backs the MediaStore images table in tests with JPEG files kept in a Pictures/Edit Photo folder.
 * install registers the provider and empties the shared static maps, and addJpeg then writes a
 * file, gives it the next id and lets the resolver open it as a stream. query reports the _id,
 * width and height of each file still on disk. A delete request made through call only queues the
 * Uris and answers with a PendingIntent; the files go when a test calls approveDelete. install
 * must run before addJpeg, since it clears the rows.
 */
package galsavio.edit_photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Test stand-in for the MediaStore images table over the "Edit Photo" album folder: rows are the
 * JPEGs written there (ids in the order they were added, as the device gives saved pictures), the
 * delete request is a PendingIntent, and approving it deletes the files as the system would.
 */
public class AlbumProvider extends ContentProvider {
   /**
    * Maps id to file and is shared by every provider instance; the TreeMap keeps ids ascending, so
    * query lists rows in the order addJpeg gave them.
    */
   static final Map<Long, File> rows = new TreeMap<>();
   /**
    * Holds the Uris queued by call until approveDelete removes their rows and files.
    */
   static final List<Uri> pendingDelete = new ArrayList<>();

   static File albumFolder() {
      File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Edit Photo");
      // mkdirs creates the folder on first use and simply returns false on later calls.
      folder.mkdirs();
      return folder;
   }

   static void install() {
      // Both maps are static and outlive a provider instance, so clearing them keeps an earlier
      // test's rows out of this one.
      rows.clear();
      pendingDelete.clear();
      // Registered under MediaStore's authority, so resolver calls on media content Uris reach
      // this provider.
      Robolectric.setupContentProvider(AlbumProvider.class, MediaStore.AUTHORITY);
   }

   /** Writes a JPEG into the album and returns its content Uri. */
   static Uri addJpeg(String name, int width, int height) throws IOException {
      File file = new File(albumFolder(), name);
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      try (FileOutputStream out = new FileOutputStream(file)) {
         bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      // Ids follow the row count: the first JPEG gets 1, the second 2.
      long id = rows.size() + 1;
      rows.put(id, file);
      Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
      // Each openInputStream on the Uri gets a new stream on the file, or null once the file is
      // gone.
      shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
         try {
            return new FileInputStream(file);
         } catch (FileNotFoundException e) {
            return null;
         }
      });
      return uri;
   }

   /** The user's "Allow" on the system's delete request. */
   static void approveDelete() {
      for (Uri uri : pendingDelete) {
         // parseId takes the trailing number, so .../media/3 removes row 3; an id not in rows
         // gives null and no file is touched.
         File file = rows.remove(ContentUris.parseId(uri));
         if (file != null) file.delete();
      }
      pendingDelete.clear();
   }

   @Override
   public boolean onCreate() {
      return true;
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
      MatrixCursor cursor = new MatrixCursor(projection);
      String last = uri.getLastPathSegment();
      for (Map.Entry<Long, File> row : rows.entrySet()) {
         // Rows whose file is gone are skipped; a numeric last segment keeps only that id, so
         // .../media/2 yields one row and .../media yields them all.
         if (!row.getValue().exists() || (last.matches("\\d+") && Long.parseLong(last) != row.getKey())) continue;
         BitmapFactory.Options size = new BitmapFactory.Options();
         // Reads only the header into outWidth and outHeight, without decoding pixels.
         size.inJustDecodeBounds = true;
         BitmapFactory.decodeFile(row.getValue().getPath(), size);
         Object[] values = new Object[projection.length];
         for (int i = 0; i < projection.length; i++) {
            // Any column other than width, height and _id stays null in the row.
            switch (projection[i]) {
               case "width": values[i] = size.outWidth; break;
               case "height": values[i] = size.outHeight; break;
               case "_id": values[i] = row.getKey(); break;
            }
         }
         cursor.addRow(values);
      }
      return cursor;
   }

   /**
    * No file descriptors (Robolectric's legacy decoder reads only streams): ImageDecoder then falls
    * back to openInputStream, which addJpeg registers with the resolver.
    */
   @Override
   public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
      throw new FileNotFoundException(uri.toString());
   }

   @Override
   public Bundle call(String method, String arg, Bundle extras) {
      // Whatever the method name, the clip's Uris are queued for approveDelete, and the caller
      // gets a PendingIntent to launch as the request.
      ClipData clip = extras.getParcelable(MediaStore.EXTRA_CLIP_DATA);
      for (int i = 0; i < clip.getItemCount(); i++) pendingDelete.add(clip.getItemAt(i).getUri());
      Bundle result = new Bundle();
      // Android 12 and later require a mutability flag on PendingIntents; the Intent carries only
      // an action string.
      result.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0,
              new Intent("delete_request"), PendingIntent.FLAG_IMMUTABLE));
      return result;
   }

   @Override
   public String getType(Uri uri) {
      return "image/jpeg";
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      return null;
   }

   @Override
   public int delete(Uri uri, String selection, String[] args) {
      return 0;
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
   }
}
