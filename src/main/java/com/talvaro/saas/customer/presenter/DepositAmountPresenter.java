/*
 * Drives the wallet top-up screen. It loads the customer's payment methods and the recharge rules,
 * creates a recharge for an amount and pay type, and later reports an order number back through
 * walletRechargeCallBack. Each result goes to the attached IDepositAmountView, so attachView must
 * be called before any response arrives. Recharge, rule and callback failures also reach the view,
 * while a failed payment-method load does not.
 */
package com.talvaro.saas.customer.presenter;

import android.text.TextUtils;

import com.talvaro.saas.customer.base.BaseCoreActivity;
import com.talvaro.saas.customer.base.ProductBasePresenter;
import com.talvaro.saas.customer.bean.PaymentMethodBean;
import com.talvaro.saas.customer.bean.RechargeRuleRequestBean;
import com.talvaro.saas.customer.bean.WalletRechargeBean;
import com.talvaro.saas.customer.bean.WalletRechargeCallBackBean;
import com.talvaro.saas.customer.bean.WalletRechargeRequestBean;
import com.talvaro.saas.customer.iview.IDepositAmountView;
import com.talvaro.saas.customer.net.ErrorCode;
import com.talvaro.saas.customer.net.ResultCallback;

public class DepositAmountPresenter extends ProductBasePresenter {

    private IDepositAmountView mView;

    public DepositAmountPresenter(BaseCoreActivity baseActivity) {
        setBaseActivity(baseActivity);
    }

    public void attachView(IDepositAmountView iView) {
        this.mView = iView;
    }

    public void getCustomerPayMethod() {
        requestCallback(request.getCustomerPayMethod(), new ResultCallback<PaymentMethodBean>() {
            @Override
            public void onSuccess(PaymentMethodBean paymentMethodBean) {
                mView.getPayMethodSuccess(paymentMethodBean);
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * 钱包充值
     *
     * @param amount  充值金额
     * @param payType 支付类型
     */
    public void walletRecharge(String amount, String payType) {
        // An empty or null amount returns at once, with no request and no view callback.
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        WalletRechargeBean bean = new WalletRechargeBean();
        bean.setChannelTypeEnum(payType);
        // The platform is fixed to ANDROID, and the pay type string is passed on unchanged as the
        // channel type.
        bean.setPlatformType("ANDROID");
        bean.setAmount(amount);
        requestCallback(request.walletRecharge(bean), new ResultCallback<WalletRechargeRequestBean>() {
            @Override
            public void onSuccess(WalletRechargeRequestBean walletRechargeRequestBean) {
                mView.workerRechargeSuccess(walletRechargeRequestBean);
            }

            @Override
            public void onFail(String message) {
                // getCode() hands the view the failure code along with the message, so the view
                // can react to ErrorCode.RECHARGE_FAILED itself.
                mView.workerRechargeFail(getCode(), message);
            }

            @Override
            public boolean showTip() {
                // For ErrorCode.RECHARGE_FAILED the default tip is turned off and only
                // workerRechargeFail reacts. Any other code keeps the base class behaviour.
                if (getCode() == ErrorCode.RECHARGE_FAILED) {
                    return false;
                } else {
                    return super.showTip();
                }
            }
        });
    }

    public void rechargeRule() {
        requestCallback(request.rechargeRule(), new ResultCallback<RechargeRuleRequestBean>() {
            @Override
            public void onSuccess(RechargeRuleRequestBean rechargeRuleRequestBean) {
                mView.onRechargeRuleSuccess(rechargeRuleRequestBean);
            }

            @Override
            public void onFail(String message) {
                // A failed rule load calls onRechargeRuleBackFail without the message.
                mView.onRechargeRuleBackFail();
            }
        });
    }


    public void walletRechargeCallBack(String orderNo) {
        WalletRechargeCallBackBean bean = new WalletRechargeCallBackBean();
        bean.setOrderNo(orderNo);
        requestCallback(request.walletRechargeCallBack(bean), new ResultCallback<String>() {
            @Override
            public void onSuccess(String rechargeRuleRequestBean) {
                mView.onWalletRechargeCallBackSuccess();
            }

            @Override
            public void onFail(String message) {
                mView.onWalletRechargeCallBackFail(message);
            }

            @Override
            public boolean showTip() {
                // Always false, so showing anything about this outcome is left to the view's
                // callbacks.
                return false;
            }
        });
    }


}
