package com.talvaro.saas.customer.iview;

import com.talvaro.saas.customer.base.IBaseView;
import com.talvaro.saas.customer.bean.LoginSmsCodeRequestBean;

/**
 * 验证码登录
 */

public interface ILoginInputCodeView extends IBaseView {
    /**
     * 获取验证码成功
     */
    void smsSuccess();

    /**
     * 获取验证码失败
     */
    void smsFail(String message);

    /**
     * 校验验证码成功
     */
    void smsCheckSuccess(String codeUuid);

    /**
     * 验证码登录成功
     */
    void smsCodeLoginSuccess(LoginSmsCodeRequestBean requestBean);

    /**
     * 验证码登录失败
     */
    void smsCodeLoginFail(String message);
}
