package com.talvaro.saas.customer.iview;

import com.talvaro.saas.customer.base.IBaseView;
import com.talvaro.saas.customer.bean.PaymentMethodBean;
import com.talvaro.saas.customer.bean.RechargeRuleRequestBean;
import com.talvaro.saas.customer.bean.WalletRechargeRequestBean;

/**
 * 余额充值
 */

public interface IDepositAmountView extends IBaseView {
    /**
     * 获取支付方式回调
     */
    void getPayMethodSuccess(PaymentMethodBean payMethodBean);

    /**
     * 获取充值规则回调
     */
    void onRechargeRuleSuccess(RechargeRuleRequestBean requestBean);

    /**
     * 获取充值规则回调
     */
    void onRechargeRuleBackFail();

    /**
     * workerRecharge 钱包充值回调
     */
    void workerRechargeSuccess(WalletRechargeRequestBean requestBean);

    /**
     * workerRecharge 钱包充值回调
     */
    void workerRechargeFail(int errCode, String errMsg);

    /**
     * 钱包充值回调success
     */
    void onWalletRechargeCallBackSuccess();

    /**
     * 钱包充值回调fail
     */
    void onWalletRechargeCallBackFail(String errMsg);
}
