package com.talvaro.saas.customer.glide.listener;

import android.graphics.drawable.Drawable;

/**
 * Receives a drawable once it has been loaded.
 */
public interface IGetDrawableListener {
    void onDrawable(Drawable drawable);
}
