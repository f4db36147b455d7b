package com.talvaro.saas.customer.glide;

import android.content.Context;

import com.bumptech.glide.b_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.n;

import y4.d_2;

/**
 * 注册使用 ProgressManager 提供的 OkHttpClient 的加载组件
 */
public class AppGlideModuleProgress extends d_2 {
    @Override
    public void registerComponents(Context context, b_2 glide, n registry) {
        registry.l(new p1.b_2(ProgressManager.getOkHttpClient()));
    }

    /**
     * Returning false makes Glide rely on this module alone instead of also scanning the manifest
     * for module declarations.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, g_2 builder) {
    }
}
