/*
 * Robolectric tests of the exit screen and of the house-ad list it shows. AdLoader fetches the ad
 * feed through the loopback host stub and keeps it as a JSON list under the app's external files
 * folder, and ExitActivity reads that list when it is created. The tests check four things: the
 * titles and images the screen fills in, the store link that opens when an ad is tapped, the
 * screen leaving with RESULT_OK, and feed entries being added to a list that is already stored.
 */
package galsavio.edit_photo.exitpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.ads.AdLoader;
import galsavio.edit_photo.R;
import hoststub.HostStub;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheHouseAdsFromTheAdHostThenLeavesWithOk() throws Exception {
        HostStub.start();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // The flag is cleared first so the loop below waits for this load, not for a flag left set
        // by an earlier one.
        AdLoader.loaded = false;
        AdLoader.startLoad(app);
        // Polls at most 200 times 50 ms, about 10 seconds; if the load never reports done, the
        // test goes on and fails in the assertions instead of hanging.
        for (int i = 0; i < 200 && !AdLoader.loaded; i++) {
            Thread.sleep(50);
        }

        // setup() runs the activity through create, start and resume, so the ad views are filled
        // and can take clicks.
        Activity exit = Robolectric.buildActivity(ExitActivity.class, new Intent(app, ExitActivity.class)).setup().get();
        assertEquals("Photo Collage", ((TextView) exit.findViewById(R.id.ad_title1)).getText().toString());
        assertEquals("Video Maker", ((TextView) exit.findViewById(R.id.ad_title3)).getText().toString());
        assertTrue(((ImageView) exit.findViewById(R.id.ad_image3)).getDrawable() instanceof BitmapDrawable);
        // With this feed, the fourth image slot is expected to stay without any drawable.
        assertNull(((ImageView) exit.findViewById(R.id.ad_image4)).getDrawable());

        exit.findViewById(R.id.ad_image2).performClick();
        // Robolectric records the started Intent instead of launching it, so the store link of the
        // second ad can be read back here.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.selfie", store.getDataString());

        exit.findViewById(R.id.close_button).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
    }

    @Test
    public void withNoListOnDiskReturnsAtOnce() {
        // Deleting the stored list makes the screen finish during onCreate, so only create() is
        // run before the result is checked.
        new File(app.getExternalFilesDir(null), ".Exampleco/ads/ads.json").delete();
        Activity exit = Robolectric.buildActivity(ExitActivity.class, new Intent(app, ExitActivity.class)).create().get();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
    }

    /**
     * Writes a one-entry list whose local_url points at a one-byte icon file, which is not a
     * decodable image, and returns the list file.
     */
    private File storeOneAd(String name, String link) throws Exception {
        File icon = new File(app.getExternalFilesDir(null), ".Exampleco/ads/icon.png");
        icon.getParentFile().mkdirs();
        Files.write(icon.toPath(), new byte[]{1});
        File list = new File(icon.getParentFile(), "ads.json");
        Files.writeString(list.toPath(), "{\"data\":[{\"app_name\":\"" + name + "\",\"app_icon\":\"https://ads.example/icons/collage.png\","
                + "\"app_link\":\"" + link + "\",\"version\":1,\"local_url\":\"" + icon + "\"}]}");
        return list;
    }

    @Test
    public void newEntriesOfTheFeedAreSavedBehindTheStoredOne() throws Exception {
        HostStub.start();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        File list = storeOneAd("Photo Collage", "market://details?id=com.example.collage");
        AdLoader.loaded = false;
        AdLoader.startLoad(app);
        for (int i = 0; i < 200 && !AdLoader.loaded; i++) {
            Thread.sleep(50);
        }
        // The feed's "Video Maker" entry must be written into the file next to the stored "Photo
        // Collage" entry.
        assertTrue(Files.readString(list.toPath()).contains("Video Maker"));
    }

    @Test
    public void aStoredAdWithAShortLinkIsShown() throws Exception {
        // No host is started here, so the title can only come from the stored list, which has a
        // link much shorter than a full store URL.
        storeOneAd("Short", "market://x");
        Activity exit = Robolectric.buildActivity(ExitActivity.class, new Intent(app, ExitActivity.class)).setup().get();
        assertEquals("Short", ((TextView) exit.findViewById(R.id.ad_title1)).getText().toString());
    }
}
