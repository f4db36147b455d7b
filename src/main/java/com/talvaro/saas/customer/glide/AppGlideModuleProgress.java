/*
 * Configures Glide so that every GlideUrl is fetched as an InputStream through the OkHttpClient
 * returned by ProgressManager, with manifest module parsing turned off and builder options left at
 * their defaults.
 */
package com.talvaro.saas.customer.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

/**
 * 注册使用 ProgressManager 提供的 OkHttpClient 的加载组件
 */
public class AppGlideModuleProgress extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace drops Glide's existing GlideUrl-to-InputStream loaders, so no URL request falls
        // back to the built-in HTTP stack.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(ProgressManager.getOkHttpClient()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }
}
