package com.brirelio.app.update.update;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

import t.k_2;

public final class UpdateFileProvider extends k_2 {

    @Override
    public boolean onCreate() {
        boolean created = super.onCreate();
        // The static context is set only once, from the first non-null context; later creations
        // leave it unchanged.
        if (e_2.f == null && getContext() != null) {
            e_2.f = getContext();
            c_2.j("内部Provider初始化context：" + e_2.f);
        }
        return created;
    }
}
