/*
 * Tests the two photo pickers against a test content provider for MediaStore. The single-photo
 * picker crops a launcher pick into the editor or returns a frame-screen pick to its caller. The
 * multi-photo picker for frames insists on exactly the frame's photo count before sending decoded
 * bitmaps on. Setup refills the static images list with four JPEGs in two albums and registers
 * MediaStoreProvider to serve them. Picks are reported through BitmapUtils' static fields and
 * intent extras, and showFirstAlbum lets the first album's grid fill before a test taps it.
 */
package galsavio.edit_photo.custom_galry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import galsavio.edit_photo.BitmapUtils;
import galsavio.edit_photo.FrameSelectedActivity;
import galsavio.edit_photo.MainActivity;
import galsavio.edit_photo.R;
import galsavio.edit_photo.crop_image.CropImageActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickersTest {
   /** The device's images as MediaStore rows (_data, _id, bucket_display_name, bucket_id), newest first. */
   static final List<Object[]> images = new ArrayList<>();

   /**
    * Answers every query with the rows in list order. When a selection is given, it is taken as a
    * filter on bucket_id, the fourth column, against the first argument.
    */
   public static class MediaStoreProvider extends ContentProvider {
      @Override
      public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
         MatrixCursor cursor = new MatrixCursor(projection);
         List<String> columns = List.of("_data", "_id", "bucket_display_name", "bucket_id");
         for (Object[] row : images) {
            if (selection == null || row[3].equals(args[0])) {
               Object[] values = new Object[projection.length];
               // Each requested column is copied by name from the row, so a projection may use
               // only the four names above.
               for (int i = 0; i < projection.length; i++) values[i] = row[columns.indexOf(projection[i])];
               cursor.addRow(values);
            }
         }
         return cursor;
      }

      /**
       * The remaining operations are not exercised and return empty values.
       */
      public boolean onCreate() { return true; }
      public String getType(Uri uri) { return null; }
      public Uri insert(Uri uri, ContentValues values) { return null; }
      public int delete(Uri uri, String s, String[] a) { return 0; }
      public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
   }

   private final Context context = RuntimeEnvironment.getApplication();

   @Before
   public void putImagesInTheMediaStore() throws Exception {
      images.clear();
      addImage("Camera", "1", 200, 100);
      addImage("Camera", "1", 120, 90);
      addImage("Downloads", "2", 50, 50);
      addImage("Camera", "1", 60, 80);
      Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
   }

   private void addImage(String album, String bucketId, int width, int height) throws Exception {
      // Files and ids are numbered by the list size when added, so the first image is img0.jpg
      // with id "0".
      File file = new File(context.getFilesDir(), "img" + images.size() + ".jpg");
      try (FileOutputStream out = new FileOutputStream(file)) {
         Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      // After setup, Camera (bucket 1) holds img0 at 200 x 100, img1 at 120 x 90 and img3 at 60 x
      // 80, while Downloads (bucket 2) holds img2 at 50 x 50.
      images.add(new Object[]{file.getAbsolutePath(), String.valueOf(images.size()), album, bucketId});
   }

   private GridView showFirstAlbum(Activity activity) {
      // Advances the main looper 300 ms so posted work that opens the first album and fills its
      // grid runs.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
      return activity.findViewById(R.id.image_grid);
   }

   @Test
   public void launcherPickGoesThroughTheCropperIntoTheEditor() {
      Intent start = new Intent(context, PhotoSelectionActivity.class).putExtra("from", 1).putExtra("from_launcher", true);
      PhotoSelectionActivity picker = Robolectric.buildActivity(PhotoSelectionActivity.class, start).setup().get();
      ListView albums = picker.findViewById(R.id.bucket_list);
      // Two albums, with Camera first, whose grid holds its three images.
      assertEquals(2, albums.getAdapter().getCount());
      assertEquals("Camera", ((PhotoBucketPanel.Bucket) albums.getAdapter().getItem(0)).getName());
      GridView photos = showFirstAlbum(picker);
      assertEquals(3, photos.getAdapter().getCount());

      // Position 0 is img0 at 200 x 100; from the launcher the pick goes to the cropper with
      // request code 203.
      photos.performItemClick(null, 0, 0);
      ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
      assertEquals(203, crop.requestCode);
      assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());

      CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
      ViewGroup cropScreen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
      // The second child of the crop screen's root layout is the control that confirms the crop.
      // Clicking it sets RESULT_OK, and that result is then handed back to the picker.
      cropScreen.getChildAt(1).performClick();
      assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
      shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

      Intent editor = shadowOf(picker).getNextStartedActivity();
      assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
      Bitmap cropped = BitmapFactory.decodeFile(editor.getStringExtra("path"));
      // The cropped file the editor gets in "path" is 160 x 80 from the 200 x 100 source, and the
      // picker finishes after starting the editor.
      assertEquals(160, cropped.getWidth());
      assertEquals(80, cropped.getHeight());
      assertTrue(picker.isFinishing());
   }

   @Test
   public void frameScreenPickReturnsToTheCallerAndAFailedCropOnlyWarns() {
      Intent start = new Intent(context, PhotoSelectionActivity.class).putExtra("from", 1);
      PhotoSelectionActivity picker = Robolectric.buildActivity(PhotoSelectionActivity.class, start).setup().get();
      // The volume-up key is handled without finishing the picker.
      picker.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
      assertFalse(picker.isFinishing());
      // Without from_launcher the pick skips cropping. Position 1 is img1, whose path and
      // 120-pixel-wide bitmap are left in BitmapUtils as the picker finishes with RESULT_OK.
      showFirstAlbum(picker).performItemClick(null, 1, 1);
      assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
      assertTrue(picker.isFinishing());
      assertEquals(images.get(1)[0], BitmapUtils.firstPath);
      assertEquals(120, BitmapUtils.firstBitmap.getWidth());

      Intent launcher = new Intent(context, PhotoSelectionActivity.class).putExtra("from", 1).putExtra("from_launcher", true);
      picker = Robolectric.buildActivity(PhotoSelectionActivity.class, launcher).setup().get();
      showFirstAlbum(picker).performItemClick(null, 0, 0);
      Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
      // With its source file deleted, the cropper finishes at once with result code 204. The
      // picker then only toasts a message starting "Cropping failed" and stays open.
      new File((String) images.get(0)[0]).delete();
      CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
      assertEquals(204, shadowOf(cropper).getResultCode());
      shadowOf(picker).receiveResult(crop, 204, shadowOf(cropper).getResultIntent());
      assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cropping failed"));
      assertFalse(picker.isFinishing());
   }

   @Test
   public void framePickerWantsExactlyNPhotosThenSendsThemToTheFrameScreen() {
      // Runs AsyncTask work inline on the calling thread, so the picked bitmaps are decoded before
      // the assertions read them.
      ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
      // current_frame 2 asks for two photos, and position is passed through unchanged to the frame
      // screen.
      Intent start = new Intent(context, GalleryActivity.class).putExtra("current_frame", 2).putExtra("position", 5);
      GalleryActivity picker = Robolectric.buildActivity(GalleryActivity.class, start).setup().get();
      picker.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
      assertFalse(picker.isFinishing());
      GridView photos = showFirstAlbum(picker);
      photos.performItemClick(null, 0, 0);
      picker.findViewById(R.id.done_button).performClick();
      // With one of two photos picked, done only toasts the required count and starts nothing.
      assertEquals("Please select 2 images", ShadowToast.getTextOfLatestToast());
      assertNull(shadowOf(picker).getNextStartedActivity());

      // Position 2 is img3 at 60 x 80. With two picks, img0 lands in firstBitmap (200 wide) and
      // img3 in secondBitmap (80 tall), and thirdBitmap stays null.
      photos.performItemClick(null, 2, 2);
      picker.findViewById(R.id.done_button).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      Intent frame = shadowOf(picker).getNextStartedActivity();
      assertEquals(FrameSelectedActivity.class.getName(), frame.getComponent().getClassName());
      assertEquals(2, frame.getIntExtra("current_frame", 0));
      assertEquals(5, frame.getIntExtra("position", 0));
      assertEquals(200, BitmapUtils.firstBitmap.getWidth());
      assertEquals(80, BitmapUtils.secondBitmap.getHeight());
      assertNull(BitmapUtils.thirdBitmap);
   }

   @Test
   public void albumsOfOneNameStayApartAndOneWithNoNameComesLast() throws Exception {
      // Adds a second Camera album under another bucket id and an album with no name, making four
      // buckets. Same-name albums are kept apart by bucket id, and the nameless one is listed
      // last.
      addImage("Camera", "3", 30, 30);
      addImage(null, "4", 40, 40);
      PhotoSelectionActivity single = Robolectric.buildActivity(PhotoSelectionActivity.class,
            new Intent(context, PhotoSelectionActivity.class).putExtra("from", 1)).setup().get();
      ListView albums = single.findViewById(R.id.bucket_list);
      assertEquals(4, albums.getAdapter().getCount());
      assertNull(((PhotoBucketPanel.Bucket) albums.getAdapter().getItem(3)).getName());
      // The first album is still the original Camera one with three photos, in both pickers,
      // though their panels expose the name through different getters (getName and getTitle).
      assertEquals(3, showFirstAlbum(single).getAdapter().getCount());

      GalleryActivity frames = Robolectric.buildActivity(GalleryActivity.class,
            new Intent(context, GalleryActivity.class).putExtra("current_frame", 2)).setup().get();
      albums = frames.findViewById(R.id.bucket_list);
      assertEquals(4, albums.getAdapter().getCount());
      assertNull(((GalleryPanel.Bucket) albums.getAdapter().getItem(3)).getTitle());
      assertEquals(3, showFirstAlbum(frames).getAdapter().getCount());
   }
}
