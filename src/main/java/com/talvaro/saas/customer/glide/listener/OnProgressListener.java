package com.talvaro.saas.customer.glide.listener;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Download progress of imageUrl in bytes (totalBytes is -1 when the server does not say), with
 * isDone false; then once isDone true when the load has ended, with exception set if it failed (the
 * byte counts are 0 in that call). An image from the cache only gets the isDone call.
 */
public interface OnProgressListener {
    void onProgress(String imageUrl, long bytesRead, long totalBytes, boolean isDone, GlideException exception);
}
