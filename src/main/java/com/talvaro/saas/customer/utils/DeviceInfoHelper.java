/*
 * Screen measures read from the context's resources.
 */
package com.talvaro.saas.customer.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Screen measures.
 */
public final class DeviceInfoHelper {

    private DeviceInfoHelper() {
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds a positive result to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The status bar's height from the system's dimension. */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means no such dimension was found, and 0 is returned.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
