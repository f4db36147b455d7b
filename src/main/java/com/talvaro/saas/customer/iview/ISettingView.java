package com.talvaro.saas.customer.iview;

import com.talvaro.saas.customer.base.IBaseView;
import com.talvaro.saas.customer.bean.CustomerInfoRequestBean;

/**
 * customerInfoSuccess here also receives a type along with the bean, unlike IPersonalDataView,
 * whose version takes the bean alone.
 */
public interface ISettingView extends IBaseView {
    /**
     * customerInfo回调
     */
    void customerInfoSuccess(CustomerInfoRequestBean customerInfoBean, int type);

    /**
     * 更新 distributionProveFlag 请求回调
     */
    void onUpdateDistributionProveFlagSuccess();

    /**
     * 更新 distributionProveFlag 请求回调
     */
    void onUpdateDistributionProveFlagFail();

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
