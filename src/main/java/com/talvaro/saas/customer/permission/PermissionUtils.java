/*
 * Lazily created single instance that checks fine location permission against the context from
 * App.getContext(), so callers need no Context of their own.
 */
package com.talvaro.saas.customer.permission;

import android.content.pm.PackageManager;

import com.talvaro.saas.customer.view.App;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.core.content.ContextCompat;

/**
 * @description: 权限工具类 单例模式实现
 */
public final class PermissionUtils {
    public static final Companion Companion = new Companion(null);
    /**
     * Kotlin lazy holder built from PermissionUtilsInstanceFactory. The instance is created on the
     * first getInstance call, and the same one is returned afterwards.
     */
    private static final Lazy instance$delegate = LazyKt.lazy(PermissionUtilsInstanceFactory.INSTANCE);

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PermissionUtils getInstance() {
            return (PermissionUtils) PermissionUtils.instance$delegate.getValue();
        }
    }


    private PermissionUtils() {
    }

    public /* synthetic */ PermissionUtils(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private final boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(App.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }


    public final boolean hasLocationPermission() {
        // Only fine location is checked here, so a coarse-only grant counts as missing.
        return hasPermission("android.permission.ACCESS_FINE_LOCATION");
    }

}
