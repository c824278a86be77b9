/*
 * Checks the photo editor at both ends. A picture handed over by path shows in the canvas at its
 * own size and colour, and the finish button writes the canvas as a JPEG through the content
 * resolver and opens the share screen with the saved Uri. Both tests start from openRedPhoto,
 * which writes the input file and waits for the canvas to fill. The save test also gives the
 * resolver an output stream and a name-and-size row for the saved Uri.
 */
package galsavio.edit_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /** The picker's Intent: a cropped red JPEG in "path". */
    private MainActivity openRedPhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cropped.jpg");
        // A 40 x 30 solid red bitmap saved at quality 100; JPEG is lossy, so the colour checks
        // below allow a tolerance of 10.
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        new Canvas(red).drawColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("path", photo.getPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ImageView canvas = activity.findViewById(R.id.brush_preview);
        // Polls up to 200 times, 10 ms apart (about 2 seconds), idling the main looper each time,
        // until the canvas view has a drawable.
        for (int i = 0; i < 200 && canvas.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void opensThePhotoFromThePathExtraInTheCanvas() throws Exception {
        MainActivity activity = openRedPhoto();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.brush_preview)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        // The centre pixel (20, 15) must stay within 10 of pure red: red near 255 and green near
        // 0.
        assertEquals(255, Color.red(shown.getPixel(20, 15)), 10);
        assertEquals(0, Color.green(shown.getPixel(20, 15)), 10);
    }

    @Test
    public void saveWritesTheCanvasAsJpegAndSharesThatFile() throws Exception {
        MainActivity activity = openRedPhoto();
        ContentResolver resolver = activity.getContentResolver();
        Uri saved = Uri.parse("content://media/external/images/media/1");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Bytes written to this Uri collect in written, so the test decodes exactly what the save
        // produced.
        shadowOf(resolver).registerOutputStream(saved, written);
        RoboCursor row = new RoboCursor();
        row.setColumnNames(java.util.Arrays.asList(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE));
        // Answers display-name and size queries on that Uri with one row.
        row.setResults(new Object[][]{{"1700000000000image.jpg", 2048L}});
        shadowOf(resolver).setCursor(saved, row);

        activity.findViewById(R.id.tool_finish_editing).performClick();
        // One idle after the click is enough for the save and the start of the share screen to
        // finish.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap jpeg = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        assertNotNull(jpeg);
        View canvas = activity.findViewById(R.id.canvas_layout2);
        // The saved JPEG must match the canvas layout's measured size.
        assertEquals(canvas.getWidth(), jpeg.getWidth());
        assertEquals(canvas.getHeight(), jpeg.getHeight());

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen receives the picture as a MediaItem whose path is the saved Uri's
        // string form.
        MediaItem item = share.getParcelableExtra("media_object");
        assertEquals(saved.toString(), item.getPath());
    }
}
