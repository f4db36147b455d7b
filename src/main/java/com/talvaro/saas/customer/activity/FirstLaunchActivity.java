/*
 * Entry screen that waits 300 ms and then checks whether the user agreement was already accepted.
 * If it was, it runs the post-agreement initialization and opens MainActivity. If not, it shows
 * the agreement dialog: accepting records the agreement and follows the same path, and declining
 * closes the screen. Both paths clear the token when the stored ServiceNo is empty. A copy that is
 * not the root of its task closes at once.
 */
package com.talvaro.saas.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.application.AppInitHelper;
import com.talvaro.saas.customer.base.BaseKotlinActivity;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnCommonDialogListener;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.utils.PrefHelper;
import com.talvaro.saas.customer.utils.StartupCheckHelper;
import com.talvaro.saas.customer.utils.StringUtils;
import storage.KeyValueStore;

public final class FirstLaunchActivity extends BaseKotlinActivity {

    /**
     * Main-thread handler for the delayed dialog; onDestroy removes its pending callbacks so
     * nothing runs after the screen is gone.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_loading);
        StartupCheckHelper.Companion.check(this);
        // When this is not the first activity of its task, it closes without the dialog and the
        // activities beneath it stay.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        initActivities();
        mHandler.postDelayed(() -> {
            showUserAgreementDialog();
        }, 300);
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initViews() {

    }

    /**
     * Initialization that must wait for agreement; both paths call it before opening MainActivity.
     */
    private void initNecessaryInfo() {
        AppInitHelper.Companion.initAfterUserAgree();
    }

    private void showUserAgreementDialog() {
        if (PrefHelper.Companion.userHasAgreeUserAgreement()) {
            initNecessaryInfo();

            // ServiceNo为空时清除token
            CharSequence serviceNo = (CharSequence) KeyValueStore.get("", "ServiceNo");
            if (StringUtils.isEmpty(serviceNo)) {
                BaseRuntimeData.Companion.getInstance().clearToken();
            }

            startActivity(new Intent(getContext(), MainActivity.class));
            finish();
            return;
        }

        DialogHelper.Companion.showUserAgreementNotifyDialog(getContext(), new OnCommonDialogListener() {
            @Override
            public void onLeftBtnClick() {
                // Declining records nothing, so the dialog appears again on the next launch.
                finish();
            }

            @Override
            public void onRightBtnClick() {
                // userAgree=true
                PrefHelper.Companion.userAgreeUserAgreement();
                // initialize
                initNecessaryInfo();

                // ServiceNo为空时清除token
                CharSequence serviceNo = (CharSequence) KeyValueStore.get("", "ServiceNo");
                if (StringUtils.isEmpty(serviceNo)) {
                    BaseRuntimeData.Companion.getInstance().clearToken();
                }

                startActivity(new Intent(getContext(), MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public boolean fullScreen() {
        return true;
    }
}
