/*
 * One success callback for the login password change request; no failure callback.
 */
package com.talvaro.saas.customer.iview;

import com.talvaro.saas.customer.base.IBaseView;

public interface ISetNewLoginPasswordView extends IBaseView {
    /**
     * 修改登录密码回调
     */
    void modifyPasswordSuccess();
}
