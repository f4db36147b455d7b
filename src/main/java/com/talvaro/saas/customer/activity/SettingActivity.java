/*
 * Shows account settings and acts on them through SettingPresenter. customerInfo takes a request
 * type, and customerInfoSuccess branches on it. Type 1 refreshes the password status and the photo
 * switch. Type 2 goes straight to the verification screen for setting a password. Logout, the
 * agreement pages, account removal and the blacklist are reached from click handlers, and the info
 * cached from a type 1 reply lets the set-password click skip a second request.
 */
package com.talvaro.saas.customer.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.bean.CustomerInfoRequestBean;
import com.talvaro.saas.customer.databinding.ActivitySettingBinding;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnCommonDialogListener;
import com.talvaro.saas.customer.iview.ISettingView;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.presenter.SendSmsType;
import com.talvaro.saas.customer.presenter.SettingPresenter;
import com.talvaro.saas.customer.utils.PageEnterHelper;
import com.talvaro.saas.customer.utils.Util;

public class SettingActivity extends ProductBaseActivity<ActivitySettingBinding> implements ISettingView {

    /**
     * Set only by a type 1 reply and null until the first one arrives.
     */
    private CustomerInfoRequestBean customerInfoRequestBean;
    private SettingPresenter mPresenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void loadData() {
        super.loadData();
        bindingView.commonTitleView.setTitle("设置");
        initView();
        // initView must run first because this call needs mPresenter.
        mPresenter.customerInfo(1);
        bindingView.versionTextView.setText("版本 " + Util.getVersionName(this));
    }

    private void initView() {
        mPresenter = new SettingPresenter(this);
        mPresenter.attachView(this);
    }

    public void onPersonalDataLogoutClick(View view) {
        DialogHelper.Companion.showCommonTitlePatternDialog(mContext, "退出登录", "确定要退出登录？", "取消", "确定", new OnCommonDialogListener() {
            @Override
            public void onRightBtnClick() {
                mPresenter.customerLogout();
            }
        });
    }

    public void onPrivateAgreementClick(View view) {
        PageEnterHelper.Companion.toUserPrivacyWeb(this);
    }

    public void onUserAgreementClick(View view) {
        PageEnterHelper.Companion.toUserAgreementWeb(this);
    }

    public void onDestroyAccountClick(View view) {
        startActivity(new Intent(this, DestroyAccountActivity.class));
    }

    public void onBlackListClick(View view) {
        startActivity(new Intent(this, BlackListActivity.class));
    }

    @Override
    public void customerInfoSuccess(CustomerInfoRequestBean bean, int requestType) {
        if (requestType == 1) {
            customerInfoRequestBean = bean;
            setPasswordText();
        } else if (requestType == 2) {
            goToCode(bean);
        }

    }

    @Override
    public void customerUpdateSuccess() {
    }

    /**
     * A failed logout still clears the local token, but it goes to LoginActivity, while a
     * successful logout goes to MainActivity.
     */
    @Override
    public void customerLogoutFail() {
        BaseRuntimeData.Companion.getInstance().clearToken();
        SettingActivity.this.goTo(LoginActivity.class);
        finish();
    }

    @Override
    public void customerLogoutSuccess() {
        BaseRuntimeData.Companion.getInstance().clearToken();
        SettingActivity.this.goTo(MainActivity.class);
        finish();
    }

    private void goToCode(CustomerInfoRequestBean bean) {
        Intent intent = new Intent(mContext, VerifyCodeTransitionActivity.class);
        intent.putExtra("phoneNum", bean.getPhone());
        intent.putExtra("type", SendSmsType.SettingPassword.getType());
        startActivity(intent);
    }

    private void setPasswordText() {
        if (customerInfoRequestBean.isSetPassword()) {
            bindingView.isSetPassword.setText("已设置");
            bindingView.isSetPassword.setTextColor(getResources().getColor(R.color.set_password_gray));
        } else {
            bindingView.isSetPassword.setText("未设置");
            bindingView.isSetPassword.setTextColor(getResources().getColor(R.color.set_password_red));
        }
        // Flag 1 means checked and 2 means unchecked; any other value leaves the switch unchanged.
        // The switch is made visible only once info has loaded.
        if (customerInfoRequestBean.getDistributionProveFlag() == 1) {
            bindingView.photoSwitch.setChecked(true);
        } else if (customerInfoRequestBean.getDistributionProveFlag() == 2) {
            bindingView.photoSwitch.setChecked(false);
        }
        bindingView.photoSwitch.setVisibility(View.VISIBLE);
    }

    public void onPhotoSwitchClick(View view) {
        // Sends the flag opposite to the shown state (checked, which matches 1, sends 2); the
        // switch itself is flipped only in onUpdateDistributionProveFlagSuccess.
        mPresenter.updateDistributionProveFlag(bindingView.photoSwitch.isChecked() ? 2 : 1);
    }

    @Override
    public void onUpdateDistributionProveFlagSuccess() {
        bindingView.photoSwitch.setChecked(!bindingView.photoSwitch.isChecked());
    }

    @Override
    public void onUpdateDistributionProveFlagFail() {

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Fetches again with type 1 on return to this screen, so the password status updates after
        // it is changed elsewhere.
        mPresenter.customerInfo(1);
    }

    /**
     * 设置新密码
     *
     * @param view view
     */
    public void onSetNewPasswordClick(View view) {
        // Uses the cached phone when present; otherwise requests info with type 2, and that
        // reply's success calls goToCode.
        if (customerInfoRequestBean != null && !TextUtils.isEmpty(customerInfoRequestBean.getPhone())) {
            goToCode(customerInfoRequestBean);
        } else {
            mPresenter.customerInfo(2);
        }
    }

    private void getReadyForCode(CustomerInfoRequestBean bean, String captchaVerification) {
        Intent intent = new Intent(mContext, LoginInputCodeActivity.class);
        intent.putExtra("phoneNum", bean.getPhone());
        intent.putExtra("captchaVerification", captchaVerification);
        intent.putExtra("type", SendSmsType.SettingPassword.getType());
        startActivity(intent);
    }
}
