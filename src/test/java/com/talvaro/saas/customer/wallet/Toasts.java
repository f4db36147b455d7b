package com.talvaro.saas.customer.wallet;

import android.widget.TextView;
import android.widget.Toast;

import com.talvaro.saas.customer.R;

import org.robolectric.shadows.ShadowToast;

/** The text of the latest toast, plain or in the app's own toast layout. */
final class Toasts {

    private Toasts() {
    }

    static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(R.id.tv_msg)).getText().toString();
    }
}
