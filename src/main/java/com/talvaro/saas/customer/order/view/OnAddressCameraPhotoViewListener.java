/*
 * Callback base with empty bodies, so a subclass overrides only the remark or upload hook it
 * needs.
 */
package com.talvaro.saas.customer.order.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OnAddressCameraPhotoViewListener {
    public void onReMarksFresh(@NotNull String newRemark) {
    }

    public void onImageUploadSuccess(@Nullable String mImageUrl) {
    }
}
