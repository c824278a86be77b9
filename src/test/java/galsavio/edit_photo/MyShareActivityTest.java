/*
 * Checks the share screen for one saved picture. It shows the image, and after the open card is
 * tapped the image view is still found once the activity is recreated. A delete started from the
 * creations screen removes the file and returns its Uri, and the share buttons target only
 * installed apps. Every test saves one 40 x 30 JPEG through AlbumProvider first and opens the
 * screen with open, which passes the Uri string as a MediaItem path.
 */
package galsavio.edit_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.res.DrawableIds;
import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class MyShareActivityTest {
   private Uri saved;
   private MyShareActivity activity;
   private ActivityController<MyShareActivity> controller;

   @Before
   public void saveAJpeg() throws Exception {
      AlbumProvider.install();
      saved = AlbumProvider.addJpeg("edit_1.jpg", 40, 30);
   }

   /** As the editor starts it (only "media_object"), or my creations ("isFrom" too, for delete). */
   private void open(boolean fromCreations) {
      MediaItem item = new MediaItem();
      item.setPath(saved.toString());
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyShareActivity.class);
      intent.putExtra("media_object", item);
      if (fromCreations) intent.putExtra("isFrom", true);
      // The controller is kept so a test can recreate the activity later.
      controller = Robolectric.buildActivity(MyShareActivity.class, intent).setup();
      activity = controller.get();
   }

   private void tap(int id) {
      activity.findViewById(id).performClick();
      // Advances the main looper a full second so work the click posts with a delay also runs.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
   }

   @Test
   public void showsTheSavedPicture() {
      open(false);
      BitmapDrawable shown = (BitmapDrawable) ((ImageView) activity.findViewById(DrawableIds.share_image)).getDrawable();
      assertEquals(40, shown.getBitmap().getWidth());

      tap(DrawableIds.open_image_card);
      // Recreating destroys and rebuilds the activity through the controller, and the rebuilt one,
      // from controller.get(), must still offer imageView.
      controller.recreate();
      assertNotNull(controller.get().findViewById(DrawableIds.imageView));
   }

   @Test
   public void deleteRemovesTheFileAndReturnsItsPath() {
      open(true);
      // The JPEG from setup is AlbumProvider row 1; its file is fetched first so its removal can
      // be checked.
      File file = AlbumProvider.rows.get(1L);
      tap(DrawableIds.dialog_button);
      ShadowDialog.getLatestDialog().findViewById(DrawableIds.delete_button).performClick();
      // The delete goes through an IntentSender request with code 40045, and the file stays until
      // the OK result is delivered.
      assertEquals(40045, shadowOf(activity).getLastIntentSenderRequest().requestCode);

      AlbumProvider.approveDelete();
      activity.onActivityResult(40045, Activity.RESULT_OK, null);

      assertFalse(file.exists());
      assertTrue(activity.isFinishing());
      assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
      // The finishing activity returns RESULT_OK with the deleted Uri as deleted_path, the extra
      // the creations screen reads to drop the card.
      assertEquals(saved, shadowOf(activity).getResultIntent().getParcelableExtra("deleted_path"));
   }

   @Test
   public void sharesToAnInstalledAppOnlyAndSaysSoWhenMissing() {
      open(false);
      PackageInfo whatsapp = new PackageInfo();
      whatsapp.packageName = "com.whatsapp";
      // Registers the first share button's package as installed; the second button's package is
      // left uninstalled.
      shadowOf(activity.getPackageManager()).installPackage(whatsapp);

      tap(DrawableIds.whatsapp_button);
      Intent sent = shadowOf(activity).getNextStartedActivity();
      // The send intent is pinned to that package and carries the saved Uri as its stream.
      assertEquals(Intent.ACTION_SEND, sent.getAction());
      assertEquals("com.whatsapp", sent.getPackage());
      assertEquals(saved, sent.getParcelableExtra(Intent.EXTRA_STREAM));

      tap(DrawableIds.instagram_button);
      // For an app that is not installed, nothing is started and a toast says so.
      assertNull(shadowOf(activity).getNextStartedActivity());
      assertEquals("Instagram is not currently installed on your phone", ShadowToast.getTextOfLatestToast());
   }
}
