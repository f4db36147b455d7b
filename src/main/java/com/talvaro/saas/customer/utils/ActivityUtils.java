/*
 * Reports whether a Context cannot be used as a live Activity.
 */
package com.talvaro.saas.customer.utils;

import android.app.Activity;
import android.content.Context;

public final class ActivityUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final boolean isActivityNotAvailable(Context context) {
            if (context == null) {
                return true;
            }
            // A non-Activity context, such as the application context, makes the cast throw; the
            // exception is logged and true is returned. Only an Activity that is neither finishing
            // nor destroyed yields false.
            try {
                Activity activity = (Activity) context;
                return activity.isFinishing() || activity.isDestroyed();
            } catch (Exception e) {
                e.printStackTrace();
                ILog.Companion.e("=========isActivityNotAvailable===Exception======:: " + e.getLocalizedMessage());
                return true;
            }
        }
    }
}
