package com.talvaro.saas.customer.bean;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import c5.t_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.CustomToast;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.Util;

import p3.DownloadCallback;
import p3.SignatureVerifyCallback;

import q3.AddressParseResultClickListener;
import q3.CancelOrderClickListener;

import s3.BusinessTypeSaveListener;

/**
 * Single shared instance. It asks the server for the latest version and hands any newer one to
 * BusinessTypeSaveListener for download and install.
 */
public class AppUpdateHelper {
    private static AppUpdateHelper appUpdateHelper = new AppUpdateHelper();
    private String apkUrl = null;
    /**
     * Activity from the last startUpdate call. It is used for toasts, resources and the browser
     * fallback.
     */
    private Activity context;
    private long lastUpdateTimestamp;
    private String updateContent = null;
    private String updateTitle = null;


    /**
     * Does nothing unless both apkUrl and updateContent are non-empty. forceUpdate 1 makes the
     * update mandatory, and any other value leaves it optional.
     */
    private void update(int forceUpdate) {
        if (!TextUtils.isEmpty(this.apkUrl) && !TextUtils.isEmpty(this.updateContent)) {
            Context activityContext = this.context;
            BusinessTypeSaveListener instance = BusinessTypeSaveListener.INSTANCE;
            t_2.p(activityContext, "context");
            // The application context is stored, not the Activity, so it outlives the current
            // screen.
            e_2.f = activityContext.getApplicationContext();
            c_2.j("外部初始化context");
            CancelOrderClickListener store = new CancelOrderClickListener();
            store.showNotification = true;
            store.notifyIconRes = R.mipmap.app_icon;
            store.allowBackground = false;
            store.forceUpdate = forceUpdate == 1;
            c_2.l(R.string.update_now);
            c_2.l(R.string.update_cancel);
            c_2.l(R.string.toast_download_apk);
            c_2.l(R.string.downloading);
            c_2.l(R.string.download_fail);
            this.context.getResources().getColor(R.color.btn_bg);
            this.context.getResources().getColor(R.color.gray_text);
            AddressParseResultClickListener dialog = new AddressParseResultClickListener(0);
            dialog.type = "CUSTOM";
            dialog.layoutId = R.layout.view_update_dialog_plentiful;
            dialog.cancelText = "取消";
            dialog.confirmText = "更新";
            BusinessTypeSaveListener updater = BusinessTypeSaveListener.INSTANCE;
            String apkUrl = this.apkUrl;
            t_2.p(apkUrl, "apkUrl");
            // Config fields are filled before updater.update() so that it reads this url, title,
            // content and UI settings.
            BusinessTypeSaveListener.getUpdateConfig().apkUrl = apkUrl;
            String updateTitle = this.updateTitle;
            t_2.p(updateTitle, "title");
            BusinessTypeSaveListener.getUpdateConfig().title = updateTitle;
            String updateContent = this.updateContent;
            t_2.p(updateContent, "content");
            BusinessTypeSaveListener.getUpdateConfig().content = updateContent;
            BusinessTypeSaveListener.getUpdateConfig().uiConfig = dialog;
            BusinessTypeSaveListener.getUpdateConfig().config = store;
            // If the signature check fails, the user is told and the apk url is opened in a
            // browser instead.
            BusinessTypeSaveListener.signatureCallback = new SignatureVerifyCallback() {
                @Override
                public void onResult(boolean passed) {
                    if (!passed) {
                        AppUpdateHelper.this.showToast("应用签名校验失败");
                        Util.openBrowser(AppUpdateHelper.this.context, AppUpdateHelper.this.apkUrl);
                    }
                }
            };
            BusinessTypeSaveListener.downloadCallback = new DownloadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onDownload(int progress) {
                }

                // On any download error, the same browser fallback is used.
                @Override
                public void onError(Throwable e) {
                    Util.openBrowser(AppUpdateHelper.this.context, AppUpdateHelper.this.apkUrl);
                }
            };
            // Must run last, after the config and both callbacks are in place.
            updater.update();
        }
    }

    private AppUpdateHelper() {
    }

    public static AppUpdateHelper getInstance() {
        return appUpdateHelper;
    }

    private void onGetDataSuccess(QueryLatestVersionRequestBean queryLatestVersionRequestBean) {
        this.apkUrl = queryLatestVersionRequestBean.getDownloadUrl();
        this.updateContent = queryLatestVersionRequestBean.getDescription();
        // An empty summary leaves the previous title in place, which may still be null.
        if (!TextUtils.isEmpty(queryLatestVersionRequestBean.getSummary())) {
            this.updateTitle = queryLatestVersionRequestBean.getSummary();
        }
        if (!TextUtils.isEmpty(this.apkUrl) && !TextUtils.isEmpty(this.updateContent)) {
            // Turns literal backslash-n pairs from the server into real line breaks. For example,
            // "a\\nb" becomes two lines.
            if (this.updateContent.contains("\\n")) {
                this.updateContent = this.updateContent.replace("\\n", "\n");
            }
            try {
                // Updates only when the server version is strictly newer. Equal or older versions
                // do nothing, and a comparison exception is printed and ignored.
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

    public void startUpdate(Activity activity) {
        // Seconds, to match the 300-second window below.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        // Allows at most one check per 300 seconds. For example, after a check at t=1000 the next
        // is allowed from t=1300. The timestamp starts at 0, so the first call always passes.
        if (currentTimeMillis - this.lastUpdateTimestamp >= 300) {
            // Set before the request, so a failed request also blocks retries until the window
            // ends.
            this.lastUpdateTimestamp = currentTimeMillis;
            this.context = activity;
            ILog.Companion.e("=======================================去更新===============");
            AppNetHelper.Companion.getInstance().appUpdate(new ResultCallback<QueryLatestVersionRequestBean>() {
                // Failures are ignored. The next attempt is the next startUpdate call outside the
                // window.
                public void onFail(String str) {
                }

                public void onSuccess(QueryLatestVersionRequestBean queryLatestVersionRequestBean) {
                    AppUpdateHelper.this.onGetDataSuccess(queryLatestVersionRequestBean);
                }
            });
        }
    }
}
