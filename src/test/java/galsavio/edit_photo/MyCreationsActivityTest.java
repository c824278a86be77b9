/*
 * Exercises the saved-pictures screen against three JPEGs added through AlbumProvider. It covers
 * grid order and card heights, and opening a picture in the share screen and dropping it when that
 * screen reports a delete. It also covers deleting a multi-selection through the platform's delete
 * request. Setup swaps RxJava's IO scheduler for a trampoline so loading runs on the calling
 * thread, and the after hook restores the defaults. tap idles the main looper so each click's
 * effects are visible at once.
 */
package galsavio.edit_photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.res.DrawableIds;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class MyCreationsActivityTest {
   /**
    * Uris in the order saved; the grid shows newest first, so adapter position i holds saved[2 -
    * i].
    */
   private final Uri[] saved = new Uri[3];
   private MyCreationsActivity activity;
   private RecyclerView grid;

   @Before
   public void openWithThreeSavedPictures() throws Exception {
      AlbumProvider.install();
      // Saved in this order; heights tell them apart on the grid (card width x height / width).
      saved[0] = AlbumProvider.addJpeg("edit_1.jpg", 40, 20);
      saved[1] = AlbumProvider.addJpeg("edit_2.jpg", 40, 40);
      saved[2] = AlbumProvider.addJpeg("edit_3.jpg", 40, 80);
      // With the trampoline, IO work runs inline when subscribed, so the album is loaded once
      // setup and one idle return.
      RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
      // As the launcher's Creations button starts it.
      activity = Robolectric.buildActivity(MyCreationsActivity.class,
              new Intent(RuntimeEnvironment.getApplication(), MyCreationsActivity.class)).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      grid = activity.findViewById(DrawableIds.recycler_view);
   }

   @After
   public void resetRx() {
      // Restores the scheduler handlers that setup replaced.
      RxJavaPlugins.reset();
   }

   private void tap(int position, boolean longPress) {
      RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
      // A long press starts selection. A plain click opens the picture, or while selecting it adds
      // the picture to the selection.
      if (longPress) holder.itemView.findViewById(DrawableIds.card).performLongClick();
      else holder.itemView.findViewById(DrawableIds.card).performClick();
      shadowOf(Looper.getMainLooper()).idle();
   }

   @Test
   public void gridShowsTheAlbumNewestFirst() {
      assertEquals(3, grid.getAdapter().getItemCount());
      int width = activity.getResources().getDisplayMetrics().widthPixels / 2;
      int[] heights = new int[3];
      for (int i = 0; i < 3; i++) {
         heights[i] = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(DrawableIds.card).getLayoutParams().height;
      }
      // Worked example: with half-screen width w, the newest 40 x 80 card is w * 80 / 40 = 2w
      // tall, the 40 x 40 one is w, and the oldest 40 x 20 one is w / 2.
      assertArrayEquals(new int[]{width * 2, width, width / 2}, heights);
   }

   @Test
   public void tapOpensTheShareScreenAndADeletedPictureLeavesTheGrid() {
      tap(1, false);
      // Share is started for result code 400, with the tapped picture's Uri string as the
      // MediaItem path.
      ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
      assertEquals(MyShareActivity.class.getName(), share.intent.getComponent().getClassName());
      assertEquals(400, share.requestCode);
      assertEquals(saved[1].toString(), share.intent.<MediaItem>getParcelableExtra("media_object").getPath());

      // A result carrying deleted_path, as the share screen returns after a delete, removes that
      // picture from the grid.
      shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, new Intent().putExtra("deleted_path", saved[1]));
      assertEquals(2, grid.getAdapter().getItemCount());
   }

   @Test
   public void deletingTwoSelectedLeavesOneFile() {
      tap(0, true);
      tap(2, false);
      activity.findViewById(DrawableIds.delete_button).performClick();
      ShadowDialog.getLatestDialog().findViewById(DrawableIds.delete_layout).performClick();
      // Confirming starts the platform's delete request as an IntentSender with code 40047; the
      // grid keeps both pictures until its result arrives.
      assertEquals(40047, shadowOf(activity).getLastIntentSenderRequest().requestCode);

      AlbumProvider.approveDelete();
      // AlbumProvider approves before the OK result is delivered. Afterwards only edit_2.jpg, the
      // unselected middle picture, is left in the folder.
      activity.onActivityResult(40047, Activity.RESULT_OK, null);

      assertEquals(1, grid.getAdapter().getItemCount());
      assertArrayEquals(new String[]{"edit_2.jpg"}, AlbumProvider.albumFolder().list());
   }

   @Test
   public void aSecondLongPressOnASelectedPictureDeletesItOnce() {
      tap(0, true);
      // Long-pressing an already selected picture must not select it twice. The delete removes
      // exactly one picture, and the delete button is hidden once it is done.
      tap(0, true);
      activity.findViewById(DrawableIds.delete_button).performClick();
      ShadowDialog.getLatestDialog().findViewById(DrawableIds.delete_layout).performClick();

      AlbumProvider.approveDelete();
      activity.onActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, null);

      assertEquals(2, grid.getAdapter().getItemCount());
      assertEquals(View.GONE, activity.findViewById(DrawableIds.delete_button).getVisibility());
   }
}
