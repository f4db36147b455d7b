package com.brirelio.app.update.listener;

/**
 * Told whether the downloaded apk is signed with the installed app's certificate.
 */
public interface SignatureVerifyCallback {
    void onResult(boolean passed);
}
