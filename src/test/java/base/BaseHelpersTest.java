package base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

import app.res.ImageSaver;
import galsavio.edit_photo.BitmapUtils;
import model.MediaItem;
import util.FileNameComparator;
import util.NetworkUtils;

@RunWith(RobolectricTestRunner.class)
public class BaseHelpersTest {
   private final Context context = RuntimeEnvironment.getApplication();

   @Test
   public void framesSortByTheirNumberNotAsText() {
      File[] files = {new File("single_10.png"), new File("single_2.png"), new File("single_1.png")};
      Arrays.sort(files, FileNameComparator.COMPARATOR);
      assertArrayEquals(new File[]{new File("single_1.png"), new File("single_2.png"), new File("single_10.png")}, files);
   }

   @Test
   public void mediaObjectKeepsItsPathThroughAParcel() {
      MediaItem item = new MediaItem();
      item.setPath("content://media/external/images/media/7");
      item.setId(7);
      item.setSize(123L);
      Parcel parcel = Parcel.obtain();
      item.writeToParcel(parcel, 0);
      parcel.setDataPosition(0);
      assertEquals("content://media/external/images/media/7", MediaItem.CREATOR.createFromParcel(parcel).getPath());
   }

   @Test
   public void savedImageIsAJpegThatDecodes() {
      Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(Color.RED);
      ContentResolver resolver = context.getContentResolver();
      ByteArrayOutputStream written = new ByteArrayOutputStream();
      // Robolectric's resolver gives the first inserted row the id 1.
      shadowOf(resolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), written);

      Uri uri = ImageSaver.saveBitmap(context, bitmap, "1image.jpg");

      assertNotNull(uri);
      byte[] jpeg = written.toByteArray();
      assertEquals((byte) 0xFF, jpeg[0]);
      assertEquals((byte) 0xD8, jpeg[1]);
      Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
      assertEquals(8, decoded.getWidth());
      assertEquals(6, decoded.getHeight());
   }

   @Test
   public void networkCheckFollowsTheActiveNetwork() {
      ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
              ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
      assertTrue(NetworkUtils.isConnected(context));

      shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
              ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
      assertFalse(NetworkUtils.isConnected(context));

      shadowOf(manager).setActiveNetworkInfo(null);
      assertFalse(NetworkUtils.isConnected(context));
   }

   @Test
   public void rootAndStorageFoldersAreTheAppsExternalFilesFolder() {
      File appFiles = context.getExternalFilesDir(null);
      assertEquals(appFiles.getAbsolutePath(), BitmapUtils.getRootPath(context));
      assertEquals(appFiles, BitmapUtils.getStorageDir(context));
   }
}
