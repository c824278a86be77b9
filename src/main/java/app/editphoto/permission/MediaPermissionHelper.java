/*
 * Works out, per Android version, which storage permission the app needs and runs the request flow
 * through static state. initPermissions gathers the missing storage permissions at launch into
 * pendingPermissions and asks for them together under request code 34. requestStoragePermission
 * calls onReady when access is held; otherwise it records pendingRequestType and asks under code
 * 33, first with an explanation dialog if the user refused before. The activity must pass its
 * permission results to handlePermissionResult, which reads that shared state to report grants or
 * show toasts and a settings prompt. Storage access found at launch, or granted later, starts ad
 * loading through AdLoader.
 */
package app.editphoto.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.res.AndroidVersion;

import java.util.ArrayList;

import app.ads.AdLoader;

/**
 * Abstract and wholly static, so its flow state is shared across every activity that calls into
 * it.
 */
public abstract class MediaPermissionHelper {

    /**
     * Default name used in the messages until initPermissions replaces it and rebuilds them.
     */
    private static String appName = "Edit Photo";
    private static String storageMessage = "To Use this feature, please allow " + appName + " to Access Storage";

    private static String notificationMessage = "To Use this feature, please allow " + appName + " to send notifications";

    private static String microphoneMessage = "To use this feature please allow " + appName + " to use your phone micro phone";


    /**
     * Permission types asked for in the last code-34 batch, in request order;
     * handlePermissionResult maps result index i to element i, so it must stay unchanged until
     * that result arrives. It is a raw list of PermissionType values, cast on read.
     */
    private static ArrayList pendingPermissions;
    /**
     * Which single request is in flight under code 33: 0 write storage, 1 read external storage, 5
     * media images, 11 visual media plus images, 9 notifications, 6 microphone, as
     * showPermissionDialog maps them. Each new request overwrites it, so the latest request
     * decides how a code-33 result is read.
     */
    private static int pendingRequestType;
    private static boolean flowStarted;


