/*
 * Drives the editor screen through Robolectric with real native graphics and checks results by the
 * pixels its views draw. openEditor writes a white 200 x 150 PNG, starts MainActivity with its
 * path and waits until the photo shows. The tests then click tool buttons, send touch events and
 * step the paused main looper with idle before reading pixels. They cover brush strokes with undo,
 * redo and apply, the sparkle brush and its saved result, text stickers and their colour, refusal
 * of empty text, and a sticker from StickersActivity that follows a drag.
 */
package galsavio.edit_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * NATIVE mode makes Canvas and Bitmap produce real pixels, which every getPixel check here relies
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorDrawTextStickerTest {

    /** The editor as the picker opens it, with a white 200 x 150 photo in "path". */
    private MainActivity openEditor() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "white.png");
        save(Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888), Color.WHITE, photo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("path", photo.getPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ImageView canvas = activity.findViewById(R.id.brush_preview);
        // The photo is set after setup returns, so this polls up to 200 times, about two seconds
        // of sleeps, running due main-looper work each turn until the preview has a drawable.
        for (int i = 0; i < 200 && canvas.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return activity;
    }

    private static void save(Bitmap bitmap, int color, File file) throws Exception {
        // Fills the whole bitmap with one colour before encoding it as lossless PNG, so every
        // decoded pixel is exactly that colour.
        new Canvas(bitmap).drawColor(color);
        // mkdirs covers a cache folder that does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void idle() {
        // Runs the main-looper tasks due within the next second of the paused clock, letting
        // posted work and short animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Bitmap draw(View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static int countPixels(Bitmap bitmap, int color) {
        // Counts exact ARGB matches only, so blended edge pixels of a stroke or glyph are not
        // counted.
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }

    @Test
    public void aStrokeColoursTheCanvasUndoClearsItRedoRestoresItApplyMergesIt() throws Exception {
        MainActivity activity = openEditor();
        activity.findViewById(R.id.tool_open_edit_tab).performClick();
        idle();
        ((SeekBar) activity.findViewById(R.id.color_seek_bar)).setProgress(255); // red
        ((SeekBar) activity.findViewById(R.id.opacity_seek_bar)).setProgress(255);
        // The container's first child is the surface that receives the touches below.
        ViewGroup layer = activity.findViewById(R.id.edit_canvas_container);
        // A horizontal stroke from (20, 75) to (180, 75) crosses the test point (100, 75) halfway
        // along.
        touch(layer.getChildAt(0), MotionEvent.ACTION_DOWN, 20, 75);
        touch(layer.getChildAt(0), MotionEvent.ACTION_MOVE, 180, 75);
        touch(layer.getChildAt(0), MotionEvent.ACTION_UP, 180, 75);
        assertEquals(Color.RED, draw(layer).getPixel(100, 75));

        activity.findViewById(R.id.color_row).performClick(); // undo
        idle();
        // Only the layer is drawn here, not the photo, so with the stroke undone the same pixel
        // reads transparent.
        assertEquals(Color.TRANSPARENT, draw(layer).getPixel(100, 75));
        activity.findViewById(R.id.button_row).performClick(); // redo
        idle();
        assertEquals(Color.RED, draw(layer).getPixel(100, 75));

        activity.findViewById(R.id.color_row2).performClick(); // apply: the stroke goes into the photo
        // Applying empties the layer container, and the red then comes from the photo view itself.
        assertEquals(0, layer.getChildCount());
        assertEquals(Color.RED, draw(activity.findViewById(R.id.brush_preview)).getPixel(100, 75));
    }

    @Test
    public void aStrokeUndoneBeforeApplyCannotBeRedoneInTheNextSession() throws Exception {
        MainActivity activity = openEditor();
        activity.findViewById(R.id.tool_open_edit_tab).performClick();
        idle();
        ViewGroup layer = activity.findViewById(R.id.edit_canvas_container);
        touch(layer.getChildAt(0), MotionEvent.ACTION_DOWN, 20, 75);
        touch(layer.getChildAt(0), MotionEvent.ACTION_UP, 180, 75);
        activity.findViewById(R.id.color_row).performClick(); // undo
        activity.findViewById(R.id.color_row2).performClick(); // apply
        activity.findViewById(R.id.tool_open_edit_tab).performClick();
        idle();
        activity.findViewById(R.id.button_row).performClick(); // redo
        // The next session starts with an empty undo stack even after redo, so the stroke undone
        // before apply does not return.
        assertEquals(0, activity.undoStack.size());
    }

    @Test
    public void theSparkleBrushLeavesTheChosenTrailAndClearWipesIt() throws Exception {
        MainActivity activity = openEditor();
        activity.findViewById(R.id.tool_open_adjust_panel).performClick();
        idle();
        RecyclerView sets = activity.findViewById(R.id.adjust_recycler);
        // Position 0 of this list selects the sparkle brush.
        sets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_image).performClick();
        ViewGroup layer = activity.findViewById(R.id.adjust_container);
        // Sixteen moves from x 20 to 170 in steps of 10 along y 75, with no down event before
        // them.
        for (int i = 0; i < 16; i++) touch(layer.getChildAt(0), MotionEvent.ACTION_MOVE, 20 + 10 * i, 75);
        Bitmap trail = draw(layer);
        // Passes when at least one pixel of the layer is not transparent.
        assertTrue(countPixels(trail, Color.TRANSPARENT) < trail.getWidth() * trail.getHeight());

        // findViewHolderForAdapterPosition gives null for an item that is not bound, so the list
        // is scrolled and the layout idled first.
        sets.scrollToPosition(9);
        idle();
        sets.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.item_image).performClick(); // Clear
        trail = draw(layer);
        assertEquals(trail.getWidth() * trail.getHeight(), countPixels(trail, Color.TRANSPARENT));

        sets.scrollToPosition(2);
        idle();
        sets.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_image).performClick(); // D3
        for (int i = 0; i < 16; i++) touch(layer.getChildAt(0), MotionEvent.ACTION_MOVE, 20 + 10 * i, 75);
        activity.onBackPressed(); // leave the tool, then Save: the trail stays in the picture
        idle();
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Captures whatever the save writes to this Uri, so the saved picture can be decoded from
        // memory.
        shadowOf(activity.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/1"), written);
        activity.findViewById(R.id.tool_finish_editing).performClick();
        idle();
        Bitmap saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        // Fewer than 99% white pixels; for a 200 x 150 picture that means under 29,700 of 30,000,
        // so the trail survived saving.
        assertTrue(countPixels(saved, Color.WHITE) < saved.getWidth() * saved.getHeight() * 0.99);
    }

    /** Opens the text dialog from the tool bar and types the text. */
    private Dialog openTextDialog(MainActivity activity, String text) {
        activity.findViewById(R.id.tool_on_text_tool_click).performClick();
        idle();
        // The text tool's dialog is taken as the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_input)).setText(text);
        return dialog;
    }

    @Test
    public void aTextAppliedWithAColourShowsAsAStickerOfThatColour() throws Exception {
        MainActivity activity = openEditor();
        Dialog dialog = openTextDialog(activity, "Hi");
        dialog.findViewById(R.id.text_color_panel).performClick();
        idle();
        RecyclerView colours = dialog.findViewById(R.id.text_color_list);
        // Adapter positions start at 0, so position 11 is the twelfth swatch, which the test pairs
        // with palette_12.
        colours.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.color_view).performClick();
        dialog.findViewById(R.id.text_close_button).performClick();

        assertFalse(dialog.isShowing());
        int colour = ContextCompat.getColor(activity, R.color.palette_12);
        // More than 20 pixels of exactly that colour show that the text was drawn in it.
        assertTrue(countPixels(draw(activity.findViewById(R.id.sticker_view)), colour) > 20);
    }

    @Test
    public void anEmptyTextIsRefused() throws Exception {
        MainActivity activity = openEditor();
        Dialog dialog = openTextDialog(activity, "");
        dialog.findViewById(R.id.text_close_button).performClick();

        // Closing with empty text must show this toast, keep the dialog open and add no sticker.
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        Bitmap stickers = draw(activity.findViewById(R.id.sticker_view));
        // Every sticker-view pixel transparent means nothing was drawn there.
        assertEquals(stickers.getWidth() * stickers.getHeight(), countPixels(stickers, Color.TRANSPARENT));
    }

    @Test
    public void aStickerPickedInStickersActivityIsAddedAndMoves() throws Exception {
        MainActivity editor = openEditor();
        editor.findViewById(R.id.tool_on_sticker_tool_click).performClick();
        idle();
        // The tool starts StickersActivity for a result; its request Intent is reused below to
        // build the picker.
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(StickersActivity.class.getName(), request.getComponent().getClassName());

        StickersActivity picker = Robolectric.buildActivity(StickersActivity.class, request).setup().get();
        idle();
        GridView grid = picker.findViewById(R.id.sticker_grid);
        // GridView children are only the laid-out cells, so child 0 is the first visible sticker.
        grid.getChildAt(0).findViewById(R.id.sticker_card).performClick();
        idle();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        String path = shadowOf(picker).getResultIntent().getStringExtra("path");
        // The sticker file's colour at (48, 48) is the colour expected where the sticker is drawn.
        int colour = BitmapFactory.decodeFile(path).getPixel(48, 48);
        // Hands the picker's result to the editor's onActivityResult, as the system would once the
        // picker finishes.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        View stickers = editor.findViewById(R.id.sticker_view);
        int cx = stickers.getWidth() / 2, cy = stickers.getHeight() / 2;
        // The new sticker is placed at the view's centre.
        assertEquals(colour, draw(stickers).getPixel(cx, cy));

        touch(stickers, MotionEvent.ACTION_DOWN, cx, cy);
        // Dragging 60 px right should move the colour to cx + 60 and leave the old centre
        // transparent.
        touch(stickers, MotionEvent.ACTION_MOVE, cx + 60, cy);
        Bitmap moved = draw(stickers);
        assertEquals(colour, moved.getPixel(cx + 60, cy));
        assertEquals(Color.TRANSPARENT, moved.getPixel(cx, cy));
    }
}
