package com.brirelio.app.update.util;

import android.content.Context;

/**
 * The application context the update library works with, set by the app or by UpdateFileProvider.
 */
public final class GlobalContextProvider {
    public static Context context;

    private GlobalContextProvider() {
    }
}
