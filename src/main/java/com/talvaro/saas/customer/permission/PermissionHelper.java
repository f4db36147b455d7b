/*
 * Entry points for location permission. checkLocationPermission either reports an existing grant
 * or hands the listener to LocationPermissionRequestActivity and opens it.
 * requestLocationPermissions asks the system only for the location permissions still missing. Both
 * rely on PermissionCheckHelper, so coarse and fine location must both be held to count as
 * granted.
 */
package com.talvaro.saas.customer.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talvaro.saas.customer.activity.LocationPermissionRequestActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import compat.ActivityCompat;

/**
 * @description: 权限助手
 */
public final class PermissionHelper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void checkLocationPermission(Context context, OnPermissionRequestResultListener onPermissionRequestResultListener) {
            // A null context ends the call without notifying the listener.
            if (context != null) {
                if (PermissionCheckHelper.Companion.hasLocationPermission(context)) {
                    if (onPermissionRequestResultListener != null) {
                        onPermissionRequestResultListener.onGranted();
                    }
                } else {
                    // The listener is stored through a static setter on the activity class, not
                    // sent in the Intent, before that activity is started.
                    LocationPermissionRequestActivity.Companion.setOnPermissionRequestResultListener(onPermissionRequestResultListener);
                    context.startActivity(new Intent(context, LocationPermissionRequestActivity.class));
                }
            }
        }

        public final void requestLocationPermissions(Activity activity, int requestCode) {
            List arrayList = new ArrayList();
            PermissionCheckHelper.Companion companion = PermissionCheckHelper.Companion;
            Context context = activity;
            if (!companion.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                arrayList.add("android.permission.ACCESS_COARSE_LOCATION");
            }
            if (!companion.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
                arrayList.add("android.permission.ACCESS_FINE_LOCATION");
            }
            // When both permissions are already granted the list is empty, and no request with
            // requestCode is made.
            if (!arrayList.isEmpty()) {
                ActivityCompat.requestPermissions(activity, (String[]) arrayList.toArray(new String[0]), requestCode);
            }
        }
    }
}
