package com.brirelio.image.picker.listener;

import java.util.ArrayList;

/**
 * Result of ImageSelector.Builder.start(activity, listener): the picked image paths (null when
 * nothing was picked), or the permission the picker needs was denied.
 */
public interface OnImagePickerResultListener {
    void onPermissionDenied();

    void onResult(ArrayList<String> resultList);
}
