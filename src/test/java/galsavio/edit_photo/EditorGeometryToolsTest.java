/*
 * Checks the editor's geometry and background tools on a photo whose halves differ in colour, so
 * the positions of blue and red reveal flips, crops and frames. openPhoto writes a 400 x 300 PNG,
 * opens MainActivity on it and waits for the preview. Every test calls openPhoto first, since
 * click, clickItem and shown all read the activity field it sets. click and clickItem idle the
 * main looper after each tap, so each step's result is drawn before the next bitmap is read from
 * an ImageView's BitmapDrawable.
 */
package galsavio.edit_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The canvas tools of the editor, each driven through its own control. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorGeometryToolsTest {

    /**
     * Set by openPhoto; null until then.
     */
    private MainActivity activity;

    /** Opens the editor as the picker does, on a 400x300 photo: blue left half, red right half. */
    private void openPhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "halves.png");
        Bitmap halves = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // Red everywhere first; the clip then limits the second fill to x 0 to 199, which makes
        // the left half blue.
        new Canvas(halves).drawColor(Color.RED);
        Canvas left = new Canvas(halves);
        left.clipRect(0, 0, 200, 300);
        left.drawColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            halves.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("path", photo.getPath());
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ImageView canvas = activity.findViewById(R.id.brush_preview);
        // Polls up to 200 times with 10 ms sleeps, running only tasks already due, until the photo
        // shows; the final idle then advances the clock for later work.
        for (int i = 0; i < 200 && canvas.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle();
    }

    private void idle() {
        // Allows half a second of main-looper time after each action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks item position of a list, in the view the adapter listens on. */
    private void clickItem(int listId, int position, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling binds the item's holder, which otherwise may be null when the item is off
        // screen.
        list.scrollToPosition(position);
        idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
        idle();
    }

    private Bitmap shown(int imageViewId) {
        // Throws ClassCastException if the drawable is not a BitmapDrawable, and
        // NullPointerException if there is none.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(imageViewId)).getDrawable()).getBitmap();
    }

    @Test
    public void rotateRightSwapsWidthAndHeight() throws Exception {
        openPhoto();
        click(R.id.tool_open_adjust_mode);
        Bitmap upright = shown(R.id.brush_preview);
        click(R.id.tool_rotate_right);
        Bitmap rotated = shown(R.id.brush_preview);
        // A quarter turn makes width and height trade places, for example 400 x 300 becomes 300 x
        // 400.
        assertEquals(upright.getHeight(), rotated.getWidth());
        assertEquals(upright.getWidth(), rotated.getHeight());
        activity.onBackPressed(); // leave the tool, then Save: the turned photo fills the picture
        idle();
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/1"), written);
        click(R.id.tool_finish_editing);
        Bitmap saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        int w = saved.getWidth(), h = saved.getHeight();
        // Probes all four edges: left at h/4, right at 3h/4, and top and bottom at the middle; for
        // a 300 x 400 save these are (0, 100), (299, 300), (150, 0) and (150, 399).
        for (int[] edge : new int[][]{{0, h / 4}, {w - 1, h * 3 / 4}, {w / 2, 0}, {w / 2, h - 1}}) {
            // Blue and red both have a green channel of 0 while white has 255, so a value under
            // 100 means photo rather than an empty margin.
            assertTrue(Color.green(saved.getPixel(edge[0], edge[1])) < 100); // blue or red, not white
        }
    }

    @Test
    public void flipHorizontalMirrorsThePhoto() throws Exception {
        openPhoto();
        click(R.id.tool_open_adjust_mode);
        click(R.id.tool_flip_horizontal);
        Bitmap flipped = shown(R.id.brush_preview);
        // After mirroring, red is on the left and blue on the right; x 2 and width minus 3 keep
        // clear of the outermost pixels.
        assertEquals(Color.RED, flipped.getPixel(2, flipped.getHeight() / 2));
        assertEquals(Color.BLUE, flipped.getPixel(flipped.getWidth() - 3, flipped.getHeight() / 2));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void ratio16To9SizesTheCanvas16To9() throws Exception {
        openPhoto();
        click(R.id.tool_schedule_apply);
        click(R.id.tool_select_layer_tab);
        clickItem(R.id.filter_recycler, 15, 0);
        View canvas = activity.findViewById(R.id.canvas_layout2);
        // The 0.05 tolerance allows for rounding to whole pixels; for example, 360 x 203 gives
        // 1.773 against 1.778.
        assertEquals(16f / 9f, (float) canvas.getWidth() / canvas.getHeight(), 0.05f);
    }

    @Test
    public void colourBackgroundFillsWithThatColour() throws Exception {
        openPhoto();
        click(R.id.tool_schedule_apply);
        clickItem(R.id.filter_list, 3, R.id.background_icon);
        // Position 5 is the sixth swatch, which the test pairs with palette_6.
        clickItem(R.id.color_list, 5, R.id.color_swatch);
        int colour = activity.getResources().getColor(R.color.palette_6);
        Bitmap background = shown(R.id.custom_image_view);
        assertEquals(colour, background.getPixel(background.getWidth() / 2, background.getHeight() / 2));
    }

    @Test
    public void borderDrawsItsColourAtTheEdge() throws Exception {
        openPhoto();
        click(R.id.tool_schedule_apply);
        click(R.id.tool_select_color_tab);
        clickItem(R.id.border_color_list, 3, R.id.color_swatch);
        int colour = activity.getResources().getColor(R.color.palette_4);
        Bitmap framed = shown(R.id.border_image);
        // x 0 lies in the border, and three quarters across lies in the red half of the photo.
        assertEquals(colour, framed.getPixel(0, framed.getHeight() / 2));
        assertEquals(Color.RED, framed.getPixel(framed.getWidth() * 3 / 4, framed.getHeight() / 2));
    }

    @Test
    public void shapeMasksThePhotoInsideItsFrame() throws Exception {
        openPhoto();
        click(R.id.tool_schedule_apply);
        click(R.id.tool_select_color_tab);
        click(R.id.first_tab_background);
        Bitmap shaped = shown(R.id.border_image);
        // (1, 1) lies outside the shape and must be transparent, the top middle at y 8 must carry
        // the asserted opaque colour, and the red half must still show inside.
        assertEquals(Color.TRANSPARENT, shaped.getPixel(1, 1));
        assertEquals(0xFFFF9800, shaped.getPixel(shaped.getWidth() / 2, 8));
        assertEquals(Color.RED, shaped.getPixel(shaped.getWidth() * 3 / 4, shaped.getHeight() / 2));
    }

    @Test
    public void shapeCropKeepsThePhotoInsideTheShape() throws Exception {
        openPhoto();
        click(R.id.tool_schedule_apply);
        click(R.id.tool_select_color_tab);
        click(R.id.first_tab_background);
        clickItem(R.id.effects_panel_recycler, 0, R.id.item_icon);
        clickItem(R.id.effects_panel_recycler, 0, R.id.item_icon);
        click(R.id.tool_on_crop_tool_click);
        Bitmap cropped = shown(R.id.border_image);
        // The corner outside the shape must be transparent after the crop.
        assertEquals(Color.TRANSPARENT, cropped.getPixel(0, 0));
        assertEquals(Color.RED, cropped.getPixel(cropped.getWidth() * 3 / 4, cropped.getHeight() / 2));
    }

    @Test
    public void leavingAListUnsavedBringsBackTheSavedBackground() throws Exception {
        openPhoto();
        click(R.id.tool_schedule_apply);
        clickItem(R.id.filter_list, 6, R.id.background_icon);
        clickItem(R.id.bg_list_view, 2, R.id.item_image);
        int nature = centre(shown(R.id.custom_image_view));
        // Saving makes the nature background the state to return to.
        click(R.id.tool_save_flag_state);
        clickItem(R.id.filter_list, 10, R.id.background_icon);
        clickItem(R.id.shadow_list, 2, R.id.item_image);
        // Restoring after trying a shadow background must bring back the saved centre pixel.
        click(R.id.tool_restore_flag_state);
        assertEquals(nature, centre(shown(R.id.custom_image_view)));
        clickItem(R.id.filter_list, 10, R.id.background_icon);
        clickItem(R.id.shadow_list, 2, R.id.item_image);
        // Leaving with back after trying the shadow again must restore the saved background too.
        activity.onBackPressed();
        idle();
        assertEquals(nature, centre(shown(R.id.custom_image_view)));
    }

    @Test
    public void aThemedListPutsTheTappedItemsOwnImageBehindThePhoto() throws Exception {
        openPhoto();
        click(R.id.tool_schedule_apply);
        clickItem(R.id.filter_list, 9, R.id.background_icon);
        clickItem(R.id.background_list, 3, R.id.item_image);
        // haloIds[3] is taken as item 3's drawable; the centres of that image and of the shown
        // background must match.
        Bitmap thanks3 = BitmapFactory.decodeResource(activity.getResources(), EditEffectConfig.haloIds[3]);
        assertEquals(centre(thanks3), centre(shown(R.id.custom_image_view)));
    }

    @Test
    public void theSavedCanvasIsThePhotoWithNoMarginsAround() throws Exception {
        openPhoto();
        View canvas = activity.findViewById(R.id.canvas_layout2);
        View photo = activity.findViewById(R.id.brush_preview);
        // Equal sizes on both axes mean the canvas adds no border around the photo.
        assertEquals(photo.getWidth(), canvas.getWidth());
        assertEquals(photo.getHeight(), canvas.getHeight());
    }

    @Test
    public void theBlurListsStrengthBarBlursTheBackgroundMore() throws Exception {
        openPhoto();
        click(R.id.tool_schedule_apply);
        clickItem(R.id.filter_list, 1, R.id.background_icon);
        clickItem(R.id.filter_list, 1, R.id.background_icon); // the blurred photo again: its list and strength bar
        Bitmap light = shown(R.id.custom_image_view);
        // x is 3/8 of the width, 150 of 400 at full size: inside the blue half and 50 px from the
        // red one, so a light blur leaves red near 0.
        int x = light.getWidth() * 3 / 8, y = light.getHeight() / 2;
        assertEquals(0, Color.red(light.getPixel(x, y)), 5);
        View bar = activity.findViewById(R.id.effect_seek_bar);
        long t = SystemClock.uptimeMillis();
        // A touch near the bar's right end sets it close to its maximum; a stronger blur spreads
        // red into the probe point and lifts red above 30.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() - 2, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth() - 2, bar.getHeight() / 2f, 0));
        idle();
        assertTrue(Color.red(shown(R.id.custom_image_view).getPixel(x, y)) > 30);
    }

    private static int centre(Bitmap bitmap) {
        // The centre pixel alone is used to compare backgrounds without matching every pixel.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
