/*
 * Runs startup identity checks that abort by throwing NullPointerException with a message on the
 * first mismatch. The checks run in a fixed order: the SHA1 certificate comparison from
 * SignCheckUtil, then the package name against a fixed value, then the application label against a
 * fixed name.
 */
package com.talvaro.saas.customer.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 启动验证帮助类
 *
 */
public final class StartupCheckHelper {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Returns an empty string when the label lookup throws, rather than passing the exception
         * on.
         */
        private final String getAppName(Context context) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                return packageManager.getApplicationLabel(applicationInfo).toString();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public final void check(Context context) {
            SignCheckUtil signCheckUtil = new SignCheckUtil(context, "SHA1");
            if (!signCheckUtil.check()) {
                throw new NullPointerException("签名不通过");
            }
            if (!"com.talvaro.saas.customer".equals(context.getPackageName())) {
                throw new NullPointerException("检测不通过");
            }
            String appName = getAppName(context);
            // An empty label, including one from a failed lookup, skips the name check instead of
            // failing it.
            if (TextUtils.isEmpty(appName)) {
                return;
            }
            if (!"坚裹帮".equals(appName)) {
                throw new NullPointerException("检测不通过");
            }
        }
    }
}
