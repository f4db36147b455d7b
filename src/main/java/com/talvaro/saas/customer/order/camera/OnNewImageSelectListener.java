/*
 * Callback base with empty defaults for a cancelled or finished image pick; onResult rejects a
 * null bitmap or path.
 */
package com.talvaro.saas.customer.order.camera;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public class OnNewImageSelectListener {
    public void onCancel() {
    }
    public void onResult(Bitmap bitmap, String imgPath) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(imgPath, "imgPath");
    }
}
