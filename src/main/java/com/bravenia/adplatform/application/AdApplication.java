package com.bravenia.adplatform.application;

import android.app.Application;

import com.bravenia.adplatform.init.BraveNiaAdHelper;
import com.bravenia.adplatform.utils.BraveNiaAdConfig;

public class AdApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init, so the flag already holds when BraveNiaAdHelper.init runs.
        BraveNiaAdConfig.deBugMode = true;
        /**
         * 初始化SDK
         */
        BraveNiaAdHelper.init(this, "YOUR_APP_ID", 1);
    }
}
