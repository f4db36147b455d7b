package compat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat.RequestPermissionsRequestCodeValidator;
import androidx.core.content.ContextCompat;
import androidx.core.os.BuildCompat;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Helper for accessing features in {@link Activity}.
 */
public abstract class ActivityCompat extends ContextCompat {

    public static final int DEFAULT_FLAGS;

    static {
        // Set in the static block, so its value is fixed when the class initializes.
        DEFAULT_FLAGS = 0;
    }

    /**
     * Requests permissions from the activity.
     * <p>
     * Null or empty permission names are rejected. When every requested permission is a
     * POST_NOTIFICATIONS entry that {@code isAtLeastT()} excludes, nothing is requested. Otherwise the
     * request code is validated if the activity supports it and the filtered array is passed on.
     *
     * @param activity    The target activity.
     * @param permissions The requested permissions. Never null.
     * @param requestCode Application specific request code, checked by
     *                    {@link RequestPermissionsRequestCodeValidator#validateRequestPermissionsRequestCode(int)}.
     */
    public static void requestPermissions(Activity activity, String[] permissions,
                                          int requestCode) {
        // Collects the indices of POST_NOTIFICATIONS entries that are dropped whenever isAtLeastT()
        // returns false. Duplicate entries are each counted.
        HashSet<Integer> deniedIndices = new HashSet<>();
        for (int i = 0; i < permissions.length; i++) {
            // TextUtils.isEmpty rejects both null and "". A null array throws NullPointerException
            // at permissions.length before this check.
            if (TextUtils.isEmpty(permissions[i])) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissions) + " must not contain null or empty values");
            }
            if (!BuildCompat.isAtLeastT() && TextUtils.equals(permissions[i], "android.permission.POST_NOTIFICATIONS")) {
                deniedIndices.add(i);
            }
        }

        // Example: ["CAMERA", "POST_NOTIFICATIONS"] with isAtLeastT() false gives a count of 1 and a
        // one-element outputPerms holding "CAMERA".
        final int deniedCount = deniedIndices.size();
        String[] outputPerms;
        if (deniedCount > 0) {
            outputPerms = new String[permissions.length - deniedCount];
        } else {
            outputPerms = permissions;
        }

        if (deniedCount > 0) {
            // When every entry was dropped, the method returns before any validation or request.
            if (deniedCount == permissions.length) {
                return;
            }
            for (int i = 0, j = 0; i < permissions.length; i++) {
                if (!deniedIndices.contains(i)) {
                    outputPerms[j++] = permissions[i];
                }
            }
        }
        // Validation comes before the request, so a code the activity rejects stops the call
        // before the platform sees it.
        if (activity instanceof RequestPermissionsRequestCodeValidator) {
            ((RequestPermissionsRequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
        }
        PermissionHelper2.requestPermissions(
                activity, outputPerms, requestCode);
    }

    /**
     * Same as calling {@link Activity#startActivityForResult(Intent, int, Bundle)} on the
     * host Activity.
     *
     * @param activity    The target activity.
     * @param intent      The intent to start.
     * @param requestCode If &gt;= 0, this code will be returned in onActivityResult() when
     *                    the activity exits.
     * @param options     Additional options for how the Activity should be started. This
     *                    may be null.
     * @see Activity#startActivityForResult(Intent, int, Bundle)
     */
    public static void startActivityForResult(Activity activity, Intent intent,
                                              int requestCode, Bundle options) {
        ActivityHelper.startActivityForResult(
                activity, intent, requestCode, options);
    }
}
