/*
 * Static checks of whether runtime permissions are granted, reached through the Companion
 * instance.
 */
package com.talvaro.saas.customer.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.core.content.ContextCompat;

/**
 * @description: 权限检查助手
 */
public final class PermissionCheckHelper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean hasPermission(Context context, String permission) {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }

        public final boolean hasLocationPermission(Context context) {
            // Both coarse and fine location must be granted, and if either is missing the result
            // is false. LocationPermissionHelper and PermissionUtils check fine location only.
            return hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION") && hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
        }
    }
}
