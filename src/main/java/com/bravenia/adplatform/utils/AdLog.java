/*
 * Writes info and error messages to the Android log under one fixed tag, so all of the ad
 * library's output can be filtered together.
 */
package com.bravenia.adplatform.utils;

import android.util.Log;

/**
 * The ad library's log.
 */
public final class AdLog {

    private static final String TAG = "AdPlatform";

    private AdLog() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
