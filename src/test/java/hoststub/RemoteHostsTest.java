/*
 * Checks that after HostStub.start() the app's https URLs reach the loopback server. It covers
 * frame images with a border and a transparent window, 64-pixel placeholders for icons and other
 * media, the house-ad JSON, and a Glide load through the same mapping.
 */
package hoststub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoteHostsTest {
    @Before
    public void startHosts() throws Exception {
        HostStub.start();
    }

    /**
     * Goes through java.net.URL, so the https handler installed by HostStub.start() sends the
     * request to the loopback server; decodeStream gives null for bytes it cannot decode.
     */
    private static Bitmap download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoInput(true);
        connection.connect();
        try (InputStream in = connection.getInputStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void eachHostServesTheFilesTheAppNames() throws Exception {
        Bitmap frame = download("https://storage.googleapis.com/editphoto/photoframes/tripple/triple_3.png");
        // Shifting the pixel right by 24 bits leaves its alpha: the corner lies in the opaque
        // border (255) and the centre in the transparent window (0) of a frame image.
        assertEquals(255, frame.getPixel(0, 0) >>> 24);
        assertEquals(0, frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2) >>> 24);
        // Paths with "icon" in them, and paths outside photoframes/, give the 64-pixel circle
        // image, whether .png or .jpg.
        assertEquals(64, download("https://frames.example/photoframes/six/six_icon7.png").getWidth());
        assertEquals(64, download("https://media.example/overlay/paper_effect4.jpg").getWidth());
        assertEquals(64, download("https://media.example/lightfx/speedlines2.png").getWidth());

        HttpURLConnection ads = (HttpURLConnection) new URL("https://ads.example/ads.json").openConnection();
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // response body as one token.
        String json = new Scanner(ads.getInputStream()).useDelimiter("\\A").next();
        assertTrue(json.contains("\"app_link\":\"market://details?id="));

        Future<Bitmap> thumbnail = Glide.with(RuntimeEnvironment.getApplication()).asBitmap()
                .load("https://storage.googleapis.com/editphoto/photoframes/single/single_icon1.png").submit();
        // Glide's request future refuses a blocking get() on the main thread, so it is waited on
        // from a separate thread, for at most 10 seconds.
        Bitmap icon = Executors.newSingleThreadExecutor()
                .submit(() -> thumbnail.get(10, TimeUnit.SECONDS)).get();
        assertEquals(64, icon.getWidth());
    }
}
