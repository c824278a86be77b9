/*
 * Drives the frame-chooser screen under Robolectric for each photo count passed in "from". The
 * thumbnails load, and a tapped frame is downloaded, saved, scanned and previewed before its
 * preview leads on to the gallery picker. A frame already on disk skips straight to the photo
 * picker, and a failed or offline download only shows a toast. Each test builds its own activity
 * through open, reaches tiles by adapter position through tile, and lets background work land by
 * polling with waitFor, which also drains the main looper. Frame files live under the app's root
 * path and outlive the activity, so a test removes the files it creates.
 */
package galsavio.edit_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import galsavio.edit_photo.custom_galry.GalleryActivity;
import galsavio.edit_photo.custom_galry.PhotoSelectionActivity;
import hoststub.HostStub;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h3200dp") // tall enough for all twenty tiles to be laid out
public class FramesActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Three-photo frames are saved here as triple_N.png, where N is one more than the tile's
     * adapter position: tile 4 gives triple_5.png and tile 2 gives triple_3.png.
     */
    private final File triple = new File(BitmapUtils.getRootPath(app), "Edit Photo/.triple");

    @Before
    public void startHosts() throws Exception {
        // Runs before every test so frame downloads have a host to reach; the failure test
        // repoints it through the hoststub.port property.
        HostStub.start();
    }

    private FramesActivity open(int from) {
        Intent intent = new Intent(app, FramesActivity.class).putExtra("from", from);
        // setup() takes the activity through create, start, resume and becoming visible, so the
        // grid is laid out when this returns.
        return Robolectric.buildActivity(FramesActivity.class, intent).setup().get();
    }

    private static View tile(Activity frames, int position, int id) {
        RecyclerView grid = frames.findViewById(R.id.frames_recycler);
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
        // this throws for a tile that is not on screen.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 times with 25 ms sleeps, about 10 seconds in all, and idles the main
        // looper each round so callbacks posted from other threads run.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On time-out the final assert fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void tripleFramesLoadDownloadPreviewThenGoOnToTheGallery() throws Exception {
        FramesActivity frames = open(3);
        RecyclerView grid = frames.findViewById(R.id.frames_recycler);
        assertEquals(20, grid.getAdapter().getItemCount());
        // Waits until each of the twenty thumbnails shows a BitmapDrawable.
        waitFor(() -> {
            for (int p = 0; p < 20; p++) {
                if (!(((ImageView) tile(frames, p, R.id.frame_thumbnail)).getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
            }
            return true;
        });
        // tile sizes and margins from the shape table: icon1 5:3 top-left, icon2 5:3 top-right, icon5 square
        View first = tile(frames, 0, R.id.frame_container), second = tile(frames, 1, R.id.frame_container);
        int half = app.getResources().getDisplayMetrics().widthPixels / 2, gap = frames.dpToPx(5, app);
        // Worked example: on a 320-pixel-wide screen half is 160, so a 5:3 tile is 160 * 200 / 120
        // = 266 pixels tall after integer division, and the square fifth tile is 160.
        assertEquals(half * 200 / 120, first.getHeight());
        assertEquals(half, tile(frames, 4, R.id.frame_container).getHeight());
        // The first tile gets the 5 dp gap as its top margin, while the second, right-hand tile
        // has no left margin.
        assertEquals(gap, ((MarginLayoutParams) first.getLayoutParams()).topMargin);
        assertEquals(0, ((MarginLayoutParams) second.getLayoutParams()).leftMargin);

        // Tapping the square tile downloads it. The wait ends only once the preview dialog with
        // its use button is up, and by then the file must be written, passed to the media scanner
        // and its badge hidden.
        tile(frames, 4, R.id.frame_container).performClick();
        File saved = new File(triple, "triple_5.png");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.preview_use) != null);
        assertTrue(saved.length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertEquals(View.GONE, tile(frames, 4, R.id.download_badge).getVisibility());

        ShadowDialog.getLatestDialog().findViewById(R.id.preview_use).performClick();
        // Advances 250 ms of looper time so a posted or delayed start of the gallery runs; the
        // gallery receives the photo count as current_frame and the tile position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent gallery = shadowOf(app).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(3, gallery.getIntExtra("current_frame", 0));
        assertEquals(4, gallery.getIntExtra("position", -1));

        // A fresh activity reads download state from disk: tile 4's file exists, so its badge
        // stays hidden, while tile 3 has no file and still shows its badge.
        FramesActivity again = open(3);
        assertEquals(View.GONE, tile(again, 4, R.id.download_badge).getVisibility());
        assertEquals(View.VISIBLE, tile(again, 3, R.id.download_badge).getVisibility());
        // Removes the frame so a later test or run finds tile 4 undownloaded again.
        saved.delete();
    }

    @Test
    public void aDownloadedSingleFrameGoesToThePickerThenTheEditor() throws Exception {
        // An empty single_2.png is enough for tile 1 of the one-photo screen to count as
        // downloaded, so the tap skips the download.
        File single = new File(BitmapUtils.getRootPath(app), "Edit Photo/.single");
        single.mkdirs();
        new File(single, "single_2.png").createNewFile();
        FramesActivity frames = open(1);
        tile(frames, 1, R.id.frame_container).performClick();
        // Only the tap needs the file, so it is removed straight after.
        new File(single, "single_2.png").delete();

        // The picker is started for a result with request code 1000. A RESULT_OK with no data is
        // enough for the activity to open the editor with the photo count and tile position.
        IntentForResult picker = shadowOf(frames).getNextStartedActivityForResult();
        assertEquals(PhotoSelectionActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(1000, picker.requestCode);
        shadowOf(frames).receiveResult(picker.intent, Activity.RESULT_OK, null);
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(FrameSelectedActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(1, editor.getIntExtra("current_frame", 0));
        assertEquals(1, editor.getIntExtra("position", -1));
    }

    @Test
    public void aFailedDownloadOrNoNetworkSaysNoInternetAndLeavesNoFile() throws Exception {
        FramesActivity frames = open(3);
        // Keeps the current port so the finally block can restore it for other tests.
        String port = System.getProperty("hoststub.port");
        // Binding port 0 yields a free loopback port, and closing the socket at the end of the try
        // leaves nothing listening there, so the download's connection fails.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("hoststub.port", String.valueOf(closed.getLocalPort()));
        }
        try {
            tile(frames, 2, R.id.frame_container).performClick();
            // The failure path must toast "No Internet", leave no partial triple_3.png and dismiss
            // the progress dialog it showed.
            waitFor(() -> "No Internet".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("hoststub.port", port);
        }
        assertFalse(new File(triple, "triple_3.png").exists());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());

        ShadowToast.reset();
        // With no active network, the toast appears at once without any looper idling. No new
        // dialog is made, so the latest dialog is still the one dismissed above.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tile(frames, 2, R.id.frame_container).performClick();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(triple, "triple_3.png").exists());
        assertEquals(progress, ShadowDialog.getLatestDialog());
    }
}
