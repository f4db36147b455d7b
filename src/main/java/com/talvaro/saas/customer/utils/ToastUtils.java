/*
 * Shows a standard toast through the application context. A null context or message does nothing,
 * but an empty message is still shown.
 */
package com.talvaro.saas.customer.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts with a chosen duration.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, String message, int duration) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, duration).show();
    }
}
