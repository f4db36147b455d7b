/*
 * Starts third-party SDKs through the single static Companion instance, using the application
 * context from App for each one. initAfterUserAgree registers the app with the WeChat API,
 * initializes UMConfigHelper, calls GdMapUtils.updatePrivacyAgree and starts Bugly crash
 * reporting.
 */
package com.talvaro.saas.customer.application;

import com.talvaro.saas.customer.map.GdMapUtils;
import com.talvaro.saas.customer.umeng.UMConfigHelper;
import com.talvaro.saas.customer.view.App;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class AppInitHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * There is no check against a second call, so callers control when this runs and how
         * often.
         */
        public final void initAfterUserAgree() {
            WXAPIFactory.createWXAPI(App.getContext(), null).registerApp("YOUR_WECHAT_APP_ID");
            UMConfigHelper.Companion.init(App.getContext());
            GdMapUtils.Companion.updatePrivacyAgree();
            CrashReport.initCrashReport(App.getContext(), "YOUR_BUGLY_APP_ID", false);
        }
    }
}
