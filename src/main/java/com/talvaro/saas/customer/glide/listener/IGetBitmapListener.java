package com.talvaro.saas.customer.glide.listener;

import android.graphics.Bitmap;

/**
 * Receives a bitmap once it has been loaded.
 */
public interface IGetBitmapListener {
    void onBitmap(Bitmap bitmap);
}
