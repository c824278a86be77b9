/*
 * Robolectric tests for FrameSelectedActivity on a fixed 360x760dp mdpi screen, checking which
 * photo each frame slot shows. open fills BitmapUtils' six static bitmaps with distinct solid
 * colours, then starts the activity with the photo count and design index and idles one second.
 * putFrame writes the frame PNG the activity loads from BitmapUtils.getRootPath. Slot checks
 * capture canvas_container with getBitmapFromView and read the pixel at a slot's centre; for
 * shaped slots, a private Path field is read by reflection. The touch helpers advance the main
 * looper clock between events, so long-press and double-tap timing takes effect without real
 * waiting.
 */
package galsavio.edit_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import galsavio.edit_photo.custom_galry.PhotoSelectionActivity;
import hoststub.HostStub;
import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-mdpi")
public class FrameSelectedActivityTest {
    /**
     * PHOTO[i] is the colour of photo i. Every entry differs from the others and from the GREEN
     * frame, so one pixel tells which photo a slot shows.
     */
    private static final int[] PHOTO = {Color.BLUE, Color.MAGENTA, Color.CYAN, 0xFF804000, 0xFF008080, 0xFF800080};
    /**
     * Indexed by photo count minus one to give the frame folder and file prefix; for example,
     * count 2 gives "double".
     */
    private static final String[] SET = {"single", "double", "triple", "four", "five", "six"};
    /**
     * VIEW, CONTAINER and SLOT_PATHS are parallel arrays indexed by slot: the ImageView, its
     * enclosing box, and the name of the activity's private mask Path.
     */
    private static final int[] VIEW = {R.id.first_image, R.id.top_image, R.id.second_image, R.id.bottom_image, R.id.back_image, R.id.bottom_image2};
    private static final int[] CONTAINER = {R.id.first_slot_container, R.id.edit_container, R.id.layout_three, R.id.bottom_container, R.id.fifth_slot_container, R.id.layout_six};
    private static final String[] SLOT_PATHS = {"leafPath", "cornerPath", "pathThree", "stemPath", "blobPath", "bottomShapePath"};

    private final Context context = RuntimeEnvironment.getApplication();

