package com.talvaro.saas.customer.glide.listener;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Download progress of an image in percent (0 while the size is unknown), with isDone false; then
 * once isDone true when the load has ended: percent 100, or 0 with exception set if it failed.
 */
public interface OnGlideImageViewListener {
    void onProgress(int percent, boolean isDone, GlideException exception);
}
