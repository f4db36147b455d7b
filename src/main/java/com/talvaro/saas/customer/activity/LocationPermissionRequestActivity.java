/*
 * Asks for location permission, then reports the outcome once to a static listener and closes
 * itself. Each onStart calls requestPermission. It finishes with a grant if permission is already
 * held, finishes with a denial if a request was already made in this instance, and otherwise asks
 * once. On API 24 and below it asks through PermissionHelper and the answer arrives in
 * onRequestPermissionsResult with code 2048; newer versions use an ActivityResult launcher. A
 * precise-location grant reports success. A coarse-only grant, or a denial with no rationale to
 * show, opens a non-cancelable dialog whose buttons either deny or open app settings. Coming back
 * from settings triggers onStart again, which resolves the request.
 */
package com.talvaro.saas.customer.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnCommonDialogListener;
import com.talvaro.saas.customer.permission.OnPermissionRequestResultListener;
import com.talvaro.saas.customer.permission.PermissionCheckHelper;
import com.talvaro.saas.customer.permission.PermissionHelper;
import com.talvaro.saas.customer.utils.ILog;

import java.util.Map;

/**
 * 定位权限请求页面，结果通过 OnPermissionRequestResultListener 回调
 */
public final class LocationPermissionRequestActivity extends AppCompatActivity {

    /**
     * Holder for the static listener accessors, so callers set the listener before starting this
     * activity.
     */
    public static final Companion Companion = new Companion();

    /**
     * Static, so it is shared by every instance and stays set until replaced or until a result
     * is delivered, which clears it. Results go to
     * whatever listener is set when they arrive.
     */
    private static OnPermissionRequestResultListener onPermissionRequestResultListener;

    /**
     * Created in the constructor because registerForActivityResult must be called before the
     * activity reaches STARTED, and onStart launches requests.
     */
    private final ActivityResultLauncher<String[]> locationPermissionRequest;

    /**
     * Counts requests made by this instance; it is reset in onCreate and goes no higher than 1. A
     * second requestPermission with no permission held therefore denies instead of asking again.
     */
    private int requestCount;

