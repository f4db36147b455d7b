/*
 * Launches the image-picking activity and previews a chosen image path in a dialog. The selection
 * listener does not travel in the intent: it is handed to ImageSelectForInclueActivity.Companion
 * through a static setter just before the activity starts. All entry points sit on the static
 * Companion instance.
 */
package com.talvaro.saas.customer.order.camera;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.talvaro.saas.customer.dialog.ImagePreViewDialog;
import com.talvaro.saas.customer.utils.ToastUtils;

public final class ImgHelper {

    /**
     * Single shared instance, so callers reach the helpers as
     * ImgHelper.Companion.showImageDialog(...) without creating an ImgHelper.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        /**
         * Ignores the marker argument and delegates to the private constructor; the static field
         * above passes null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Sends no cameraCrop extra, so the picker takes its default path.
         */
        public final void showImageDialog(Context context, OnNewImageSelectListener listener) {
            Intrinsics.checkNotNullParameter(context, "context");
            ImageSelectForInclueActivity.Companion.setOnNewImageSelectListener(listener);
            Intent intent = new Intent(context, ImageSelectForInclueActivity.class);
            context.startActivity(intent);
        }

        public final void showImageDialog(Context context, boolean crop, OnNewImageSelectListener listener) {
            Intrinsics.checkNotNullParameter(context, "context");
            ImageSelectForInclueActivity.Companion.setOnNewImageSelectListener(listener);
            Intent intent = new Intent(context, ImageSelectForInclueActivity.class);
            // The picker crops on 0: crop true sends 0 and false sends 1. The two-argument overload
            // puts no cameraCrop extra at all, so it crops.
            intent.putExtra("cameraCrop", crop ? 0 : 1);
            context.startActivity(intent);
        }

        /**
         * A null or empty path only shows a short toast and returns, before context is checked, so
         * no dialog is created in that case.
         */
        public final void toPreImage(Context context, String imgPath) {
            if (TextUtils.isEmpty(imgPath)) {
                ToastUtils.showToast(context, "图像无法预览", Toast.LENGTH_SHORT);
                return;
            }
            Intrinsics.checkNotNull(context);
            ImagePreViewDialog imagePreViewDialog = new ImagePreViewDialog(context);
            // The dialog is shown first and only then given the path through setParams.
            imagePreViewDialog.show();
            imagePreViewDialog.setParams(imgPath);
        }
    }
}
