package com.brirelio.app.update.listener;

/**
 * Download progress of the apk, called on the main thread; onDownload gets 0 to 100.
 */
public interface DownloadCallback {
    void onStart();

    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}