    /**
     * Calls onReady synchronously only when the needed permission is already held; otherwise
     * nothing is called back here, and the outcome arrives later through handlePermissionResult
     * with code 33.
     */
    public static void requestStoragePermission(Activity activity, OnPermissionReadyListener l) {

        flowStarted = true;

        if (AndroidVersion.isAtLeastAndroid14()) {

            // Either permission counts as access, so a user who granted only selected photos goes
            // straight to onReady; type 11 is requested only when both are missing.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {

                // Stored before the dialog or request so that handlePermissionResult can tell
                // which request a code-33 result belongs to.
                pendingRequestType = 11;
                showPermissionDialog(activity, pendingRequestType, storageMessage);

            } else {
                l.onReady();
            }

        } else if (AndroidVersion.isAtLeastAndroid13()) {

            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                pendingRequestType = 5;
                showPermissionDialog(activity, pendingRequestType, storageMessage);

            } else {
                l.onReady();
            }


        } else if (AndroidVersion.usesScopedStorage()) {

            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {

                pendingRequestType = 1;
                showPermissionDialog(activity, pendingRequestType, storageMessage);


            } else {
                l.onReady();
            }

        } else {

            if (flowStarted) {
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {

                    pendingRequestType = 0;
                    showPermissionDialog(activity, pendingRequestType, storageMessage);


                } else {
                    l.onReady();
                }
            } else {
                l.onReady();
            }


        }


    }


    /**
     * Replaces pendingPermissions, so it must not be called again while a code-34 request is still
     * open, since that result is read against the list.
     */
    public static void initPermissions(Activity activity, String appName) {

        // Set before buildMessages, which reads it.
        MediaPermissionHelper.appName = appName;

        // Building messages that gonna use on dialogs and toasts
        buildMessages();


        flowStarted = true;
        pendingPermissions = new ArrayList();
        if (!flowStarted) {
            AdLoader.startLoad(activity);
            return;
        }

        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);

        // first_time defaults to true, so a fresh install counts as the first launch; it is
        // cleared at the end of this method.
        boolean isFirstTime = mPrefs.getBoolean("first_time", true);


        if (AndroidVersion.isAtLeastAndroid14()) {

            // neither media permission is granted yet
            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") != PackageManager.PERMISSION_GRANTED) {


                // if we have no read media images permission
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {


                    // shouldShowRequestPermissionRationale is false both before the first ask and
                    // after the user chose not to be asked again; isFirstTime covers the first
                    // case, so a permanently refused permission stays out of the batch.
                    if (isFirstTime || ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_MEDIA_IMAGES")) {
                        // ask on the first launch or while the system still allows asking
                        pendingPermissions.add(PermissionType.READ_13);
                    }


                } else {
                    AdLoader.startLoad(activity);
                }


                // if we have no read media visual permission
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") != PackageManager.PERMISSION_GRANTED) {


                    // On a first launch with nothing granted the list ends as [READ_13, READ_14],
                    // the same order the request array is built in.
                    if (isFirstTime || ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                        // ask on the first launch or while the system still allows asking
                        pendingPermissions.add(PermissionType.READ_14);
                    }


                } else {
                    AdLoader.startLoad(activity);
                }
            } else {
                // Holding either media permission means storage access exists, so ads start
                // loading and nothing is requested.
                AdLoader.startLoad(activity);
            }


        } else if (AndroidVersion.isAtLeastAndroid13()) {


            // if we have no read media images permission
            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {

                if (isFirstTime || ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_MEDIA_IMAGES")) {
                    // ask on the first launch or while the system still allows asking
                    pendingPermissions.add(PermissionType.READ_13);
                }


            } else {
                AdLoader.startLoad(activity);
            }


        } else if (AndroidVersion.usesScopedStorage()) {

            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {

                if (isFirstTime || ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    // ask on the first launch or while the system still allows asking
                    pendingPermissions.add(PermissionType.READ);
                }


            } else {
                AdLoader.startLoad(activity);
            }


        } else {

            if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {

                if (isFirstTime || ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    pendingPermissions.add(PermissionType.WRITE);
                }

            } else {
                AdLoader.startLoad(activity);
            }

        }


        // All collected permissions go out in one system request under code 34; an empty list
        // means none is needed or allowed, so no prompt appears.
        if (pendingPermissions.size() > 0) {

            requestPermissionList(activity, pendingPermissions);
        }


        // Updating isFirstTime value.
        if (isFirstTime) {


            // apply writes to disk in the background but updates the in-memory value at once, so a
            // later read in this process already sees false.
            mPrefs.edit().putBoolean("first_time", false).apply();

        }


    }


    /**
     * Rebuilds all three texts from the current appName, because the static initialisers ran with
     * the default name.
     */
    private static void buildMessages() {

        // Rebuilding default messages to use the current app name
        storageMessage = "To use this feature, please allow " + appName + " to Access storage";

        notificationMessage = "To use this feature, please allow " + appName + " to send notifications";

        microphoneMessage = "To use this feature please allow " + appName + " to use your phone micro phone";



    }


    /**
     * Takes the activity's onRequestPermissionsResult arguments; request codes other than 33 and
     * 34 are ignored, and an empty grantResults, which the system reports when a request is
     * interrupted, returns at once.
     */
    public static void handlePermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, PermissionResultListener l) {


        if (grantResults.length == 0) return;

        // Code 34 is the launch batch sent by requestPermissionList.
        if (requestCode == 34) {


            try {

                for (int i = 0; i < permissions.length; i++) {


                    // Index i of the results lines up with index i of pendingPermissions because
                    // requestPermissionList built the request array in that order. Example on
                    // Android 14 with results [GRANTED, DENIED]: READ_13 is reported as granted
                    // and READ_14 produces no call.
                    PermissionType permissionType = (PermissionType) pendingPermissions.get(i);

                    int result = grantResults[i];

                    if (result == PackageManager.PERMISSION_GRANTED) {

                        // Permission has granted
                        l.onPermissionGranted(permissionType);

                    }
                    // Every PermissionType is a storage type, so any grant here starts ad loading,
                    // guarded by AdLoader.loaded so it starts once.
                    if (result == PackageManager.PERMISSION_GRANTED) {


                        if (
                                (permissionType == PermissionType.WRITE ||
                                        permissionType == PermissionType.READ ||
                                        permissionType == PermissionType.READ_13 ||
                                        permissionType == PermissionType.READ_14)

                        ) {
                            if (!AdLoader.loaded) {
                                AdLoader.startLoad(activity);
                            }

                        }
                    }


                }
            } catch (IndexOutOfBoundsException e) {
                // Reached when an index has no matching entry in pendingPermissions or
                // grantResults. Only the first result is then read, and a grant is reported as the
                // newest storage type of the running version.
                e.printStackTrace();


                if (grantResults.length == 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (AndroidVersion.isAtLeastAndroid14()) {
                            l.onPermissionGranted(PermissionType.READ_14);
                        } else if (AndroidVersion.isAtLeastAndroid13()) {
                            l.onPermissionGranted(PermissionType.READ_13);
                        } else {

                            if (AndroidVersion.usesScopedStorage()) {
                                l.onPermissionGranted(PermissionType.READ);
                            } else {
                                l.onPermissionGranted(PermissionType.WRITE);
                            }
                        }
                    }
                } else if (grantResults.length == 2) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (AndroidVersion.isAtLeastAndroid14()) {
                            l.onPermissionGranted(PermissionType.READ_14);
                        } else if (AndroidVersion.isAtLeastAndroid13()) {
                            l.onPermissionGranted(PermissionType.READ_13);
                        } else {

                            if (AndroidVersion.usesScopedStorage()) {
                                l.onPermissionGranted(PermissionType.READ);
                            } else {
                                l.onPermissionGranted(PermissionType.WRITE);
                            }
                        }
                    }
                } else if (grantResults.length == 3) {


                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (AndroidVersion.isAtLeastAndroid14()) {
                            l.onPermissionGranted(PermissionType.READ_14);
                        } else if (AndroidVersion.isAtLeastAndroid13()) {
                            l.onPermissionGranted(PermissionType.READ_13);
                        } else {

                            if (AndroidVersion.usesScopedStorage()) {
                                l.onPermissionGranted(PermissionType.READ);
                            } else {
                                l.onPermissionGranted(PermissionType.WRITE);
                            }
                        }
                    }
                }

            }


        } else if (requestCode == 33) {


            // Only the first result is read; for type 11 that is READ_MEDIA_VISUAL_USER_SELECTED,
            // the first entry of the two-permission request.
            int result = grantResults[0];

            if (result == PackageManager.PERMISSION_GRANTED) {


                if (
                        pendingRequestType == 5 ||
                                pendingRequestType == 11
                ) {
                    l.onReadMediaDenied();
                    if (!AdLoader.loaded) {
                        AdLoader.startLoad(activity);
                    }
                } else if (pendingRequestType == 1) {
                    l.onReadMediaDenied();
                    if (!AdLoader.loaded) {
                        AdLoader.startLoad(activity);
                    }
                } else if (pendingRequestType == 0) {
                    l.onWriteStorageDenied();
                    if (!AdLoader.loaded) {
                        AdLoader.startLoad(activity);
                    }
                } else if (pendingRequestType == 9) {
                    l.onNotificationDenied();


                } else if (pendingRequestType == 6) {
                    l.onMicrophoneDenied();


                }


            } else if (result == PackageManager.PERMISSION_DENIED) {


                // After a denial, a true rationale flag means the system will still show its
                // prompt next time, so only a toast is shown, with pendingRequestType choosing the
                // text.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {


                    String message = null;

                    switch (pendingRequestType) {
                        case 0:
                            message = "Sorry..please allow storage permission in app settings";
                            break;

                        case 5:
                            message = "Sorry..please allow storage permission in app settings";
                            break;

                        case 1:
                            message = "Sorry..please allow storage permission in app settings";
                            break;

                        case 11:
                            message = "Sorry..please allow storage permission in app settings";
                            break;

                        case 9:
                            message = "please allow to send notifications in app settings";
                            break;

                        case 6:
                            message = "Sorry.. Phone micro phone can not be Accessed, please allow Phone micro phone permission in app settings";
                            break;

                    }

                    // message stays null for a type outside the switch, and then no toast appears.
                    if (message != null) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }


                } else {


                    // The system will not ask again, so send the user to the app settings

                    switch (pendingRequestType) {
                        // Each known type gets a dialog whose OK opens this app's settings page; a
                        // type outside the switch shows nothing.
                        case 0:
                            showSettingsDialog(activity, "You need to allow Access to Storage to use this feature");
                            break;
                        case 1:
                            showSettingsDialog(activity, "You need to allow Access to Storage to use this feature in this App");
                            break;
                        case 5:
                            showSettingsDialog(activity, "You need to allow Access to Storage to use this feature in this App");
                            break;
                        case 11:
                            showSettingsDialog(activity, "You need to allow Access to Storage to use this feature in this App");
                            break;
                        case 9:
                            showSettingsDialog(activity, "You need to allow to send notification to use this feature");
                            break;
                        case 6:
                            showSettingsDialog(activity, "You need to allow Access to Phone Micro Phone to use this feature ");
                            break;
                    }

                }
            }


        }


    }


    /**
     * Maps each PermissionType to its permission string at the same index, so the system returns
     * its result arrays in pendingPermissions order.
     */
    private static void requestPermissionList(Activity activity, ArrayList permissionList) {

        if (permissionList.size() > 0) {

            int permissionRequestArrayLength = permissionList.size();

            String[] permissionRequestArray = new String[permissionRequestArrayLength];

            for (int i = 0; i < permissionRequestArrayLength; i++) {


                PermissionType permissionType = (PermissionType) permissionList.get(i);

                if (permissionType == PermissionType.READ) {

                    permissionRequestArray[i] = "android.permission.READ_EXTERNAL_STORAGE";

                } else if (permissionType == PermissionType.READ_13) {

                    permissionRequestArray[i] = "android.permission.READ_MEDIA_IMAGES";

                } else if (permissionType == PermissionType.WRITE) {
                    permissionRequestArray[i] = "android.permission.WRITE_EXTERNAL_STORAGE";

                } else if (permissionType == PermissionType.READ_14) {
                    permissionRequestArray[i] = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";

                }


            }

            ActivityCompat.requestPermissions(activity, permissionRequestArray, 34);

        }

    }


    /**
     * context must be an Activity, since it is cast without a check. requestType chooses the
     * permission string and the toast used by Not Now; a type outside the switch keeps
     * READ_EXTERNAL_STORAGE and an empty toast.
     */
    private static void showPermissionDialog(Context context, int requestType, String message) {


        boolean isPermissionDeniedBefore = false;

        String specefiedPermission = "android.permission.READ_EXTERNAL_STORAGE";
        String secondPermission = null;

        String toastMessage = "";

        Activity activity = (Activity) context;

        switch (requestType) {
            case 0:

                // older Android versions ask for write storage

                specefiedPermission = "android.permission.WRITE_EXTERNAL_STORAGE";
                toastMessage = "Sorry..please allow storage permission in app settings";
                break;
            case 1:

                specefiedPermission = "android.permission.READ_EXTERNAL_STORAGE";
                toastMessage = "Sorry..please allow storage permission in app settings";
                break;

            case 5:

                // means its 13 and we need only read permission

                specefiedPermission = "android.permission.READ_MEDIA_IMAGES";
                toastMessage = "Sorry..please allow storage permission in app settings";
                break;


            case 11:

                // means its 14 and we need read visual permission

                specefiedPermission = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";
                // Only type 11 sets a second permission; it is handed to the dialog listener so
                // that the retry asks for both.
                secondPermission = "android.permission.READ_MEDIA_IMAGES";
                toastMessage = "Sorry..please allow storage permission in app settings";
                break;

            case 9:

                specefiedPermission = "android.permission.POST_NOTIFICATIONS";

                toastMessage = "please allow to send notifications in app settings";
                break;

            case 6:

                specefiedPermission = "android.permission.RECORD_AUDIO";

                toastMessage = "Sorry.. Phone micro phone can not be Accessed, please allow Phone micro phone permission in app settings";
                break;

        }


        // True only when the user denied this permission before and the system still allows
        // asking, so the dialog appears only then. A first-time or permanently refused permission
        // goes straight to the system request; for a refused one the system answers at once with a
        // denial, and handlePermissionResult then offers the settings dialog.
        if (
                ActivityCompat.shouldShowRequestPermissionRationale(activity, specefiedPermission)
        ) {
            isPermissionDeniedBefore = true;
        }


        if (isPermissionDeniedBefore) {

            // the user denied this permission before, so explain it before asking again

            String finalToastMessage = toastMessage;

            // Built in code rather than from a layout: a white body holding the message and a row
            // of two buttons; a tap outside or the back key closes it like Not Now but without the
            // toast.
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            LinearLayout linear = new LinearLayout(activity);
            linear.setOrientation(LinearLayout.VERTICAL);
            linear.setBackgroundColor(Color.WHITE);


            // Create second Linear layout


            LinearLayout linear_body = new LinearLayout(activity);
            linear_body.setOrientation(LinearLayout.VERTICAL);
            linear_body.setBackgroundColor(Color.WHITE);
            linear_body.setPadding(20, 20, 20, 20);


            LinearLayout.LayoutParams mTextViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mTextViewParams.setMargins(0, 20, 0, 10);

            final TextView dialog_text = new TextView(activity);
            dialog_text.setLayoutParams(mTextViewParams);
            dialog_text.setTextColor(Color.BLACK);
            dialog_text.setGravity(Gravity.CENTER);
            linear_body.addView(dialog_text);


            // Create Linear view layout
            LinearLayout view = new LinearLayout(activity);
            view.setOrientation(LinearLayout.HORIZONTAL);
            view.setBackgroundColor(Color.WHITE);
            // A weight sum of 2 with weight 1 on each button gives each button half the row width.
            view.setWeightSum(2);
            LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            viewParams.setMargins(0, 30, 0, 30);
            view.setLayoutParams(viewParams);

            TextView tv_NotNow = new TextView(activity);

            tv_NotNow.setText("Not Now");
            tv_NotNow.setTextSize(20);
            tv_NotNow.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            tv_NotNow.setTextColor(Color.parseColor("#009688"));
            tv_NotNow.setGravity(Gravity.CENTER);
            tv_NotNow.setTypeface(Typeface.DEFAULT_BOLD);


            view.addView(tv_NotNow);

            TextView tv_Continue = new TextView(activity);
            tv_Continue.setText("Continue");
            tv_Continue.setTextSize(20);
            tv_Continue.setTypeface(Typeface.DEFAULT_BOLD);
            tv_Continue.setGravity(Gravity.CENTER);
            tv_Continue.setTextColor(Color.parseColor("#009688"));
            tv_Continue.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            view.addView(tv_Continue);


            // add linear to the second linear

            linear_body.addView(view);


            dialog.setContentView(linear_body);


            dialog_text.setText(message);

            tv_NotNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Not Now only closes the dialog and shows the settings hint; no request is
                    // made, so handlePermissionResult is not called.
                    dialog.dismiss();
                    Toast.makeText(activity, finalToastMessage, Toast.LENGTH_SHORT).show();
                }
            });


            // Continue closes the dialog and, through RetryRequestRunnable, sends the same request
            // under code 33.
            tv_Continue.setOnClickListener(new DialogDismissListener(dialog, requestType, activity, specefiedPermission, secondPermission));


            dialog.show();


        } else {

            // Code 33 sends the result to the single-permission branch of handlePermissionResult;
            // on Android 14 the second media permission is asked with it, as the retry does.
            ActivityCompat.requestPermissions(activity, secondPermission != null ? new String[]{specefiedPermission, secondPermission} : new String[]{specefiedPermission}, 33);


        }


    }


    /**
     * The title uses appName as set by initPermissions; OK opens the app's settings page and
     * Cancel only closes the dialog.
     */
    private static void showSettingsDialog(final Activity activity, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setMessage(message)
                .setTitle(appName);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {


                openAppSettings(activity);


            }
        });

        builder.setNegativeButton("Cancel", null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    // navigating user to app settings

    private static void openAppSettings(Activity activity) {
        // A null activity returns at once, so neither the settings page nor the toast appears.
        if (activity == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package URI points the details screen at this app.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // New task, no history and exclusion from recents keep the settings screen out of the
        // app's back stack and the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
        // Shown right after the settings screen is started, to point the user to its Permissions
        // entry.
        Toast.makeText(activity, "Click on Permissions", Toast.LENGTH_SHORT).show();
    }


    /**
     * Storage permissions a launch batch can hold: READ is READ_EXTERNAL_STORAGE, READ_13 is
     * READ_MEDIA_IMAGES, WRITE is WRITE_EXTERNAL_STORAGE and READ_14 is
     * READ_MEDIA_VISUAL_USER_SELECTED, as requestPermissionList maps them.
     */
    public enum PermissionType {
        READ, READ_13, WRITE, READ_14
    }


    /**
     * Called by requestStoragePermission only when access is already held.
     */
    public interface OnPermissionReadyListener {
        void onReady();
    }


    /**
     * Callbacks from handlePermissionResult; onPermissionGranted can fire once for each granted
     * entry of a code-34 batch.
     */
    public interface PermissionResultListener {

        void onWriteStorageDenied();

        void onReadMediaDenied();

        void onPermissionGranted(PermissionType permissionType);

        void onNotificationDenied();

        void onMicrophoneDenied();
    }


}
