/*
 * Initialises the Umeng SDK in two stages. preInit and the policy consent run immediately, then
 * the full init is posted 2000 ms later with the same release key. Callers use
 * UMConfigHelper.Companion.init(context).
 */
package com.talvaro.saas.customer.umeng;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public final class UMConfigHelper {
    public static final Companion Companion = new Companion();
    private static final String keyDebug = "YOUR_UMENG_DEBUG_APPKEY";
    private static final String keyRelease = "YOUR_UMENG_RELEASE_APPKEY";

    public static final class Companion {
        private Companion() {
        }

        public final void init(Context context) {
            UMConfigure.setLogEnabled(true);
            MobclickAgent.setDebugMode(true);
            String key = UMConfigHelper.keyRelease;
            UMConfigure.preInit(context, key, "10000");
            UMConfigure.submitPolicyGrantResult(context, true);
            // Umeng is told not to capture uncaught exceptions, so crashes are not recorded
            // through it.
            MobclickAgent.setCatchUncaughtExceptions(false);
            // The handler is bound to the main looper, so the delayed UMConfigure.init runs on the
            // main thread; the lambda holds context until then.
            Handler handler = new Handler(Looper.getMainLooper());
            // 延迟 2 秒后正式初始化
            handler.postDelayed(() -> UMConfigure.init(context, 1, key), 2000);
        }
    }
}