    private static Bitmap solid(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private void putFrame(int count, int index, int color) throws Exception {
        // For count 3 and index 1, the file is written as ".../Edit Photo/.triple/triple_2.png",
        // because the file number is the index plus one.
        File dir = new File(BitmapUtils.getRootPath(context) + "/Edit Photo/." + SET[count - 1]);
        dir.mkdirs();
        Bitmap frame = solid(color, 100, 100);
        // Clearing the fill leaves only the painted top row and left column opaque. So (0, 50)
        // shows the frame colour, while the interior stays transparent and the photos show
        // through.
        frame.eraseColor(Color.TRANSPARENT);
        for (int i = 0; i < 100; i++) {
            frame.setPixel(i, 0, color);
            frame.setPixel(0, i, color);
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, SET[count - 1] + "_" + (index + 1) + ".png"))) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // Started as GalleryActivity starts it: the photos in BitmapUtils, the photo count and the design
    private FrameSelectedActivity open(int count, int index) {
        // All six photos are reset on every open, so a photo replaced in one test never leaks into
        // the next.
        BitmapUtils.firstBitmap = solid(PHOTO[0], 400, 600);
        BitmapUtils.secondBitmap = solid(PHOTO[1], 400, 600);
        BitmapUtils.thirdBitmap = solid(PHOTO[2], 400, 600);
        BitmapUtils.fourthBitmap = solid(PHOTO[3], 400, 600);
        BitmapUtils.fifthBitmap = solid(PHOTO[4], 400, 600);
        BitmapUtils.sixthBitmap = solid(PHOTO[5], 400, 600);
        Intent intent = new Intent(context, FrameSelectedActivity.class);
        intent.putExtra("current_frame", count);
        intent.putExtra("position", index);
        FrameSelectedActivity activity = Robolectric.buildActivity(FrameSelectedActivity.class, intent).setup().get();
        // One second of looper time lets the layout and any posted image placement finish before
        // the test reads pixels.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the activity's own class, not at its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    // Centre of a slot: its box for a margin design, the bounds of its mask for a shaped one
    private static int[] slotCentre(FrameSelectedActivity activity, int slot) throws Exception {
        ImageView view = activity.findViewById(VIEW[slot]);
        // In these tests a FIT_CENTER slot is a shaped one. Its mask bounds' centre is used
        // directly as a canvas coordinate.
        if (view.getScaleType() == ImageView.ScaleType.FIT_CENTER) {
            RectF bounds = new RectF();
            ((Path) field(activity, SLOT_PATHS[slot])).computeBounds(bounds, true);
            return new int[]{(int) bounds.centerX(), (int) bounds.centerY()};
        }
        View box = activity.findViewById(CONTAINER[slot]);
        // For a margin slot, the box's centre in its parent's coordinates is used; for example,
        // left 10 and right 170 give x = 90.
        return new int[]{(box.getLeft() + box.getRight()) / 2, (box.getTop() + box.getBottom()) / 2};
    }

    private static int canvasPixel(FrameSelectedActivity activity, int[] point) {
        // The whole canvas is captured again on every call, so each read reflects the current
        // state.
        return activity.getBitmapFromView(activity.findViewById(R.id.canvas_container)).getPixel(point[0], point[1]);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        // Advances only 100 ms, so two calls in a row land close enough together to count as a
        // double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void longPress(View view, float x, float y) {
        // The first idle keeps an earlier tap from pairing with this press. The one-second hold
        // passes the platform's long-press timeout before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    // For every photo count, one margin design and one shaped design: each slot's centre shows its photo
    @Test
    public void eachPhotoSitsInItsOwnSlotUnderTheFrame() throws Exception {
        // Each pair is {photo count, design index}, one margin design and one shaped design per
        // count.
        int[][] designs = {{1, 0}, {1, 7}, {2, 0}, {2, 3}, {3, 1}, {3, 6}, {4, 2}, {4, 0}, {5, 0}, {5, 1}, {6, 0}, {6, 2}};
        for (int[] design : designs) {
            putFrame(design[0], design[1], Color.GREEN);
            FrameSelectedActivity activity = open(design[0], design[1]);
            ImageView frame = activity.findViewById(R.id.background_image);
            // (0, 50) is on the frame's painted left column, which shows that the written frame
            // file was loaded.
            assertEquals(Color.GREEN, shown(frame).getPixel(0, 50));
            // Only the first design[0] slots are checked, because a design holds that many photos.
            for (int slot = 0; slot < design[0]; slot++) {
                String where = design[0] + "/" + design[1] + " slot " + (slot + 1);
                assertEquals(where, PHOTO[slot], canvasPixel(activity, slotCentre(activity, slot)));
            }
        }
    }

    // A drag moves a boxed photo by the finger's offset; a masked photo starts from where it was drawn
    @Test
    public void dragMovesAPhoto() throws Exception {
        // Design 2/0 has boxed slots. Moving the finger from (20, 20) to (50, 40) must shift the
        // image matrix by +30 and +20, within 0.5.
        FrameSelectedActivity activity = open(2, 0);
        ImageView first = activity.findViewById(R.id.first_image);
        Matrix before = new Matrix(first.getImageMatrix());
        touch(first, MotionEvent.ACTION_DOWN, 20, 20);
        touch(first, MotionEvent.ACTION_MOVE, 50, 40);
        touch(first, MotionEvent.ACTION_UP, 50, 40);
        float[] was = new float[9];
        float[] now = new float[9];
        before.getValues(was);
        first.getImageMatrix().getValues(now);
        assertEquals(was[Matrix.MTRANS_X] + 30, now[Matrix.MTRANS_X], 0.5f);
        assertEquals(was[Matrix.MTRANS_Y] + 20, now[Matrix.MTRANS_Y], 0.5f);

        // Design 2/3 has masked slots, where the drawn bitmap changes instead of the matrix.
        activity = open(2, 3);
        ImageView second = activity.findViewById(R.id.top_image);
        int[] centre = slotCentre(activity, 1);
        Bitmap drawn = shown(second);
        touch(second, MotionEvent.ACTION_DOWN, centre[0], centre[1]);
        touch(second, MotionEvent.ACTION_MOVE, centre[0], centre[1]);
        // A move with no offset must leave the bitmap pixel-identical; only the later 60 px move
        // changes it.
        assertTrue(drawn.sameAs(shown(second)));
        touch(second, MotionEvent.ACTION_MOVE, centre[0] - 60, centre[1]);
        assertTrue(!drawn.sameAs(shown(second)));
    }

    // Long press one photo, then touch another: the two slots show each other's photo
    @Test
    public void longPressThenTouchSwapsTwoPhotos() throws Exception {
        FrameSelectedActivity activity = open(3, 6);
        int[] first = slotCentre(activity, 0);
        int[] third = slotCentre(activity, 2);
        longPress(activity.findViewById(VIEW[0]), first[0], first[1]);
        // bottom_layout becoming visible shows the swap selection has started, and it goes GONE
        // again once the swap is done.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_layout).getVisibility());

        tap(activity.findViewById(VIEW[2]), third[0], third[1]);

        assertEquals(View.GONE, activity.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(PHOTO[2], canvasPixel(activity, first));
        assertEquals(PHOTO[0], canvasPixel(activity, third));
    }

    // Double tap opens the confirm dialog; its button asks the single picker for a photo for that slot,
    // which then takes part in swaps like the others
    @Test
    public void doubleTapThenReplacePutsTheNewPhotoInThatSlot() throws Exception {
        FrameSelectedActivity activity = open(2, 3);
        int[] first = slotCentre(activity, 0);
        int[] second = slotCentre(activity, 1);
        View firstView = activity.findViewById(VIEW[0]);
        // The extra second keeps the setup's events from pairing with the first of the two taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(firstView, first[0], first[1]);
        tap(firstView, first[0], first[1]);
        // confirmDialog is the activity's private field, read by reflection.
        android.app.Dialog dialog = (android.app.Dialog) field(activity, "confirmDialog");
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.share_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoSelectionActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker is expected with request code 1000 and the extra from = 1.
        assertEquals(1000, picker.requestCode);
        assertEquals(1, picker.intent.getIntExtra("from", 0));

        // The new photo is placed in BitmapUtils.firstBitmap before the result is delivered, as
        // the activity takes the replacement from there.
        BitmapUtils.firstBitmap = solid(Color.YELLOW, 400, 600);
        // Delivers RESULT_OK back through the activity's result handling with the picker's own
        // intent.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertEquals(Color.YELLOW, canvasPixel(activity, first));
        // The second slot keeps its photo, so only the double-tapped slot was replaced.
        assertEquals(PHOTO[1], canvasPixel(activity, second));

        longPress(firstView, first[0], first[1]);
        tap(activity.findViewById(VIEW[1]), second[0], second[1]);
        assertEquals(PHOTO[1], canvasPixel(activity, first));
        assertEquals(Color.YELLOW, canvasPixel(activity, second));
    }

    // The frame list applies a downloaded frame at once and fetches any other from the frame host first
    @Test
    public void pickingAFrameFromTheListAppliesIt() throws Exception {
        HostStub.start();
        // Runs AsyncTasks inline, so the frame download finishes inside the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        putFrame(2, 0, Color.GREEN);
        putFrame(2, 1, Color.RED);
        // Deleting double_3 makes list position 2 a frame that must be fetched, while positions 0
        // and 1 are already on disk.
        new File(BitmapUtils.getRootPath(context) + "/Edit Photo/.double/double_3.png").delete();
        FrameSelectedActivity activity = open(2, 0);
        RecyclerView list = activity.findViewById(R.id.frame_list);
        ImageView frame = activity.findViewById(R.id.background_image);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container_item).performClick();
        // Position 1 is double_2, written RED, so it must appear at once without idling.
        assertEquals(Color.RED, shown(frame).getPixel(0, 50));

        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.container_item).performClick();
        // Idling lets any main-thread work the download posted finish before the file and frame
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(BitmapUtils.getRootPath(context) + "/Edit Photo/.double/double_3.png").isFile());
        assertNotEquals(Color.RED, shown(frame).getPixel(0, 50));
        // The frame's centre is transparent, so the photos still show through the fetched frame.
        assertEquals(Color.TRANSPARENT, shown(frame).getPixel(shown(frame).getWidth() / 2, shown(frame).getHeight() / 2));
        // The item's card_view is gone once its frame has been fetched.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.card_view).getVisibility());
    }

