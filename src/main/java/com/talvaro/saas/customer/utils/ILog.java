/*
 * Writes error logs under one fixed tag through a static Companion instance, logging null messages
 * as an empty string.
 */
package com.talvaro.saas.customer.utils;

import android.util.Log;

/**
 * 兼容kotlin的日志类
 */
public final class ILog {
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {

        }

        public final void e(String str) {
            Log.e(ILog.keyLog, str == null ? "" : str);
        }
    }

    private static final String keyLog = "gxd";
}
