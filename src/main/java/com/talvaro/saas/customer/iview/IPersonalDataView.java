/*
 * Callbacks for loading customer info, updating the customer and logging out; only logout has a
 * failure callback, and it carries no message.
 */
package com.talvaro.saas.customer.iview;

import com.talvaro.saas.customer.base.IBaseView;
import com.talvaro.saas.customer.bean.CustomerInfoRequestBean;

public interface IPersonalDataView extends IBaseView {
    /**
     * customerInfo回调
     */
    void customerInfoSuccess(CustomerInfoRequestBean customerInfoBean);

    /**
     * customerUpdate回调
     */
    void customerUpdateSuccess();

    /**
     * customerLogout 请求回调
     */
    void customerLogoutSuccess();

    /**
     * customerLogout 请求回调
     */
    void customerLogoutFail();
}
