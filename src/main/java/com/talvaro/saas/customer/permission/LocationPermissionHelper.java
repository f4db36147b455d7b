/*
 * Asks for fine location permission through RxPermissions and reports the outcome to one
 * OnAppPermissionRequestResultListener held by the helper. checkPermission stores that listener
 * and either reports granted at once or starts a request. A denial goes to onPermissionDenied,
 * which either reports denied or, when the system will no longer show its prompt, shows a dialog
 * whose confirm button opens the app's system settings page. The host activity must forward its
 * onActivityResult here so that coming back from settings with request code 888 runs the request
 * again.
 */
package com.talvaro.saas.customer.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.talvaro.saas.customer.bean.OnAppPermissionRequestResultListener;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnCommonDialogListener;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.PrefHelper;

import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class LocationPermissionHelper {
    /**
     * Host used for the permission request, the permission checks, the dialog and the settings
     * screen.
     */
    private RxAppCompatActivity activity;

    public LocationPermissionHelper(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Set by checkPermission and read by every later callback, including the one that runs after
     * returning from settings.
     */
    private OnAppPermissionRequestResultListener onAppPermissionRequestResultListener = null;

    private void requestFineLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        String permissions[] = {
                android.Manifest.permission.ACCESS_FINE_LOCATION
        };
        // requestEach emits one result per requested permission, and the array holds only fine
        // location, so the subscriber runs once per request.
        rxPermissions
                .requestEach(permissions)
                .subscribe(permission -> {
                    if (permission.granted) {
                        onAppPermissionRequestResultListener.onGranted();
                    } else {
                        boolean noShow;
                        // While the system would still show a rationale, the user has not ticked
                        // do not ask again and no dialog is needed. Otherwise the prompt is
                        // suppressed, and noShow sends the user toward settings.
                        if (permission.shouldShowRequestPermissionRationale) {
                            ILog.Companion.e("=========================至少一个权限未授予且未勾选不再提示=========");
                            noShow = false;
                        } else {
                            ILog.Companion.e("=========================拒绝了权限，并且选择了，拒绝后不再提示=========");
                            noShow = true;
                        }
                        onPermissionDenied(noShow);
                    }
                });
    }

    /**
     * 是否获取到了所有的权限。
     */
    public boolean hasAllAppPermissions() {
        Context context = activity;
        return hasAllAppPermissions(context);
    }

    /**
     * 是否获取到了所有的权限。
     */
    public boolean hasAllAppPermissions(Context context) {
        return !lacksPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 是否缺失指定的权限。
     */
    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    private void goToServerSetting(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // Request code 888 is the value onActivityResult checks before running the request again
        // after settings.
        activity.startActivityForResult(intent, 888);
    }


    /**
     * 方法中弹出权限请求弹窗。
     */
    public void checkPermission(OnAppPermissionRequestResultListener onAppPermissionRequestResultListener) {
        this.onAppPermissionRequestResultListener = onAppPermissionRequestResultListener;
        // When the permission is already granted, success is reported without any system prompt.
        if (hasAllAppPermissions(activity)) {
            onAppPermissionRequestResultListener.onGranted();
            return;
        }
        requestFineLocationPermission();
    }

    private void onPermissionDenied(boolean doNotAskAgain) {
        PrefHelper.Companion.setPermissionRequestCount(1);
        // The permission is checked again here, so no callback fires at all if it is held by now.
        if (lacksPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {//没有权限（定位）
            if (doNotAskAgain) {
                DialogHelper.Companion.showCommonTitlePatternDialog(activity, "无法获取到您的定位", "示例快送将根据您的位置信息提供叫车服务允许“示例快送”使用您的定位", "取消", "确定", new OnCommonDialogListener() {
                    @Override
                    public void onLeftBtnClick() {
                        onAppPermissionRequestResultListener.onDenied();
                    }

                    @Override
                    public void onRightBtnClick() {
                        goToServerSetting(activity);
                    }
                });
            } else {
                onAppPermissionRequestResultListener.onDenied();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 888) {
            requestFineLocationPermission();
        }
    }
}
