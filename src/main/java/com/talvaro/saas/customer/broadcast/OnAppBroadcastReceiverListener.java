/*
 * Callback class with empty defaults, so subclasses override only the events they need.
 */
package com.talvaro.saas.customer.broadcast;

public class OnAppBroadcastReceiverListener {
    public void restartMain(String phoneNum, boolean isFirstLogin) {
    }

    public void onTokenInvalid() {
    }
}
