/*
 * Receives the "onTokenInvalid" and "restartMain" actions and forwards each to a single optional
 * listener. The base class registers it for the actions listed in addActions. onReceive routes by
 * action string and passes the restart broadcast's phone number and first-login flag on to the
 * listener. With no listener set, every broadcast is dropped.
 */
package com.talvaro.saas.customer.broadcast;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class AppBroadcastReceiver extends BaseBroadCastReceiver {

    private OnAppBroadcastReceiverListener onAppBroadcastReceiverListener;

    public AppBroadcastReceiver() {
    }

    @Override
    public List<String> addActions() {
        // Built fresh on each call; these strings must match the actions BroadcastHelper sends, or
        // the filter will not match them.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("onTokenInvalid");
        arrayList.add("restartMain");
        return arrayList;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = null;
        if (intent != null) {
            action = intent.getAction();
        }
        if (action != null) {
            // The hash only narrows the choice; the equals check in each case confirms the action,
            // so an unrelated action with the same hash returns without calling the listener.
            switch (action.hashCode()) {
                case -1788419779:
                    if (action.equals("onTokenInvalid")) {
                        OnAppBroadcastReceiverListener onAppBroadcastReceiverListener = this.onAppBroadcastReceiverListener;
                        if (onAppBroadcastReceiverListener != null) {
                            onAppBroadcastReceiverListener.onTokenInvalid();
                            return;
                        }
                        return;
                    }
                    return;
                case 803436648:
                    if (action.equals("restartMain")) {
                        OnAppBroadcastReceiverListener restartListener = this.onAppBroadcastReceiverListener;
                        if (restartListener != null) {
                            // The listener takes the phone number first, the reverse of the
                            // parameter order in BroadcastHelper.restartMain; a missing phone
                            // extra arrives as null and a missing flag as false.
                            restartListener.restartMain(intent.getStringExtra("phoneNum"), intent.getBooleanExtra("isFirstLogin", false));
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public final void setOnAppBroadcastReceiverListener(OnAppBroadcastReceiverListener onAppBroadcastReceiverListener) {
        this.onAppBroadcastReceiverListener = onAppBroadcastReceiverListener;
    }
}
