package app.editphoto.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaPermissionHelperTest {

   private final List<String> calls = new ArrayList<>();
   private final MediaPermissionHelper.PermissionResultListener listener = new MediaPermissionHelper.PermissionResultListener() {
      public void onWriteStorageDenied() { calls.add("write"); }
      public void onReadMediaDenied() { calls.add("read"); }
      public void onPermissionGranted(MediaPermissionHelper.PermissionType type) { calls.add("granted"); }
      public void onNotificationDenied() { calls.add("notification"); }
      public void onMicrophoneDenied() { calls.add("microphone"); }
   };

   @Test
   public void heldPermissionGoesOnAtOnce() {
      Activity activity = Robolectric.setupActivity(Activity.class);
      shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
      MediaPermissionHelper.requestStoragePermission(activity, () -> calls.add("ready"));
      assertEquals(List.of("ready"), calls);
   }

   @Test
   public void missingPermissionIsRequestedAndItsGrantContinues() {
      Activity activity = Robolectric.setupActivity(Activity.class);
      MediaPermissionHelper.requestStoragePermission(activity, () -> calls.add("ready"));
      ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
      assertEquals(33, request.requestCode);
      assertEquals("android.permission.READ_MEDIA_VISUAL_USER_SELECTED", request.requestedPermissions[0]);
      assertEquals("android.permission.READ_MEDIA_IMAGES", request.requestedPermissions[1]);
      assertTrue(calls.isEmpty());

      MediaPermissionHelper.handlePermissionResult(activity, 33, request.requestedPermissions,
            new int[]{PackageManager.PERMISSION_GRANTED}, listener);
      assertEquals(List.of("read"), calls);
   }

   @Test
   public void refusalForGoodLeadsToTheAppSettings() {
      Activity activity = Robolectric.setupActivity(Activity.class);
      MediaPermissionHelper.requestStoragePermission(activity, () -> calls.add("ready"));
      String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;

      MediaPermissionHelper.handlePermissionResult(activity, 33, asked,
            new int[]{PackageManager.PERMISSION_DENIED}, listener);
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertTrue(dialog.isShowing());
      assertFalse(calls.contains("read"));
      shadowOf(activity).getNextStartedActivity();
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
   }
}
