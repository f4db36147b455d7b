/*
 * Routes an activity-result callback to one of two static ImageSelectorActivity handlers by the id
 * fixed at construction. Id 0 goes to the album handler and any other id goes to the camera
 * handler. The result is cast to Boolean, so the launcher must use a contract that yields a
 * Boolean.
 */
package com.brirelio.image.picker;

import androidx.activity.result.ActivityResultCallback;

public final class ImageSelectorResultCallback implements ActivityResultCallback {

    public final int callbackId;
    public final ImageSelectorActivity activity;

    public ImageSelectorResultCallback(ImageSelectorActivity activity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.callbackId) {
            case 0: {
                ImageSelectorActivity.handleAlbumPermissionResult(this.activity, (Boolean) obj);
                break;
            }
            default: {
                ImageSelectorActivity.handleCameraPermissionResult(this.activity, (Boolean) obj);
                break;
            }
        }
    }
}
