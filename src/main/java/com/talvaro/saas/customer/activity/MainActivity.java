/*
 * Hosts the home screen by forwarding lifecycle and state calls to HomeContainerView and tying
 * several checks to those calls. On each resume it schedules a location permission check 500 ms
 * later, and it also runs the arrears and app-update checks. The delayed check reads isResume and
 * permissionCount, so a paused screen does nothing and the system prompt is shown at most once per
 * instance. After login or a new intent it may offer to set a password, using extras carried in
 * the intent. It also reports a pending payment by stored payType and moves the app to the
 * background on a quick second back press.
 */
package com.talvaro.saas.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.valrivan.navconfig.bean.NavConfigBean;
import cn.valrivan.navconfig.bean.NavConfigData;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseRxKotlinActivity;
import com.talvaro.saas.customer.bean.AddressListenConfig;
import com.talvaro.saas.customer.bean.AppUpdateHelper;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.broadcast.AppBroadcastReceiver;
import com.talvaro.saas.customer.broadcast.OnAppBroadcastReceiverListener;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnCommonDialogListener;
import com.talvaro.saas.customer.map.MainPageMapView;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.order.OrderThingsCheckHelper;
import com.talvaro.saas.customer.permission.LocationPermissionHelper;
import com.talvaro.saas.customer.permission.OnPermissionRequestResultListener;
import com.talvaro.saas.customer.permission.PermissionHelper;
import com.talvaro.saas.customer.presenter.SendSmsType;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.PrefHelper;
import com.talvaro.saas.customer.view.HomeContainerView;
import com.talvaro.saas.customer.view.MainPagePanelView;
import storage.KeyValueStore;

public final class MainActivity extends BaseRxKotlinActivity {
    /**
     * Registered in initListeners and unregistered in onDestroy; its listener either finishes this
     * screen or starts a fresh MainActivity.
     */
    private final AppBroadcastReceiver appBroadcastReceiver = new AppBroadcastReceiver();
    private LocationPermissionHelper permissionHelper;
    /**
     * True only between onResume and onPause; the delayed permission check skips its work when
     * this is false.
     */
    private boolean isResume;
    /**
     * Loaded from PrefHelper in onCreate; once it equals 1, handlePermissionCheck no longer
     * prompts.
     */
    private int permissionCount;

    /**
     * Time of the previous back press; it starts at 0, so the first press always gives a large
     * gap.
     */
    private long lastClickTimestamp;

    private final Handler mHandler = new Handler(Looper.getMainLooper());


    /**
     * Static entry point used by the delayed runnable in checkPermissionEnabled.
     */
    public static void checkPermissionEnabledFor(MainActivity activity) {
        handlePermissionCheck(activity);
    }

    private final void checkPermissionEnabled() {
        if (this.permissionHelper == null) {
            return;
        }
        // The check runs 500 ms later; if onPause has run in between, handlePermissionCheck
        // returns without acting.
        mHandler.postDelayed(() -> checkPermissionEnabledFor(this), 500L);
    }


    private static final void handlePermissionCheck(MainActivity activity) {
        if (!activity.isResume) {
            return;
        }
        LocationPermissionHelper helper = activity.permissionHelper;
        // With all permissions granted, the location is refreshed on every resume; otherwise the
        // system prompt may appear once.
        if (helper.hasAllAppPermissions()) {
            HomeContainerView homeContainerView = (HomeContainerView) activity.findViewById(R.id.homeContainerView);
            homeContainerView.freshLocation();
        } else {
            // only ask for the permission once
            if (1 == activity.permissionCount) {
                return;
            }

            activity.realCheckPermissionEnabled();
            // Example: a stored count of 0 lets the first resume prompt and sets 1, so every later
            // resume on this instance returns early.
            activity.permissionCount = 1;
        }
    }

    private final void offerSetPasswordOnFirstLogin() {
        boolean isFirstLogin = getIntent().getBooleanExtra("isFirstLogin", false);
        String phoneNum = getIntent().getStringExtra("phoneNum");
        Log.e("fsdfd", String.valueOf(isFirstLogin));

        // Both extras must be present, for example the ones reStart writes; a plain launch has
        // neither and shows no dialog.
        if (isFirstLogin && !TextUtils.isEmpty(phoneNum)) {
            DialogHelper.Companion.showCommonPatternDialog(this, "是否设置新密码？", "暂不设置", "设置密码", new OnCommonDialogListener() {
                @Override
                public void onRightBtnClick() {
                    // Resetting the stored send time to 0 makes a later code screen that compares
                    // against it, as LoginInputCodeActivity does, see a gap over 60 s and send a
                    // new code.
                    KeyValueStore.put(0L, "lastSendCodeTime");
                    Intent intent = new Intent(getContext(), VerifyCodeTransitionActivity.class);
                    intent.putExtra("phoneNum", phoneNum);
                    intent.putExtra("type", SendSmsType.SettingPassword.getType());
                    startActivity(intent);
                }
            });
        }
    }

    private final void payCallBack() {

        // Without a stored token, no payment callback is sent.
        if (TextUtils.isEmpty((CharSequence) KeyValueStore.get("token"))) {
            return;
        }

        // payOrder and wallet each call their own endpoint; any other value, or none, sends
        // nothing.
        String payType = (String) KeyValueStore.get("payType");
        if ("payOrder".equals(payType)) {
            AppNetHelper.Companion.getInstance().getExpressPrePaidCallback(new ResultCallback<String>() {
            });
        } else if ("wallet".equals(payType)) {
            AppNetHelper.Companion.getInstance().walletRechargeCallBack(new ResultCallback<String>() {
            });
        }
    }


