/*
 * Receives the "loginResultAction" broadcast and calls its listener's onLoginSuccess when the
 * result extra signals success. Registration goes through the base class. The listener is
 * optional, and a broadcast that arrives while none is set is ignored.
 */
package com.talvaro.saas.customer.broadcast.login;

import android.content.Context;
import android.content.Intent;

import com.talvaro.saas.customer.broadcast.BaseBroadCastReceiver;

import java.util.ArrayList;
import java.util.List;

public final class LoginResultBroadcastReceiver extends BaseBroadCastReceiver {

    private OnLoginResultBroadcastReceiverListener onLoginResultBroadcastReceiverListener;

    public LoginResultBroadcastReceiver() {
    }

    @Override
    public List<String> addActions() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("loginResultAction");
        return arrayList;
    }

    public final OnLoginResultBroadcastReceiverListener getOnLoginResultBroadcastReceiverListener() {
        return this.onLoginResultBroadcastReceiverListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a successful login result (extra "loginResult" == 1) is forwarded
        if (intent == null || !"loginResultAction".equals(intent.getAction())
                || 1 != intent.getIntExtra("loginResult", 0)) {
            // A null intent, another action, or a missing extra (read as 0) all end here.
            return;
        }
        // Read into a local once so that the null check and the call use the same reference.
        OnLoginResultBroadcastReceiverListener onLoginResultBroadcastReceiverListener = this.onLoginResultBroadcastReceiverListener;
        if (onLoginResultBroadcastReceiverListener != null) {
            onLoginResultBroadcastReceiverListener.onLoginSuccess();
        }
    }

    public final void setOnLoginResultBroadcastReceiverListener(OnLoginResultBroadcastReceiverListener onLoginResultBroadcastReceiverListener) {
        this.onLoginResultBroadcastReceiverListener = onLoginResultBroadcastReceiverListener;
    }
}
