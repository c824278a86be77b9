/*
 * Robolectric tests that drive MainActivity's tone and effect tools and check real pixels, since
 * native graphics mode is on. Each test first calls openPhoto, which writes a solid-colour PNG,
 * starts the activity with its path and polls until sourceBitmap2 is set. The tests then press
 * controls with tap or tapItem and read the centre pixel of the bitmap an ImageView shows. Tools
 * open their panels after a delay, so every press is followed by idling the main looper.
 * pickFirstOverlay is shared by the two overlay tests: it starts HostStub, picks the first
 * texture, waits for its blend and opens the erase/restore panel.
 */
package galsavio.edit_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import hoststub.HostStub;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToneEffectToolsTest {

    /** The picker's Intent with a 200x150 photo of one colour, waited for until it is the canvas's source. */
    private MainActivity openPhoto(int color) throws Exception {
        // Every call writes to the same cache file, so each test overwrites the previous test's
        // photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cropped.png");
        Bitmap plain = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        plain.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless and ignores the quality argument, so the decoded photo keeps exactly
            // the requested colour.
            plain.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("path", photo.getPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The photo loads off the setup call, so the activity is returned only once sourceBitmap2
        // is non-null or the wait gives up.
        waitFor(() -> activity.sourceBitmap2 != null);
        return activity;
    }

    /**
     * Makes at most 300 rounds of a 10 ms sleep plus a looper idle, about 3 s in all. It returns
     * silently on timeout, which leaves the caller's assertions to fail.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so a state that is already reached costs no
        // sleep.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a control and lets its delayed panel open. */
    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles 400 ms of looper time, enough for the panel's delayed opening to run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    }

    private static int centre(ImageView view) {
        // The cast assumes the view holds a BitmapDrawable. For the 200x150 photo, the pixel read
        // is (100, 75).
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    private static void tapItem(RecyclerView list, int position, int childId) {
        // Measuring and laying out at 800x100 makes the list bind its view holders. Without this,
        // findViewHolderForAdapterPosition returns null and the next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 100);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void slidersChangeThePixelsAsTheirMatricesSay() throws Exception {
        MainActivity activity = openPhoto(Color.rgb(64, 64, 64));
        ImageView canvas = activity.findViewById(R.id.brush_preview);

        // Brightness/contrast: left of 50 adds brightness -(p-50)/4 then contrast scale 1+(p-50)/100
        // about 63.5: at 30, 64 -> (64+5)*0.8+12.7 = 67.9.
        tap(activity, R.id.tool_on_filter_tab_click);
        ((SeekBar) activity.findViewById(R.id.rotation_seek_bar)).setProgress(30);
        // The tolerance of 1 lets the traced 67.9 round to 68.
        assertEquals(68, Color.red(centre(canvas)), 1);
        assertEquals(68, Color.blue(centre(canvas)), 1);
        // Applying commits the 68-grey picture, and the later cancel check relies on that.
        tap(activity, R.id.tool_on_color_apply_clicked);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.apply_panel).getVisibility());

        // RGB: each bar scales its own channel by progress/128; red at 0 zeroes red only.
        tap(activity, R.id.tool_on_text_tool_clicked);
        ((SeekBar) activity.findViewById(R.id.red_seek)).setProgress(0);
        int pixel = centre(canvas);
        // 0/128 is 0, so red drops to zero while green and blue keep the committed 68.
        assertEquals(0, Color.red(pixel));
        assertEquals(68, Color.green(pixel), 1);
        assertEquals(68, Color.blue(pixel), 1);
        // Cancel shows the committed picture again.
        tap(activity, R.id.tool_on_rgb_cancel_clicked);
        // Red comes back to 68, not 64, which shows that the committed brightness result is
        // restored rather than the original photo.
        assertEquals(68, Color.red(centre(canvas)), 1);

        // Glow edge: the picker's colour (red at the end of its black-to-red band) glows along the edges.
        tap(activity, R.id.tool_on_color_tab_click);
        ((SeekBar) activity.findViewById(R.id.color_seek)).setProgress(255);
        // (1, 75) is one pixel in from the left edge at the middle row of the 150-high photo.
        int edge = ((BitmapDrawable) canvas.getDrawable()).getBitmap().getPixel(1, 75);
        assertTrue(Color.red(edge) > 200 && Color.green(edge) < 40 && Color.blue(edge) < 40);
    }

    @Test
    public void theToolBarTakesNoTapsWhileTheOverlaysAreOpen() throws Exception {
        MainActivity activity = openPhoto(Color.GRAY);
        tap(activity, R.id.tool_open_filter_mode);
        tap(activity, R.id.tool_enter_overlay_mode);
        // This button sits under the overlay panels once overlay mode is open, so a touch at its
        // place tests what the overlays let through.
        View brightness = activity.findViewById(R.id.tool_on_filter_tab_click);
        int[] at = new int[2];
        brightness.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // The coordinates are 5 px inside the button's top-left corner in window space. Sending
        // them to the decor view routes them through whatever view lies on top.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        // Waits the same 400 ms a tap's delayed panel would need, so the GONE check cannot pass
        // only because it ran too early.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(View.GONE, activity.findViewById(R.id.apply_panel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.brush_container).getVisibility());
    }

    /** Enters the overlay textures, picks the first one from the media host stand-in and waits for its blend. */
    private MainActivity pickFirstOverlay(int photoColor) throws Exception {
        // HostStub is started before the activity so the texture list and download can reach it.
        HostStub.start();
        MainActivity activity = openPhoto(photoColor);
        tap(activity, R.id.tool_open_filter_mode);
        tap(activity, R.id.tool_enter_overlay_mode);
        tapItem(activity.findViewById(R.id.effect_recycler), 0, R.id.item_icon);
        ImageView effect = activity.findViewById(R.id.effect_image_view);
        // Polls until the overlay's blended drawable appears, at most about 3 s.
        waitFor(() -> effect.getDrawable() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.erase_overlay).getVisibility());
        // A second tap on the picked thumbnail opens erase/restore on the overlay layer.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 is tapped a second time; a second tap on the picked item is what opens
        // mask_panel.
        tapItem(activity.findViewById(R.id.effect_recycler), 0, R.id.item_icon);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mask_panel).getVisibility());
        return activity;
    }

    @Test
    public void pickedOverlayIsDownloadedAndMultiplyDarkensWhiteToItsColour() throws Exception {
        MainActivity activity = pickFirstOverlay(Color.WHITE);
        // Position 1 of filter_recycler2 is the Multiply blend mode.
        tapItem(activity.findViewById(R.id.filter_recycler2), 1, R.id.text_label); // "Multiply"
        activity.onBackPressed(); // leaves erase/restore, re-blending the overlay in the chosen mode
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap overlay;
        // Reads the same first overlay URL the activity used, so the expected colour comes from
        // the texture itself.
        try (InputStream in = new URL(EditEffectConfig.overlayEffectUrls[0]).openStream()) {
            overlay = BitmapFactory.decodeStream(in);
        }
        int colour = overlay.getPixel(overlay.getWidth() / 2, overlay.getHeight() / 2);
        int blended = centre(activity.findViewById(R.id.effect_image_view));
        // Multiply over white yields the overlay colour, drawn at alpha a over white. For example,
        // a channel of 55 gives 255 + (55 − 255) × 0.392 ≈ 176.6, with a tolerance of 3.
        float a = 100 / 255f; // the effect's paint alpha
        assertEquals(255 + (Color.red(colour) - 255) * a, Color.red(blended), 3);
        assertEquals(255 + (Color.green(colour) - 255) * a, Color.green(blended), 3);
        assertEquals(255 + (Color.blue(colour) - 255) * a, Color.blue(blended), 3);
    }

    @Test
    public void eraseRestoresThePhotosPixelUnderTheStroke() throws Exception {
        int photo = Color.rgb(30, 90, 200);
        MainActivity activity = pickFirstOverlay(photo);
        ViewGroup layer = activity.findViewById(R.id.canvas_layout);
        // The layer's first child takes the erase strokes.
        View eraser = layer.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // The stroke runs horizontally along y = 30 from x = 20 to x = 180 in the eraser's own
        // coordinates.
        eraser.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 30, 0));
        eraser.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 180, 30, 0));
        eraser.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 180, 30, 0));

        // The stroke is written into the layer when it is drawn, and shows from the next frame.
        View canvas = activity.findViewById(R.id.canvas_layout2);
        // This first capture's result is discarded.
        activity.captureView(canvas);
        Bitmap shown = activity.captureView(canvas);
        int[] at = new int[2];
        layer.getLocationInWindow(at);
        int[] origin = new int[2];
        canvas.getLocationInWindow(origin);
        // The layer's offset inside canvas_layout2 maps layer coordinates onto the captured
        // bitmap.
        int x = at[0] - origin[0], y = at[1] - origin[1];
        // (100, 30) lies on the stroke, so the photo's exact colour shows. (100, 120) is 90 px
        // below the stroke, where the overlay still covers the photo.
        assertEquals(photo, shown.getPixel(x + 100, y + 30));
        assertNotEquals(photo, shown.getPixel(x + 100, y + 120));
    }
}
