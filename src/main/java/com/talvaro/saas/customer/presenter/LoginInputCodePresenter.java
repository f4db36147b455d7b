/*
 * Drives the SMS-code login screen with three server calls: send a code, log in with a code, and
 * check a code. The view must be attached before any reply arrives. The codeUuid returned by a
 * successful send is kept in a field and in KeyValueStore, so getSmsCheck can still find it in a
 * fresh presenter instance. A successful login stores the returned token in BaseRuntimeData before
 * the view is told.
 */
package com.talvaro.saas.customer.presenter;

import android.text.TextUtils;

import com.talvaro.saas.customer.base.BaseCoreActivity;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.base.ProductBasePresenter;
import com.talvaro.saas.customer.bean.BaseBean;
import com.talvaro.saas.customer.bean.LoginSmsCodeRequestBean;
import com.talvaro.saas.customer.iview.ILoginInputCodeView;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.StringUtils;
import com.talvaro.saas.customer.utils.ToastHelper;

import storage.KeyValueStore;

public class LoginInputCodePresenter extends ProductBasePresenter {

    /**
     * Set only by attachView. Every callback calls it without a null check, so attachView must run
     * before any request's reply comes back.
     */
    private ILoginInputCodeView mView;
    /**
     * Holds the codeUuid of the last successful send. It stays unset until sendSms2 succeeds or
     * getSmsCheck loads it from storage.
     */
    private String uuid;

    public LoginInputCodePresenter(BaseCoreActivity activity) {
        setBaseActivity(activity);
    }

    public void attachView(ILoginInputCodeView view) {
        mView = view;
    }

    //发送短信
    public void sendSms2(String phone, int sendSmsType, String captchaVerification) {
        // This call goes straight to AppNetHelper rather than through requestCallback, so the
        // loading dialog is handled here. onStart shows it, and both onSuccess and onFail hide it.
        AppNetHelper.Companion.getInstance().sendSms2(phone, sendSmsType, captchaVerification, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getBaseActivity());
            }

            @Override
            public void onSuccess(BaseBean result) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // On success it stores the phone, the send time in milliseconds, and the
                // returned codeUuid. getSmsCheck reads the uuid stored under "uuid" when this
                // instance has none of its own.
                KeyValueStore.put(phone, "lastPhoneNo");
                KeyValueStore.put(System.currentTimeMillis(), "lastSendCodeTime");
                uuid = result.codeUuid;
                KeyValueStore.put(uuid, "uuid");
                mView.smsSuccess();
            }


            @Override
            public void onFail(String msg) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // A failure is shown twice: as a toast on the activity and through smsFail with
                // the same message.
                ToastHelper.Companion.showToastCustom(getBaseActivity(), msg);
                mView.smsFail(msg);
            }
        });
    }

    //短信验证码登录
    public void loginSmsCode(String telephone, String msgCode) {

        AppNetHelper.Companion.getInstance().loginBySmsCode(telephone, msgCode, new ResultCallback<LoginSmsCodeRequestBean>() {
            @Override
            public void onStart() {
                // Unlike sendSms2, the loading dialog is shown only when an activity is still
                // attached.
                if (getBaseActivity() != null) {
                    LoadingDialogHelper.Companion.getInstance().showLoading(getBaseActivity());
                }
            }

            @Override
            public void onSuccess(LoginSmsCodeRequestBean result) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // The token is saved before smsCodeLoginSuccess runs, so the view's handler can
                // already rely on the stored token.
                BaseRuntimeData.Companion.getInstance().putAuthToken(result.getToken());

                mView.smsCodeLoginSuccess(result);
            }


            @Override
            public void onFail(String msg) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // TextUtils.isEmpty is true for both null and "", so either case swaps in the
                // fixed default text.
                mView.smsCodeLoginFail(TextUtils.isEmpty(msg) ? "验证码错误，请重试" : msg);
            }

            @Override
            public void onFail(int code, String msg, LoginSmsCodeRequestBean bean) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(getBaseActivity(), msg);
            }
        });
    }

    public void getSmsCheck(String phone, String verifyCode) {
        if (StringUtils.isEmpty(uuid)) {  //如果没有则从本地存储获取
            // getOrDefault takes the default first and the key second. With nothing saved under
            // "uuid", the field becomes the empty string.
            uuid = KeyValueStore.getOrDefault("", "uuid");
        }
        // The request sends the verifyCode argument, but the view is handed the field uuid.
        AppNetHelper.Companion.getInstance().getSmsCheck(phone, verifyCode, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.smsCheckSuccess(uuid);
            }

            @Override
            public void onFail(String msg) {
                // Check failures reuse the login failure callback and the same default text.
                mView.smsCodeLoginFail(TextUtils.isEmpty(msg) ? "验证码错误，请重试" : msg);
            }
        });

    }
}
