/*
 * Singleton that inflates a caller-chosen layout, writes the message into the given TextView in
 * it, and shows the view as a short toast. A null context does nothing.
 */
package com.talvaro.saas.customer.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast that shows a message in a layout of the caller's choice.
 */
public final class CustomToast {

    private static final CustomToast INSTANCE = new CustomToast();

    private CustomToast() {
    }

    public static CustomToast Instance() {
        return INSTANCE;
    }

    public void showToastCustom(Context context, String message, int layoutId, int textViewId) {
        if (context == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        ((TextView) view.findViewById(textViewId)).setText(message);
        // Built on the application context, so the toast holds no reference to the calling
        // activity.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
