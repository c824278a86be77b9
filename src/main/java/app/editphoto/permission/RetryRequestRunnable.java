/*
 * Runs on the Handler after Continue and sends the dialog's permission to the system under code
 * 33, so handlePermissionResult reads the result against pendingRequestType.
 */
package app.editphoto.permission;

import androidx.core.app.ActivityCompat;

class RetryRequestRunnable implements Runnable {


    final DialogDismissListener owner;


    @Override
    public void run() {
        // request the permission again once the explanation dialog is closed
        if (owner.requestType == 11) {


            // Only type 11 carries a second permission; every other type leaves it null.
            ActivityCompat.requestPermissions(owner.activity, new String[]{owner.permission, owner.secondPermission}, 33);


        } else {
            ActivityCompat.requestPermissions(owner.activity, new String[]{owner.permission}, 33);
        }

    }

    RetryRequestRunnable(DialogDismissListener owner) {
        this.owner = owner;
    }
}
