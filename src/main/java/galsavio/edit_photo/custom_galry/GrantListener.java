package galsavio.edit_photo.custom_galry;

import app.editphoto.permission.MediaPermissionHelper;

/**
 * Answers the permission helper's storage prompt for both pickers: the read-media and
 * write-storage callbacks (which the helper calls on a grant) and a granted batch build the
 * gallery; the other callbacks do nothing.
 */
class GrantListener implements MediaPermissionHelper.PermissionResultListener {
    private final Runnable showGallery;

    GrantListener(Runnable showGallery) {
        this.showGallery = showGallery;
    }

    @Override
    public void onWriteStorageDenied() {
        showGallery.run();
    }

    @Override
    public void onReadMediaDenied() {
        showGallery.run();
    }

    @Override
    public void onPermissionGranted(MediaPermissionHelper.PermissionType permissionType) {
        showGallery.run();
    }

    @Override
    public void onNotificationDenied() {
    }

    @Override
    public void onMicrophoneDenied() {
    }
}
