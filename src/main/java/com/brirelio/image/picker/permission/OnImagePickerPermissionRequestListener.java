/*
 * Callbacks for the outcome of one picker permission check or request.
 */
package com.brirelio.image.picker.permission;

/**
 * Outcome of ImagePickerPermissionCheckHelper.checkPermissions.
 */
public interface OnImagePickerPermissionRequestListener {
    void onDenied();

    void onGranted();
}
