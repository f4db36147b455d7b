package com.talvaro.saas.customer.iview;

import com.talvaro.saas.customer.base.IBaseView;
import com.talvaro.saas.customer.bean.ExpressPrePaidRequestBean;
import com.talvaro.saas.customer.bean.PaymentMethodBean;
import com.talvaro.saas.customer.bean.WalletInfoBean;

/**
 * Payment screen. The prepaid request and the later payment callback are reported separately, and
 * a failed callback carries the error message.
 */
public interface IPayView extends IBaseView {
    /**
     * 获取支付方式回调
     */
    void getPayMethodSuccess(PaymentMethodBean payMethodBean);

    /**
     * expressPrePaid 请求支付回调
     */
    void onGetExpressPrePaidSuccess(ExpressPrePaidRequestBean requestBean);

    /**
     * expressPrePaid 请求支付回调
     */
    void onGetExpressPrePaidFailed(String errMsg);

    /**
     * 获取钱包信息回调
     */
    void walletInfoSuccess(WalletInfoBean walletInfoBean);

    /**
     * 支付回调成功
     */
    void onGetExpressPrePaidCallbackSuccess();

    /**
     * 支付回调失败
     */
    void onGetExpressPrePaidCallbackFail(String errMsg);
}
