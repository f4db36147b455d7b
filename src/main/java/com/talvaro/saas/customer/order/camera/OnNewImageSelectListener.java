package com.talvaro.saas.customer.order.camera;

import android.graphics.Bitmap;

import c5.t_2;

/**
 * Base class whose callbacks do nothing, so callers override only the ones they need.
 */
public class OnNewImageSelectListener {
    public void onCancel() {
    }
    public void onResult(Bitmap bitmap, String imgPath) {
        t_2.p(bitmap, "bitmap");
        t_2.p(imgPath, "imgPath");
    }
}