    private final void requestLocationPermissions() {
        // N is API 24; on those versions the answer comes through onRequestPermissionsResult
        // rather than the launcher callback.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            PermissionHelper.Companion.requestLocationPermissions(this, 2048);
        } else {
            locationPermissionRequest.launch(new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            });
        }
    }

    public LocationPermissionRequestActivity() {
        super();
        locationPermissionRequest = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> onLocationPermissionResult(this, result));
    }

    private static final void onLocationPermissionResult(LocationPermissionRequestActivity activity, Map permissions) {


        ILog.Companion.e("http_message==========\u6743\u9650\u64cd\u4f5c\u9875\u9762=============registerForActivityResult=======permissions: " + permissions);

        Boolean defaultValue = Boolean.FALSE;
        // The result map goes from permission name to Boolean. A missing key defaults to FALSE, so
        // an absent entry counts as not granted.
        boolean b = (Boolean)permissions.getOrDefault("android.permission.ACCESS_FINE_LOCATION", defaultValue);
        if (b) {
            ILog.Companion.e("http_message==========\u6743\u9650\u64cd\u4f5c\u9875\u9762=============registerForActivityResult=======ACCESS_FINE_LOCATION");
            activity.finish();
            activity.onPermissionGranted();
        } else {
            b = (Boolean)permissions.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", defaultValue);
            // Coarse granted but fine refused asks the user to enable precise location. Nothing is
            // reported to the listener unless they press cancel.
            if (b) {//只允许模糊定位
                ILog.Companion.e("http_message==========\u6743\u9650\u64cd\u4f5c\u9875\u9762=============registerForActivityResult=======ACCESS_COARSE_LOCATION====b: " + activity.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION"));
                activity.showPreciseLocationPermissionTipDialog();
            } else {
                //没有获取位置权限
                boolean coarseRationale = activity.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION");
                boolean fineRationale = activity.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION");

                ILog.Companion.e("http_message=========\u4F4D\u7F6E\u6743\u9650===registerForActivityResult===No location access granted=====a: " + coarseRationale + "   b: " + fineRationale);

                // Both rationales false after a refusal points to a permanent denial, so the
                // dialog offers settings. If either is true, the refusal is reported as denied
                // straight away.
                if (!coarseRationale && !fineRationale) {
                    //弹dialog打开设置
                    activity.showLocationPermissionTipDialog();
                } else {
                    activity.finish();
                    activity.onPermissionDenied();
                }
            }
        }
    }

    private final void onPermissionDenied() {
        // The field is read and cleared before the listener is called. Each listener is therefore
        // notified at most once, and any listener set from inside the callback is not wiped.
        OnPermissionRequestResultListener listener = onPermissionRequestResultListener;
        onPermissionRequestResultListener = null;
        if (listener != null) {
            listener.onDenied();
        }
    }

    private final void onPermissionGranted() {
        OnPermissionRequestResultListener listener = onPermissionRequestResultListener;
        onPermissionRequestResultListener = null;
        if (listener != null) {
            listener.onGranted();
        }
    }

    private final void openLocationPermissionPage() {
        Intent intent = new Intent();
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        (new Handler(Looper.getMainLooper())).postDelayed(() -> launchLocationSettings(this, intent), 500L);
    }

    private static final void launchLocationSettings(LocationPermissionRequestActivity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Trace: the first onStart has count 0, so count becomes 1 and a request is made. If the user
     * then returns from settings, onStart runs with count 1 and ends as granted or denied,
     * depending on hasLocationPermission.
     */
    private final void requestPermission() {
        if (PermissionCheckHelper.Companion.hasLocationPermission(this)) {
            finish();
            onPermissionGranted();
        } else if (requestCount > 0) {
            ILog.Companion.e("http_message=========\u4f4d\u7f6e\u6743\u9650\uff0c\u62d2\u7edd,\u9000\u51fa\u9875\u9762===========\u8bf7\u6c42\u6b21\u6570: " + requestCount);
            finish();
            onPermissionDenied();
        } else {
            requestCount = requestCount + 1;
            requestLocationPermissions();
        }

    }

    private final void showLocationPermissionTipDialog() {
        Dialog dialog = DialogHelper.Companion.showCommonTitlePatternDialog(this, "提示", "使用地图定位，下单功能需要访问位置权限，请到“设置”>“应用”>“权限”中配置权限。", "取消", "去设置", new OnCommonDialogListener() {
            @Override
            public void onLeftBtnClick() {
                finish();//退出页面
                onPermissionDenied();
            }

            @Override
            public void onRightBtnClick() {
                // Does not finish the activity, so returning from settings restarts it and onStart
                // resolves the outcome.
                startAppSettings();
            }
        });
        if (dialog != null) {
            // Both flags mean the only ways out of the dialog are its two buttons; back presses
            // and outside taps are ignored. The dialog may be null, and then neither flag is set.
            dialog.setCancelable(false);
        }

        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    //精确定位dialog
    private final void showPreciseLocationPermissionTipDialog() {
        Dialog dialog = DialogHelper.Companion.showCommonTitlePatternDialog(this, "提示", "使用地图定位，下单功能需要访问'精确'的位置权限，请到“设置”>“应用”>“权限”中配置权限。", "取消", "去设置", new OnCommonDialogListener() {
            @Override
            public void onLeftBtnClick() {
                finish();//退出页面
                onPermissionDenied();
            }

            @Override
            public void onRightBtnClick() {
                // Same as the other dialog: the activity stays open and the next onStart decides
                // the result.
                startAppSettings();
            }
        });
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
    }



    private final void startAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI opens this app's own details page in settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_location_permission_request);
        // Each new instance starts with no requests made, so it may ask once.
        requestCount = 0;
        ILog.Companion.e("http_message==========\u6743\u9650\u64cd\u4f5c\u9875\u9762=====onCreate===============");
    }

    @Override
    public void onDestroy() {
        ILog.Companion.e("http_message==========\u6743\u9650\u64cd\u4f5c\u9875\u9762=====onDestroy===============");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        ILog.Companion.e("http_message==========\u6743\u9650\u64cd\u4f5c\u9875\u9762=====onPause===============");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 2048 matches the request code passed to PermissionHelper in requestLocationPermissions.
        if (requestCode == 2048) {
            boolean coarseRationale = shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION");
            boolean fineRationale = shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION");
            ILog.Companion.e("http_message=========\u4f4d\u7f6e\u6743\u9650===onRequestPermissionsResult========a: " + coarseRationale + "   b: " + fineRationale);

            // Any rationale available means a plain refusal. requestPermission then runs with
            // requestCount already 1, so it ends as granted or denied without asking again.
            if (coarseRationale || fineRationale) {
                //被拒绝。定位权限抬头的时候
                requestPermission();
            } else {
                // With no rationale for either permission, it is either already granted or
                // permanently refused; the refused case offers settings.
                if (PermissionCheckHelper.Companion.hasLocationPermission(this)) {
                    finish();
                    onPermissionGranted();
                } else {
                    showLocationPermissionTipDialog();
                }
            }

        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ILog.Companion.e("http_message==========\u6743\u9650\u64cd\u4f5c\u9875\u9762=====onRestart===============");
    }

    @Override
    public void onResume() {
        super.onResume();
        ILog.Companion.e("http_message==========\u6743\u9650\u64cd\u4f5c\u9875\u9762=====onResume===============");
    }

    @Override
    public void onStart() {
        super.onStart();
        ILog.Companion.e("http_message==========\u6743\u9650\u64cd\u4f5c\u9875\u9762=====onStart===============");
        // Runs on every start, including a return from app settings, and this is what closes the
        // screen after the user leaves the settings page.
        requestPermission();
    }

    public static final class Companion {
        private Companion() {
        }

        public final void setOnPermissionRequestResultListener(OnPermissionRequestResultListener listener) {
            onPermissionRequestResultListener = listener;
        }

        public final OnPermissionRequestResultListener getOnPermissionRequestResultListener() {
            return onPermissionRequestResultListener;
        }
    }
}
