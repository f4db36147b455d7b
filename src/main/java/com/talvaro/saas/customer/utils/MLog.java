/*
 * Wraps android.util.Log with one overload set per level. Every call is dropped unless the static
 * debug flag is true, and that flag is read on each call. A null or empty tag is replaced by the
 * default tag, and most single-argument overloads pass null so that this substitution supplies the
 * tag.
 */
package com.talvaro.saas.customer.utils;

import android.util.Log;

public class MLog {

    /**
     * Public and mutable: setting it to false silences every method in this class from then on.
     */
    public static boolean debug = true;
    private static final String TAG_DEFAULT = "gxd";

    /**
     * Debug. With a tag.
     */
    public static void d(String tag, String msg) {
        if (debug) {
            // For example, d("", "x") is logged under the default tag.
            if (tag == null || tag.length() == 0) {
                tag = MLog.TAG_DEFAULT;
            }
            Log.d(tag, msg);
        }
    }

    /**
     * Debug. With a default tag.
     */
    public static void d(String msg) {
        MLog.d(null, msg);
    }

    /**
     * Error. With a tag.
     */
    public static void e(String tag, String msg) {
        if (debug) {
            if (tag == null || tag.length() == 0) {
                tag = MLog.TAG_DEFAULT;
            }
            Log.e(tag, msg);
        }
    }

    /**
     * Error. With a default tag.
     */
    public static void e(String msg) {
        MLog.e(null, msg);
    }

    /**
     * Passes the throwable on, so Log.e records its stack trace with the message.
     */
    public static void e(String tag, String msg, Throwable throwable) {
        if (debug) {
            if (tag == null || tag.length() == 0) {
                tag = MLog.TAG_DEFAULT;
            }
            Log.e(tag, msg, throwable);
        }
    }

    /**
     * Information. With a tag.
     */
    public static void i(String tag, String msg) {
        if (debug) {
            if (tag == null || tag.length() == 0) {
                tag = MLog.TAG_DEFAULT;
            }

            Log.i(tag, msg);
        }
    }

    /**
     * Information. With a default tag.
     */
    public static void i(String msg) {
        // Passes the default tag directly rather than null; the outcome matches the other
        // single-argument overloads.
        MLog.i(TAG_DEFAULT, msg);
    }

    /**
     * Verbose. With a tag.
     */
    public static void v(String tag, String msg) {
        if (debug) {
            if (tag == null || tag.length() == 0) {
                tag = MLog.TAG_DEFAULT;
            }
            Log.v(tag, msg);
        }
    }

    /**
     * Verbose. With a Default tag.
     */
    public static void v(String msg) {
        MLog.v(null, msg);
    }

    /**
     * 警告
     */
    public static void w(String tag, String msg) {
        if (debug) {
            if (tag == null || tag.length() == 0) {
                tag = MLog.TAG_DEFAULT;
            }
            Log.w(tag, msg);
        }
    }

    @SuppressWarnings("unused")
    public static void w(String msg) {
        MLog.w(null, msg);
    }

    public static void w(String tag, String msg, Throwable throwable) {
        if (debug) {
            if (tag == null || tag.length() == 0) {
                tag = MLog.TAG_DEFAULT;
            }
            Log.w(tag, msg, throwable);
        }
    }

}
