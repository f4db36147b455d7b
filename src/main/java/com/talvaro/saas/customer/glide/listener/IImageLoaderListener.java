package com.talvaro.saas.customer.glide.listener;

import android.widget.ImageView;

/**
 * Told when an image has been shown in its ImageView, or has failed to load.
 */
public interface IImageLoaderListener {
    void onLoadingComplete(String url, ImageView imageView);

    void onLoadingFailed(String url, ImageView imageView, Exception e);
}
