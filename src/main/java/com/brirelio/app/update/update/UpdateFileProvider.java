/*
 * When the provider is created, it also fills the shared GlobalContextProvider.context with the
 * provider's context if nothing has set it yet, and logs the stored value.
 */
package com.brirelio.app.update.update;

import androidx.core.content.FileProvider;

import com.brirelio.app.update.util.GlobalContextProvider;
import com.brirelio.app.update.util.UpdateUtils;

public final class UpdateFileProvider extends FileProvider {

    @Override
    public boolean onCreate() {
        boolean created = super.onCreate();
        if (GlobalContextProvider.context == null && getContext() != null) {
            GlobalContextProvider.context = getContext();
            UpdateUtils.log("内部Provider初始化context：" + GlobalContextProvider.context);
        }
        return created;
    }
}
