/*
 * Control runs from startUpdate through the appUpdate network callback to onGetDataSuccess and
 * then update, with state carried in instance fields: the Activity from the last accepted
 * startUpdate call, plus the URL, title and content copied from the server reply. startUpdate lets
 * a check through only after 300 seconds have passed since the last accepted one. Both
 * onGetDataSuccess and update go on only when URL and content are non-empty.
 */
package com.talvaro.saas.customer.bean;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.brirelio.app.update.UpdateAppUtils;
import com.brirelio.app.update.listener.DownloadCallback;
import com.brirelio.app.update.listener.SignatureVerifyCallback;
import com.brirelio.app.update.model.UiConfig;
import com.brirelio.app.update.model.UpdateConfig;
import com.brirelio.app.update.util.GlobalContextProvider;
import com.brirelio.app.update.util.UpdateUtils;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.CustomToast;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.Util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared instance. It asks the server for the latest version and hands any newer one to
 * UpdateAppUtils for download and install.
 */
public class AppUpdateHelper {
    private static AppUpdateHelper appUpdateHelper = new AppUpdateHelper();
    private String apkUrl = null;
    private Activity context;
    /**
     * Starts at 0, so with a real clock the first call passes the 300-second gate.
     */
    private long lastUpdateTimestamp;
    private String updateContent = null;
    /**
     * Stays null unless the server sends a non-empty summary, and a later reply with an empty
     * summary keeps the previous title.
     */
    private String updateTitle = null;


    /**
     * A forceUpdate of 1 sets a forced update; any other value, including 0, leaves forceUpdate
     * false.
     */
    private void update(int forceUpdate) {
        if (!TextUtils.isEmpty(this.apkUrl) && !TextUtils.isEmpty(this.updateContent)) {
            Context activityContext = this.context;
            UpdateAppUtils instance = UpdateAppUtils.INSTANCE;
            Intrinsics.checkNotNullParameter(activityContext, "context");
            // Hands the library the application context rather than the Activity, before any
            // config is built.
            GlobalContextProvider.context = activityContext.getApplicationContext();
            UpdateUtils.log("外部初始化context");
            UpdateConfig store = new UpdateConfig();
            store.showNotification = true;
            store.notifyIconRes = R.mipmap.app_icon;
            store.allowBackground = false;
            store.forceUpdate = forceUpdate == 1;
            UpdateUtils.string(com.brirelio.app.update.R.string.update_now);
            UpdateUtils.string(com.brirelio.app.update.R.string.update_cancel);
            UpdateUtils.string(com.brirelio.app.update.R.string.toast_download_apk);
            UpdateUtils.string(com.brirelio.app.update.R.string.downloading);
            UpdateUtils.string(com.brirelio.app.update.R.string.download_fail);
            this.context.getResources().getColor(R.color.btn_bg);
            this.context.getResources().getColor(R.color.gray_text);
            UiConfig dialog = new UiConfig();
            dialog.type = "CUSTOM";
            dialog.layoutId = R.layout.view_update_dialog_plentiful;
            dialog.cancelText = "取消";
            dialog.confirmText = "更新";
            UpdateAppUtils updater = UpdateAppUtils.INSTANCE;
            String apkUrl = this.apkUrl;
            Intrinsics.checkNotNullParameter(apkUrl, "apkUrl");
            UpdateAppUtils.getUpdateInfo().apkUrl = apkUrl;
            // A null title becomes an empty string so the non-null check below passes; content is
            // already known to be non-empty from the guard above.
            String updateTitle = this.updateTitle != null ? this.updateTitle : "";
            Intrinsics.checkNotNullParameter(updateTitle, "title");
            UpdateAppUtils.getUpdateInfo().title = updateTitle;
            String updateContent = this.updateContent;
            Intrinsics.checkNotNullParameter(updateContent, "content");
            UpdateAppUtils.getUpdateInfo().content = updateContent;
            UpdateAppUtils.getUpdateInfo().uiConfig = dialog;
            UpdateAppUtils.getUpdateInfo().config = store;
            // Both callbacks are stored in static fields of UpdateAppUtils and refer back to this
            // helper, so they use whichever Activity and URL the helper holds at the moment they
            // fire.
            UpdateAppUtils.signatureCallback = new SignatureVerifyCallback() {
                @Override
                public void onResult(boolean passed) {
                    // A failed signature check shows a toast and sends the user to the APK URL in
                    // a browser; a passed check does nothing here.
                    if (!passed) {
                        AppUpdateHelper.this.showToast("应用签名校验失败");
                        Util.openBrowser(AppUpdateHelper.this.context, AppUpdateHelper.this.apkUrl);
                    }
                }
            };
            UpdateAppUtils.downloadCallback = new DownloadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onDownload(int progress) {
                }

                @Override
                public void onError(Throwable e) {
                    // Any download error falls back to opening the APK URL in a browser, without a
                    // toast.
                    Util.openBrowser(AppUpdateHelper.this.context, AppUpdateHelper.this.apkUrl);
                }
            };
            updater.update();
        }
    }

    private AppUpdateHelper() {
    }

    public static AppUpdateHelper getInstance() {
        return appUpdateHelper;
    }

    /**
     * Copies the URL and description from the reply and turns each literal backslash-n pair into a
     * real line break. For example, the text Fixes, backslash, n, Speed shows as two lines.
     */
    private void onGetDataSuccess(QueryLatestVersionRequestBean queryLatestVersionRequestBean) {
        this.apkUrl = queryLatestVersionRequestBean.getDownloadUrl();
        this.updateContent = queryLatestVersionRequestBean.getDescription();
        if (!TextUtils.isEmpty(queryLatestVersionRequestBean.getSummary())) {
            this.updateTitle = queryLatestVersionRequestBean.getSummary();
        }
        if (!TextUtils.isEmpty(this.apkUrl) && !TextUtils.isEmpty(this.updateContent)) {
            if (this.updateContent.contains("\\n")) {
                this.updateContent = this.updateContent.replace("\\n", "\n");
            }
            // Any exception from the version comparison or from update is printed and swallowed,
            // so no dialog appears and the caller is not told.
            try {
                if (Util.compareVersion(queryLatestVersionRequestBean.getVersion(), Util.getVersionName(this.context)) > 0) {
                    update(queryLatestVersionRequestBean.getForceUpdate());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showToast(String message) {
        CustomToast.Instance().showToastCustom(this.context, message, R.layout.toast_custom, R.id.tv_msg);
    }

    /**
     * The gate works in whole epoch seconds: if the last accepted check was at 1000, a call at
     * 1299 is ignored and one at 1300 goes ahead. The timestamp is stored before the request is
     * sent, so a failed request still blocks new checks for 300 seconds.
     */
    public void startUpdate(Activity activity) {
        long nowSeconds = System.currentTimeMillis() / 1000;
        if (nowSeconds - this.lastUpdateTimestamp >= 300) {
            this.lastUpdateTimestamp = nowSeconds;
            this.context = activity;
            ILog.Companion.e("=======================================去更新===============");
            AppNetHelper.Companion.getInstance().appUpdate(new ResultCallback<QueryLatestVersionRequestBean>() {
                public void onFail(String str) {
                }

                public void onSuccess(QueryLatestVersionRequestBean queryLatestVersionRequestBean) {
                    AppUpdateHelper.this.onGetDataSuccess(queryLatestVersionRequestBean);
                }
            });
        }
    }
}
