package com.brirelio.image.picker.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.brirelio.image.picker.ImageSelectorActivity;

/**
 * Album (read images) and camera permissions of the picker. A missing permission is requested
 * through ImageSelectorActivity, which reports back to the listener and closes.
 */
public final class ImagePickerPermissionCheckHelper {

    private ImagePickerPermissionCheckHelper() {
    }

    public static String albumPermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * @param album true for the album permission, false for the camera permission
     */
    public static void checkPermissions(Activity activity, boolean album, OnImagePickerPermissionRequestListener listener) {
        String permission = album ? albumPermission() : Manifest.permission.CAMERA;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onGranted();
            return;
        }
        ImageSelectorActivity.permissionListener = listener;
        activity.startActivity(new Intent(activity, ImageSelectorActivity.class)
                .putExtra(ImageSelectorActivity.KEY_PERMISSION_ONLY, true)
                .putExtra(ImageSelectorActivity.KEY_ALBUM_PERMISSION, album));
    }
}
