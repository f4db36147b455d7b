/*
 * Success-only callbacks for two requests: sending the SMS code and updating the customer.
 */
package com.talvaro.saas.customer.iview;

import com.talvaro.saas.customer.base.IBaseView;

public interface IChangePhoneNumView extends IBaseView {
    /**
     * 请求短信回调
     */
    void smsSuccess();

    /**
     * customerUpdate 修改信息回调
     */
    void customerUpdateSuccess();
}
