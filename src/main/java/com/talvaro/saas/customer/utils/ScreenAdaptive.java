/*
 * Rescales the app's DisplayMetrics so that dp-sized layouts fill the screen width as if it were
 * 375 dp wide. The first call records the device's own density and scaled density and registers a
 * callback that refreshes the scaled density when the font scale changes. Every call then writes
 * the new values to both the application's and the given context's metrics.
 */
package com.talvaro.saas.customer.utils;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ScreenAdaptive {
    /**
     * Device density captured on the first call; 0 means it has not been captured yet.
     */
    private static float sNoncompatDensity;
    private static float sNoncompatScaledDensity;
    /**
     * Last computed density; it stays 0 until setCustomDensity has run.
     */
    private static float targetDensity;

    public static float getDensity() {
        return targetDensity;
    }

    public static void setCustomDensity(final Context context) {
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        if (sNoncompatDensity == 0.0f) {
            sNoncompatDensity = displayMetrics.density;
            sNoncompatScaledDensity = displayMetrics.scaledDensity;
            context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks() {
                @Override // android.content.ComponentCallbacks
                public void onConfigurationChanged(Configuration configuration) {
                    if (configuration == null || configuration.fontScale <= 0.0f) {
                        return;
                    }
                    // Only the stored value changes here; the metrics pick it up on the next
                    // setCustomDensity call.
                    ScreenAdaptive.sNoncompatScaledDensity = context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
                }

                @Override // android.content.ComponentCallbacks
                public void onLowMemory() {
                }
            });
        }
        // Scale so that the screen width equals 375 density-independent pixels
        targetDensity = displayMetrics.widthPixels / 375.0f;
        // Keeps the user's font scale ratio. For example, density 3.0, scaledDensity 3.3 and a
        // width of 1080 px give a target of 2.88 and a scaled density of 2.88 × 1.1 = 3.168.
        float targetScaledDensity = (sNoncompatScaledDensity / sNoncompatDensity) * targetDensity;
        // Truncated to int, so 2.88 × 160 = 460.8 becomes 460.
        int targetDensityDpi = (int) (targetDensity * 160.0f);
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetScaledDensity;
        displayMetrics.densityDpi = targetDensityDpi;
        // The given context has its own metrics object, so it is set as well as the application's.
        DisplayMetrics contextDisplayMetrics = context.getResources().getDisplayMetrics();
        contextDisplayMetrics.density = targetDensity;
        contextDisplayMetrics.scaledDensity = targetScaledDensity;
        contextDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
