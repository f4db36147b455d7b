/*
 * Callback class whose empty onLoginSuccess lets subclasses override only what they use.
 */
package com.talvaro.saas.customer.broadcast.login;

public class OnLoginResultBroadcastReceiverListener {
    public void onLoginSuccess() {
    }
}
