package galsavio.edit_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FrameSelectedActivityTest {

    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static int shownColor(ImageView view) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    // Started as GalleryActivity starts it for two photos and the first, already downloaded, frame
    @Test
    public void opensWithTwoPhotosUnderTheDownloadedFrame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(BitmapUtils.getRootPath(context) + "/Edit Photo/.double");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "double_1.png"))) {
            solid(Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BitmapUtils.firstBitmap = solid(Color.RED);
        BitmapUtils.secondBitmap = solid(Color.BLUE);

        Intent intent = new Intent(context, FrameSelectedActivity.class);
        intent.putExtra("current_frame", 2);
        intent.putExtra("position", 0);
        FrameSelectedActivity activity = Robolectric.buildActivity(FrameSelectedActivity.class, intent).setup().get();
        activity.findViewById(R.id.canvas_container).getViewTreeObserver().dispatchOnGlobalLayout();
        ShadowLooper.idleMainLooper();

        assertEquals(Color.RED, shownColor(activity.findViewById(R.id.first_image)));
        assertEquals(Color.BLUE, shownColor(activity.findViewById(R.id.top_image)));
        assertNotNull(((ImageView) activity.findViewById(R.id.background_image)).getDrawable());
        assertEquals(Color.GREEN, shownColor(activity.findViewById(R.id.background_image)));
    }
}
