/*
 * Thin static wrappers that forward each call unchanged to the matching Activity method, so
 * callers such as ActivityCompat reach these platform calls through one place. They add no checks,
 * and any exception the platform throws, including IntentSender.SendIntentException, goes straight
 * to the caller.
 */
package compat;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

/**
 * Helper class for running code with side effect on behalf of the Activity class.
 */
public abstract class ActivityHelper {

    public static void finishAffinity(Activity activity) {
        activity.finishAffinity();
    }

    public static void startIntentSenderForResult(Activity activity,
                                                  IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
                                                  int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException {
        // flagsMask picks which intent flag bits are replaced, and flagsValues gives their new
        // values; both pass through untouched.
        activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask,
                flagsValues, extraFlags, options);
    }

    public static void startActivityForResult(Activity activity,
                                              Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
