/*
 * Cancels the user's account. Tapping the button sends one appCancelled request through
 * AppNetHelper2, and a loading dialog is shown from the start until success or failure. On success
 * the stored token is cleared, the login screen opens and this screen closes. On failure only the
 * error message is shown. setContentView comes first because initTitle and initListeners look up
 * views in that layout.
 */
package com.talvaro.saas.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinActivity;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.ToastHelper;

/**
 * 注销账号
 */
public final class DestroyAccountActivity extends BaseKotlinActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destroy_account);
        initActivities();
    }

    @Override
    public void initTitle() {
        CommonTitleView commonTitleView = findViewById(R.id.commonTitleView);
        commonTitleView.setTitle("注销账号");
    }

    private void applyDestroy() {
        // 申请注销
        AppNetHelper2.Companion.getInstance()
                .appCancelled(new ResultCallback<String>() {
                    @Override
                    public void onStart() {
                        LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The loading dialog is hidden first in both outcomes, before any toast or
                        // navigation.
                        LoadingDialogHelper.Companion.getInstance().hideLoading();

                        ToastHelper.Companion.showToastCustom(getContext(), "注销账号成功");
                        // The token is cleared before LoginActivity starts, so the session is gone
                        // by the time login opens.
                        BaseRuntimeData.Companion.getInstance().clearToken();

                        startActivity(new Intent(getContext(), LoginActivity.class));
                        finish();
                    }

                    @Override
                    public void onFail(int code, String errorMsg, String tag) {
                        LoadingDialogHelper.Companion.getInstance().hideLoading();

                        ToastHelper.Companion.showToastCustom(getContext(), errorMsg);
                    }
                });
    }

    @Override
    public void initListeners() {
        TextView destroyBtn = findViewById(R.id.destroyBtn);
        destroyBtn.setOnClickListener(v -> {
            applyDestroy();;
        });
    }
}
