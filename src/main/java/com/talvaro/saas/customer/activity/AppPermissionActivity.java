/*
 * Calls its permission request on creation and again on every restart. It keeps a single listener
 * for permission results in a static field shared by all instances, which is read and written
 * through the Companion object.
 */
package com.talvaro.saas.customer.activity;

import android.os.Bundle;

import com.talvaro.saas.customer.base.BaseKotlin2Activity;
import com.talvaro.saas.customer.bean.OnAppPermissionRequestResultListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppPermissionActivity extends BaseKotlin2Activity {

    public static final Companion Companion = new Companion(null);
    /**
     * Being static, a listener set before launch outlives any single activity instance until the
     * setter replaces it.
     */
    private static OnAppPermissionRequestResultListener onAppPermissionRequestResultListener = null;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final OnAppPermissionRequestResultListener getOnAppPermissionRequestResultListener() {
            return AppPermissionActivity.onAppPermissionRequestResultListener;
        }

        public final void setOnAppPermissionRequestResultListener(OnAppPermissionRequestResultListener result) {
            AppPermissionActivity.onAppPermissionRequestResultListener = result;
        }
    }

    private final void requestPermission() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestPermission();
    }

    /**
     * Overriding without calling super means the back button does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onRestart() {
        super.onRestart();
        this.requestPermission();
    }

}
