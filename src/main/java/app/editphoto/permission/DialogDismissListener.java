/*
 * Handles the Continue tap on the explanation dialog shown by MediaPermissionHelper: it dismisses
 * the dialog, then posts a RetryRequestRunnable that reads these fields to repeat the permission
 * request.
 */
package app.editphoto.permission;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final Dialog dialog;
    final int requestType;
    final Activity activity;
    final String permission;
    final String secondPermission;

    DialogDismissListener(Dialog dialog, int RequestType, Activity activity, String permission, String secondPermission) {

        this.dialog = dialog;
        this.requestType = RequestType;
        this.activity = activity;
        this.permission = permission;
        this.secondPermission = secondPermission;

    }


    @Override
    public void onClick(View view) {
        try {


            dialog.dismiss();
        } finally {

            // Posted in finally, so the retry is queued even if dismiss throws; the no-argument
            // Handler runs it on the calling thread's looper.
            Handler handler = new Handler();


            // short delay so the dialog is gone before the system prompt shows
            handler.postDelayed(new RetryRequestRunnable(this), 100);
        }
    }
}