    // The picture stands above the frame list, so the list's items show and take taps
    @Test
    public void thePictureLiesAboveTheFrameList() throws Exception {
        FrameSelectedActivity activity = open(2, 0);
        View picture = activity.findViewById(R.id.canvas_container);
        int[] top = new int[2], list = new int[2];
        picture.getLocationInWindow(top);
        activity.findViewById(R.id.frame_list).getLocationInWindow(list);
        // The picture's bottom edge must be at or above the list's top edge in window coordinates.
        assertTrue(top[1] + picture.getHeight() <= list[1]);
    }

    // Save: the framed picture of a tall design is written as a JPEG of the design's size, 355x592
    // beside the frame list of a 360x760 screen, and the share screen opens on it
    @Test
    public void saveWritesAJpegAndOpensTheShareScreen() throws Exception {
        // Design 1/4 is the tall single-photo design whose saved size is checked below.
        FrameSelectedActivity activity = open(1, 4);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        Uri saved = Uri.parse("content://media/external/images/media/1");
        // Data written to this Uri through the content resolver is collected in written.
        shadowOf(context.getContentResolver()).registerOutputStream(saved, written);

        activity.findViewById(R.id.share_frame_button).performClick();

        byte[] jpeg = written.toByteArray();
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(355, picture.getWidth());
        assertEquals(592, picture.getHeight());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets a MediaItem whose path is the Uri the picture was saved to.
        MediaItem item = share.getParcelableExtra("media_object");
        assertNotNull(item);
        assertEquals(saved.toString(), item.getPath());
    }
}
