/*
 * Checks the start screen as the manifest's launcher entry opens it. It covers the controls it
 * shows, the permission request it makes on opening, where its start and six frame buttons lead,
 * and how back reaches the exit page. It also checks that a partial first-run grant lets the house
 * ads load for the exit page, and that the home-screen widget opens the screen. Every test reaches
 * the activity through launch. The request codes 33, 34 and 40 are pinned here as the activity
 * uses them.
 */
package galsavio.edit_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.ads.AdLoader;
import galsavio.edit_photo.custom_galry.PhotoSelectionActivity;
import galsavio.edit_photo.exitpage.ExitActivity;
import hoststub.HostStub;

@RunWith(RobolectricTestRunner.class)
public class LauncherPageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private LauncherPage launch() {
        // Resolves the launch intent through the package manager as a home screen would, so a
        // change to the manifest's launcher entry fails at the next line.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LauncherPage.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LauncherPage.class, intent).setup().get();
    }

    @Test
    public void opensFromTheLauncherIntentWithItsButtons() {
        LauncherPage launcher = launch();
        int[] buttons = {R.id.start_button, R.id.creations_button, R.id.single_button, R.id.double_button,
                R.id.triple_button, R.id.four_button, R.id.five_button, R.id.six_button,
                R.id.image_more_apps, R.id.image_rate, R.id.image_share};
        for (int id : buttons) {
            assertTrue(launcher.findViewById(id).isShown());
        }
        // The loading overlay is hidden once setup finishes, and opening already asks for
        // permissions with code 34.
        assertEquals(View.GONE, launcher.findViewById(R.id.loading_layout).getVisibility());
        assertEquals(34, shadowOf(launcher).getLastRequestedPermission().requestCode);
    }

    @Test
    public void startAsksForThePhotosThenOpensTheSinglePicker() {
        LauncherPage launcher = launch();
        // Start asks with its own code 33, and the test answers with a grant by calling
        // onRequestPermissionsResult directly. The launcher then opens the single-photo picker
        // flagged as coming from the launcher.
        launcher.findViewById(R.id.start_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(33, request.requestCode);
        launcher.onRequestPermissionsResult(33, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoSelectionActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(1, picker.getIntExtra("from", 0));
        assertTrue(picker.getBooleanExtra("from_launcher", false));
    }

    @Test
    public void eachFrameButtonOpensTheFramesForItsPhotoCount() {
        // Granting the image permission before launch means no permission answer is needed before
        // the buttons open the frames screen.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        LauncherPage launcher = launch();
        int[] buttons = {R.id.single_button, R.id.double_button, R.id.triple_button, R.id.four_button,
                R.id.five_button, R.id.six_button};
        // Buttons are listed in photo-count order, so the button at index i must send "from" as i
        // + 1; triple_button at index 2 sends 3.
        for (int i = 0; i < buttons.length; i++) {
            launcher.findViewById(buttons[i]).performClick();
            Intent frames = shadowOf(app).getNextStartedActivity();
            assertEquals(FramesActivity.class.getName(), frames.getComponent().getClassName());
            assertEquals(i + 1, frames.getIntExtra("from", 0));
        }
    }

    @Test
    public void backOpensTheExitPageAndItsOkClosesTheLauncher() {
        LauncherPage launcher = launch();
        launcher.onBackPressed();
        // Back opens the exit page for result code 40, and a RESULT_OK from it must finish the
        // launcher.
        ShadowActivity.IntentForResult exit = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        assertEquals(40, exit.requestCode);
        shadowOf(launcher).receiveResult(exit.intent, Activity.RESULT_OK, null);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void theFirstRunGrantLoadsTheHouseAdsTheExitPageShows() throws Exception {
        HostStub.start();
        // Resets the static flag so the poll below ends only on a load started by this launch.
        AdLoader.loaded = false;
        LauncherPage launcher = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        // Android 14's "Select photos": full access refused, the chosen photos allowed.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        // Answers the opening request 34 by denying the first requested permission and granting
        // the second; the launcher must still start the ad load.
        launcher.onRequestPermissionsResult(34, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // Waits up to 200 * 50 ms, about 10 seconds, without idling the looper. The loop ends
        // either way, and the title check below is what fails if nothing loaded.
        for (int i = 0; i < 200 && !AdLoader.loaded; i++) {
            Thread.sleep(50);
        }

        launcher.onBackPressed();
        Intent exitIntent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // The exit page is built from the intent the launcher sent, and its first ad slot must
        // carry the loaded ad's title.
        Activity exit = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
        assertEquals("Photo Collage", ((TextView) exit.findViewById(R.id.ad_title1)).getText().toString());
    }

    @Test
    public void theWidgetOpensTheLauncher() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        int id = shadowOf(widgets).createWidget(WatchWidget.class, R.layout.watch_widget);
        // Clicking the widget's root view fires its click intent, which must start the launcher.
        shadowOf(widgets).getViewFor(id).findViewById(R.id.widget_root).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherPage.class.getName(), opened.getComponent().getClassName());
    }
}
