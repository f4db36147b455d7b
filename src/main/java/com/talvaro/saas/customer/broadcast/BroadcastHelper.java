/*
 * Sends the app's login-result, token-invalid and restart broadcasts through methods on Companion,
 * each aimed at the app's own package so that only its receivers get them. The three Intents are
 * static and reused, so an extra set by one call stays on the intent for the next.
 */
package com.talvaro.saas.customer.broadcast;

import android.content.Intent;

import com.talvaro.saas.customer.view.App;

public final class BroadcastHelper {
    private static final Intent loginResultIntent = new Intent("loginResultAction");
    private static final Intent onTokenInvalidIntent = new Intent("onTokenInvalid");
    private static final Intent restartIntent = new Intent("restartMain");

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public final void onLoginSuccess() {
            // LoginResultBroadcastReceiver forwards the broadcast only when this extra equals 1.
            loginResultIntent.putExtra("loginResult", 1);
            loginResultIntent.setPackage(App.getContext().getPackageName());
            App.getContext().sendBroadcast(loginResultIntent);
        }

        public final void onTokenInvalid() {
            onTokenInvalidIntent.setPackage(App.getContext().getPackageName());
            App.getContext().sendBroadcast(onTokenInvalidIntent);
        }

        /**
         * Takes the flag before the phone number, the opposite of the listener's restartMain
         * order.
         */
        public final void restartMain(boolean isFirstLogin, String phoneNum) {
            BroadcastHelper.restartIntent.putExtra("phoneNum", phoneNum);
            BroadcastHelper.restartIntent.putExtra("isFirstLogin", isFirstLogin);
            BroadcastHelper.restartIntent.setPackage(App.getContext().getPackageName());
            App.getContext().sendBroadcast(BroadcastHelper.restartIntent);
        }

        private Companion() {
        }
    }
}
