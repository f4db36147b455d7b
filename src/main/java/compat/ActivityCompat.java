package compat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.col._3l.ra;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Helper for accessing features in {@link Activity}.
 */
public abstract class ActivityCompat extends t.ContextHelper {

    public static final int DEFAULT_FLAGS;

    static {
        // Set in the static block, so its value is fixed when the class initializes.
        DEFAULT_FLAGS = 0;
    }

    /**
     * Requests permissions from the activity.
     * <p>
     * Null or empty permission names are rejected. When every requested permission is a
     * POST_NOTIFICATIONS entry that {@code ra.o()} excludes, nothing is requested. Otherwise the
     * request code is validated if the activity supports it and the original array is passed on.
     *
     * @param activity    The target activity.
     * @param permissions The requested permissions. Never null.
     * @param requestCode Application specific request code, checked by
     *                    {@link RequestCodeValidator#validateRequestPermissionsRequestCode(int)}.
     */
    public static void requestPermissions(Activity activity, String[] permissions,
                                          int requestCode) {
        // Collects the indices of POST_NOTIFICATIONS entries that are dropped whenever ra.o()
        // returns false. Duplicate entries are each counted.
        HashSet<Integer> deniedIndices = new HashSet<>();
        for (int i = 0; i < permissions.length; i++) {
            // TextUtils.isEmpty rejects both null and "". A null array throws NullPointerException
            // at permissions.length before this check.
            if (TextUtils.isEmpty(permissions[i])) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissions) + " must not contain null or empty values");
            }
            if (!ra.o() && TextUtils.equals(permissions[i], "android.permission.POST_NOTIFICATIONS")) {
                deniedIndices.add(i);
            }
        }

        // Example: ["CAMERA", "POST_NOTIFICATIONS"] with ra.o() false gives a count of 1 and a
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
        if (activity instanceof RequestCodeValidator) {
            ((RequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
        }
        PermissionHelper2.requestPermissions(
                activity, permissions, requestCode);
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
