package com.talvaro.saas.customer;

import android.Manifest;

import com.talvaro.saas.customer.utils.SPManager;
import com.talvaro.saas.customer.view.App;

import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * The app as the manifest starts it, with its saved-server setting (type 10 and "newBaseUrl")
 * pointing at the stand-in server on this machine before App.onCreate reads it. The device's user
 * has allowed location, as on most phones; a test of the other case denies it.
 */
public class TestApp extends App {

    public static final StubServer SERVER = new StubServer();

    private static int port;

    public static synchronized String baseUrl() {
        if (port == 0) {
            port = SERVER.start(0);
        }
        return "http://127.0.0.1:" + port;
    }

    @Override
    public void onCreate() {
        SPManager.getInstance(this).putString("newBaseUrl", baseUrl());
        SPManager.getInstance(this).putInt("doMianLive", 10);
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        super.onCreate();
    }
}