    private final void realCheckPermissionEnabled() {
        // Both outcomes update the panel's permission state, and only a grant also refreshes the
        // map's location.
        PermissionHelper.Companion.checkLocationPermission(
                this.getContext(),
                new OnPermissionRequestResultListener() {
                    @Override
                    public void onGranted() {
                        ILog.Companion.e("http_message====定位权限====返回结果=====onGranted===");
                        MainPagePanelView panelView = (MainPagePanelView) MainActivity.this.findViewById(R.id.mainPagePanelView);
                        panelView.onLocationPermissionChange(true);
                        MainPageMapView mapView = (MainPageMapView) MainActivity.this.findViewById(R.id.mainPageMapView);
                        mapView.freshLocation();
                    }

                    @Override
                    public void onDenied() {
                        ILog.Companion.e("http_message====定位权限====返回结果=====onDenied===");
                        MainPagePanelView panelView = (MainPagePanelView) MainActivity.this.findViewById(R.id.mainPagePanelView);
                        panelView.onLocationPermissionChange(false);
                    }
                });
    }

    @Override
    public void initListeners() {
        // restartMain ignores its arguments and only closes this screen, while onTokenInvalid
        // starts a new MainActivity in a new task.
        this.appBroadcastReceiver.setOnAppBroadcastReceiverListener(new OnAppBroadcastReceiverListener() {
            @Override
            public void restartMain(String phoneNum, boolean isFirstLogin) {
                finish();
            }

            @Override
            public void onTokenInvalid() {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        });
        this.appBroadcastReceiver.register();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.permissionHelper != null) {
            this.permissionHelper.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        // Example: presses at 10000 and 10600 ms give a gap of 600, which is not over 1000, so the
        // task moves back. The stamp updates on every press, so each press within a second of the
        // one before it also counts.
        long curTimestamp = System.currentTimeMillis();
        long deltaTimestamp = curTimestamp -
                this.lastClickTimestamp;
        this.lastClickTimestamp = curTimestamp;
        // a second press within one second moves the app to the background
        if (deltaTimestamp > 1000L) {

        } else {
            this.moveTaskToBack(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        this.initActivities();
        HomeContainerView homeContainerView = (HomeContainerView) this.findViewById(R.id.homeContainerView);
        // The container receives onCreate before permissionHelper exists; onResume's check relies
        // on the helper being set here first.
        homeContainerView.onCreate(savedInstanceState);
        this.permissionHelper = new LocationPermissionHelper(this);
        this.permissionCount = PrefHelper.Companion.getPermissionRequestCount();
        this.offerSetPasswordOnFirstLogin();
        //请求路由地址
        AppNetHelper.Companion.getInstance().getRouteConfig(new ResultCallback<NavConfigBean>() {
            @Override
            public void onSuccess(NavConfigBean result) {
                super.onSuccess(result);

                if (result != null) {
                    NavConfigData.setConfigData(result);
                }
            }
        });
        payCallBack();
    }

    @Override
    public void onDestroy() {
        this.appBroadcastReceiver.unRegister();
        HomeContainerView homeContainerView = (HomeContainerView) this.findViewById(R.id.homeContainerView);
        homeContainerView.onDestroy();
        super.onDestroy();
    }

    public final void onGotoAddOrderClick(View v) {
        HomeContainerView homeContainerView = (HomeContainerView) this.findViewById(R.id.homeContainerView);
        homeContainerView.toHomeTabView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // offerSetPasswordOnFirstLogin reads getIntent(), so it must see this newest intent.
        setIntent(intent);

        // If not logged in, both the pay redirect and the password offer are skipped, although the
        // new intent was already stored.
        if (!((HomeContainerView) findViewById(R.id.homeContainerView)).whetherLogin()) {
            return;
        }


        // An intent with type pay opens the order history on top of the home screen.
        if ("pay".equals(intent.getStringExtra("type"))) {
            MainActivity.this.startActivity(new Intent(MainActivity.this, HistoricalOrdersActivity.class));
        }

        this.offerSetPasswordOnFirstLogin();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isResume = false;
        HomeContainerView homeContainerView = (HomeContainerView) this.findViewById(R.id.homeContainerView);
        homeContainerView.onPause();
    }

    @Override
    public void onResume() {


        // The address config is reset before super.onResume and the container's onResume run.
        AddressListenConfig.INSTANCE.reset();

        super.onResume();
        this.isResume = true;
        HomeContainerView homeContainerView = (HomeContainerView) this.findViewById(R.id.homeContainerView);
        homeContainerView.onResume();
        checkPermissionEnabled();
        OrderThingsCheckHelper.Companion.haveArrears(this, true, false, OrderCreationType.CameraOrder.getType(), null);
        AppUpdateHelper.getInstance().startUpdate(this);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        HomeContainerView homeContainerView = (HomeContainerView) this.findViewById(R.id.homeContainerView);
        homeContainerView.onSaveInstanceState(outState);
    }

    /**
     * Starts a fresh MainActivity on the first tab, carrying the values offerSetPasswordOnFirstLogin reads.
     */
    public final void reStart(boolean isFirstLogin, String phoneNum) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("isFirstLogin", isFirstLogin);
        intent.putExtra("currentTab", 0);
        // Clearing the task and starting a new one runs onCreate again, so
        // offerSetPasswordOnFirstLogin reads these extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
