/*
 * Static pass-throughs to Activity permission calls and to a shared-element ready listener, with
 * no added checks. The permission calls need API 23 or above.
 */
package compat;

import android.app.Activity;
import android.app.SharedElementCallback;

/**
 * Helper for accessing features in {@link Activity}
 */
public abstract class PermissionHelper2 {

    /**
     * The argument must be an OnSharedElementsReadyListener, or the cast throws
     * ClassCastException.
     */
    public static void notifySharedElementsReady(Object sharedElementCallback) {
        ((SharedElementCallback.OnSharedElementsReadyListener) sharedElementCallback)
                .onSharedElementsReady();
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(
            Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
