/*
 * Hosts a photo-picking screen that builds a GalleryPanel once media read access is held, passing
 * it the frame mode, slot position and collage flag read from the launching intent. onCreate wires
 * the views, a loading dialog and a permission overlay, then asks MediaPermissionHelper for
 * storage access with reloadGallery as the grant callback. Grants arrive three ways: the overlay's
 * own request (code 2456), the helper's requests (33 or 34), and a return from the app settings
 * screen (34). Each of these leads to createGallery when access is granted. A finishRequested
 * value of -1 closes the screen on its next resume.
 */
package galsavio.edit_photo.custom_galry;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import galsavio.edit_photo.BitmapUtils;
import galsavio.edit_photo.hlist.widget.HListView;

import app.editphoto.permission.MediaPermissionHelper;
import app.res.AndroidVersion;
import app.res.DrawableIds;
import app.res.LayoutIds;
import base.BaseActivity;

import java.io.File;

public class GalleryActivity extends BaseActivity {

    /**
     * Scratch JPEG location chosen in onCreate: under BitmapUtils' storage directory when external
     * storage is mounted, otherwise in the app's internal files directory.
     */
    public File tempPhotoFile;
    /**
     * Null until media access is granted; replaced on every createGallery call.
     */
    private GalleryPanel gallery;
    /**
     * Reset to 0 in onCreate; a value of -1 makes onResume finish the activity.
     */
    public int finishRequested;
    /**
     * Copy of current_frame limited to 1 through 6; any other value leaves 0, so current_frame 9
     * gives frameMode 0.
     */
    private int frameMode;
    private int currentFrame;
    private boolean collageMode;
    private int position;
    private HListView thumbList;
    private LinearLayout contentLayout;

    /**
     * Permission UI
     */
    private CardView permissionCard, settingsCard;
    /**
     * Overlay that stays on screen until image read access is confirmed.
     */
    private ConstraintLayout permissionLayout;

    /**
     * Grant callback for MediaPermissionHelper; any exception from building the panel is caught
     * and logged so it does not propagate into the helper's call.
     */
    private void reloadGallery() {
        try {
            createGallery();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the overlay card; asks for both the user-selected and the full image read
     * permissions under request code 2456, which onRequestPermissionsResult answers.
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
     * Opens this app's system details page so the user can grant access there; its return is
     * handled in onActivityResult under code 34, and a failure to start it is only logged.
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

    private LinearLayout galleryContainer;
    SharedPreferences prefs;
    public String prefsName = "MySharedString";
    private TextView selectedCountView;
    private Dialog loadingDialog;

    /**
     * Updates selection count UI
     */
    public void updateSelectionText(int count) {
        // A count of 0 or 1 gives the singular form ("1 Photo is selected."), and 2 or more gives
        // the plural ("3 Photos are selected.").
        String text = count <= 1
                ? count + " Photo is selected."
                : count + " Photos are selected.";
        selectedCountView.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only a canceled result (0) for the settings request code is acted on; the permission
            // is checked again because the return from settings does not report whether access was
            // granted.
            if (resultCode == 0 && requestCode == 34) {
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                    permissionLayout.setVisibility(View.GONE);
                    createGallery();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("AAA GALLERY ");
        setContentView(LayoutIds.galleryActivity);

        collageMode = getIntent().getBooleanExtra("collage", false);

        currentFrame = getIntent().getIntExtra("current_frame", 0);
        position = getIntent().getIntExtra("position", 0);

        frameMode = 0;
        // Frame values 1 to 6 are copied unchanged; anything else keeps the default of 0.
        switch (currentFrame) {
            case 1:
                frameMode = 1;
                break;
            case 2:
                frameMode = 2;
                break;
            case 3:
                frameMode = 3;
                break;
            case 4:
                frameMode = 4;
                break;
            case 5:
                frameMode = 5;
                break;
            case 6:
                frameMode = 6;
                break;
        }

        thumbList = findViewById(DrawableIds.thumbList);

        galleryContainer = findViewById(DrawableIds.galleryContainer);
        contentLayout = findViewById(DrawableIds.contentLayout);
        selectedCountView = findViewById(DrawableIds.selectedCount);

        String state = Environment.getExternalStorageState();
        if ("mounted".equals(state)) {
            tempPhotoFile = new File(BitmapUtils.getStorageDir(getApplicationContext()), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        // Mode 0 is MODE_PRIVATE.
        prefs = getSharedPreferences(prefsName, 0);

        contentLayout.setVisibility(View.VISIBLE);

        // The loading dialog is built here and handed to the panel. It is a transparent, centered
        // 400 by 400 window that back presses and outside touches cannot dismiss.
        loadingDialog = new Dialog(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        final View contentView = inflater.inflate(LayoutIds.loadingDialog, null);
        loadingDialog.setContentView(contentView);

        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().getAttributes().width = 400;
            loadingDialog.getWindow().getAttributes().height = 400;
            loadingDialog.getWindow().setGravity(Gravity.CENTER);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        permissionCard = findViewById(DrawableIds.permissionCard);
        settingsCard = findViewById(DrawableIds.settingsCard);
        permissionLayout = findViewById(DrawableIds.permissionLayout);

        // Starts the helper's own permission prompt before the overlay's visibility is decided;
        // reloadGallery builds the panel when the helper reports a grant.
        MediaPermissionHelper.requestStoragePermission(this, this::reloadGallery);

        // The overlay stays visible only when the version check requires media permission and
        // READ_MEDIA_IMAGES is not granted (0 is PERMISSION_GRANTED).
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
        // Requests a collection pass after teardown; the runtime may ignore the request.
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
        // Only the first entry is checked, so for code 2456 the outcome of
        // READ_MEDIA_VISUAL_USER_SELECTED decides whether the panel is built.
        if (requestCode == 2456 && grantResults[0] == 0) {
            showGrantedGallery();
        } else if (requestCode == 33 || requestCode == 34) {
            // The helper's own prompt (requestStoragePermission) answers here; on a grant it calls
            // the read-media/write-storage callbacks, which build the panel.
            MediaPermissionHelper.handlePermissionResult(this, requestCode, strArr, grantResults, new GrantListener(this::showGrantedGallery));
        }
    }

    /**
     * Hides the overlay only when full image access is held; with only partial access the overlay
     * remains visible, but the panel is still built.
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
        // finish is called before super.onResume, so a screen marked with -1 closes as soon as it
        // comes back to the foreground.
        if (finishRequested == -1) {
            finish();
        }
        super.onResume();
    }

    /**
     * Each call builds a new panel over the same views and replaces the field. It can run more
     * than once, for example from both the helper callback and a settings return.
     */
    private void createGallery() {
        gallery = new GalleryPanel(GalleryActivity.this, galleryContainer, thumbList, contentLayout, frameMode, position, collageMode, loadingDialog);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the gallery and is consumed; other keys get the default handling.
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
