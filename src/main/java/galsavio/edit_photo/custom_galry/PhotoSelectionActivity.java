/*
 * Hosts a photo-picking screen that builds a PhotoBucketPanel over the thumbnail views once media
 * read access is held, passing it the from and from_launcher extras. Permission handling matches
 * GalleryActivity: a helper prompt with reloadGallery as the callback, an overlay card requesting
 * code 2456, and a settings shortcut that returns under code 34. onActivityResult also takes crop
 * results under request code 203. A successful crop opens MainActivity with the cropped file's
 * path and closes this screen. The content layout starts hidden, and a finishRequested value of -1
 * closes the screen on its next resume.
 */
package galsavio.edit_photo.custom_galry;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import galsavio.edit_photo.BitmapUtils;
import galsavio.edit_photo.MainActivity;
import galsavio.edit_photo.crop_image.CropImageLauncher;
import galsavio.edit_photo.hlist.widget.HListView;

import app.editphoto.permission.MediaPermissionHelper;
import app.res.AndroidVersion;
import app.res.DrawableIds;
import utils.UriUtils;
import app.res.LayoutIds;
import base.BaseActivity;

import java.io.File;

public class PhotoSelectionActivity extends BaseActivity {
    /**
     * Reset to 0 in onCreate; a value of -1 makes onResume finish the activity.
     */
    public int finishRequested;
    /**
     * Null until media access is granted; replaced on every createGallery call.
     */
    private PhotoBucketPanel gallery;
    /**
     * Scratch JPEG location: the BitmapUtils storage directory when external storage is mounted,
     * otherwise internal app storage.
     */
    public File tempPhotoFile;
    private LinearLayout thumbLayout;
    private LinearLayout contentLayout;
    private HListView thumbList;
    private CardView permissionCard, settingsCard;
    private ConstraintLayout permissionLayout;
    SharedPreferences prefs;
    public String prefsName = "MySharedString";
    private TextView selectedCountView;
    /**
     * Value of the from extra (default 0), passed unchanged to the panel.
     */
    private int sourceFrom;
    private boolean fromLauncher;

    /**
     * Grant callback for MediaPermissionHelper; exceptions from building the panel are logged
     * rather than propagated into the helper.
     */
    private void reloadGallery() {
        try {
            createGallery();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overlay card handler; requests the user-selected and full image read permissions together
     * under code 2456.
     */
    private void requestMediaPermission(View v) {
        ActivityCompat.requestPermissions(
                this,
                new String[]{
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                        Manifest.permission.READ_MEDIA_IMAGES},
                2456
        );
    }

    /**
     * Opens this app's system settings page; the return arrives in onActivityResult as code 34,
     * and a failure to launch is only logged.
     */
    private void openAppSettings(View v) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, 34);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates selection count UI
     */
    public void updateSelectionText(int count) {
        // A count of 0 or 1 gives the singular wording and 2 or more the plural, e.g. "3 Photos
        // are selected."
        String text = count <= 1
                ? count + " Photo is selected."
                : count + " Photos are selected.";
        selectedCountView.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A canceled result (0) is handled here before the request code is looked at, so a
            // canceled crop (also 0) ends in this branch and does nothing.
            if (resultCode == 0) {
                if (requestCode == 34 && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES) == 0) {
                    permissionLayout.setVisibility(View.GONE);
                    createGallery();
                }
            } else if (requestCode == 203) {
                CropImageLauncher.CropResult result =
                        CropImageLauncher.getResult(data);

                // On success the cropped image's URI is resolved to a file path for MainActivity,
                // and this screen finishes so that Back does not return to it.
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent =
                            new Intent(this, MainActivity.class);
                    intent.putExtra(
                            "path",
                            UriUtils.getPath(this, result.getUri())
                    );
                    startActivity(intent);
                    finish();
                } else if (resultCode == 204) {
                    Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("AAA pHOTO GALLERY ");
        setContentView(LayoutIds.galleryActivity);

        sourceFrom = getIntent().getIntExtra("from", 0);
        fromLauncher = getIntent().getBooleanExtra("from_launcher", false);

        thumbList = findViewById(DrawableIds.thumbList);

        thumbLayout = findViewById(DrawableIds.galleryContainer);
        contentLayout = findViewById(DrawableIds.contentLayout);
        // Starts hidden, unlike GalleryActivity, which shows it.
        contentLayout.setVisibility(View.GONE);
        selectedCountView = findViewById(DrawableIds.selectedCount);

        String state = Environment.getExternalStorageState();
        if ("mounted".equals(state)) {
            tempPhotoFile = new File(BitmapUtils.getStorageDir(getApplicationContext()), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        prefs = getSharedPreferences(prefsName, 0);
        permissionCard = findViewById(DrawableIds.permissionCard);
        settingsCard = findViewById(DrawableIds.settingsCard);
        permissionLayout = findViewById(DrawableIds.permissionLayout);

        // The helper prompt starts before the overlay check; reloadGallery builds the panel once
        // the helper reports a grant.
        MediaPermissionHelper.requestStoragePermission(this, this::reloadGallery);

        // The overlay stays visible only when the version requires media permission and
        // READ_MEDIA_IMAGES is not yet granted.
        if (AndroidVersion.isMediaPermissionRequired()) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES) == 0) {
                permissionLayout.setVisibility(View.GONE);
            }
        } else {
            permissionLayout.setVisibility(View.GONE);
        }

        permissionCard.setOnClickListener(this::requestMediaPermission);
        settingsCard.setOnClickListener(this::openAppSettings);

        finishRequested = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, strArr, grantResults);
        // An empty result array means the request was interrupted, so nothing is done.
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is checked, which for code 2456 is
        // READ_MEDIA_VISUAL_USER_SELECTED.
        if (requestCode == 2456 && grantResults[0] == 0) {
            showGrantedGallery();
        } else if (requestCode == 33 || requestCode == 34) {
            // The helper's own prompt (requestStoragePermission) answers here; on a grant it calls
            // the read-media/write-storage callbacks, which build the panel.
            MediaPermissionHelper.handlePermissionResult(this, requestCode, strArr, grantResults, new GrantListener(this::showGrantedGallery));
        }
    }

    /**
     * The overlay hides only with full image access, but the panel is built even with partial
     * access.
     */
    private void showGrantedGallery() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES) == 0) {
            permissionLayout.setVisibility(View.GONE);
        }
        createGallery();
    }

    @Override
    protected void onResume() {
        // The panel exists only once media access is held.
        if (gallery != null) {
            gallery.clearAdContainer();
        }
        // finish runs before super.onResume, so a screen marked with -1 closes as soon as it
        // resumes.
        if (finishRequested == -1) {
            finish();
        }
        super.onResume();
    }

    /**
     * Each call replaces the panel with a new one built over the same views, and it can run more
     * than once.
     */
    private void createGallery() {
        gallery = new PhotoBucketPanel(this, thumbLayout, thumbList, contentLayout, sourceFrom, fromLauncher);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key closes the screen and is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
