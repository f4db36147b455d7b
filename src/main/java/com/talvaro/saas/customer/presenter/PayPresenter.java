/*
 * Runs the payment flow for express orders. Fetching payment methods is chained into a wallet-info
 * fetch. A prepaid request is built from the order and amount arguments. The prepaid callback
 * refreshes the wallet only for the "ye" type.
 */
package com.talvaro.saas.customer.presenter;

import com.talvaro.saas.customer.base.BaseCoreActivity;
import com.talvaro.saas.customer.base.ProductBasePresenter;
import com.talvaro.saas.customer.bean.ExpressPrePaidBean;
import com.talvaro.saas.customer.bean.ExpressPrePaidCallbackBean;
import com.talvaro.saas.customer.bean.ExpressPrePaidRequestBean;
import com.talvaro.saas.customer.bean.PaymentMethodBean;
import com.talvaro.saas.customer.bean.WalletInfoBean;
import com.talvaro.saas.customer.iview.IPayView;
import com.talvaro.saas.customer.net.ResultCallback;

public class PayPresenter extends ProductBasePresenter {

    /**
     * Set by attachView; callbacks call it without a null check.
     */
    private IPayView mView;

    public PayPresenter(BaseCoreActivity activity) {
        setBaseActivity(activity);
    }

    public void attachView(IPayView view) {
        mView = view;
    }

    /**
     * 获取支付方式
     */
    public void getCustomerPayMethod() {
        requestCallback(request.getCustomerPayMethod(), new ResultCallback<PaymentMethodBean>() {
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(PaymentMethodBean result) {
                mView.getPayMethodSuccess(result);
                // Wallet info is fetched only after the payment methods succeed, so
                // walletInfoSuccess always follows getPayMethodSuccess in this chain.
                walletInfo();
            }

        });
    }

    //预支付调用
    public void getExpressPrePaid(String orderNo, String tradeAmount, String tradeAmountType, String channelType) {
        ExpressPrePaidBean bean = new ExpressPrePaidBean();
        // Every prepaid request from this presenter carries the same business type constant. Only
        // the four arguments vary.
        bean.setBisType("EXPRESS_BUSINESS");
        bean.setOrderNo(orderNo);
        // channelType and tradeAmountType are passed on as raw strings; this method does no
        // mapping or validation.
        bean.setChannelTypeEnum(channelType);
        bean.setTradeAmount(tradeAmount);
        bean.setTradeAmountType(tradeAmountType);
        requestCallback(request.expressPrePaid(bean), new ResultCallback<ExpressPrePaidRequestBean>() {
            @Override
            public void onSuccess(ExpressPrePaidRequestBean result) {
                mView.onGetExpressPrePaidSuccess(result);
            }

            @Override
            public void onFail(String msg) {
                mView.onGetExpressPrePaidFailed(msg);
            }

        });
    }

    //预支付回调
    public void getExpressPrePaidCallback(ExpressPrePaidCallbackBean bean, String type) {
        requestCallback(request.expressPrePaidCallback(bean), new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                mView.onGetExpressPrePaidCallbackSuccess();
                // The literal is the receiver, so a null type is simply not equal. For "ye" the
                // wallet is refreshed after the view is notified, on both success and failure.
                if("ye".equals(type)){
                    walletInfo();
                }
            }

            @Override
            public void onFail(String msg) {
                mView.onGetExpressPrePaidCallbackFail(msg);
                if("ye".equals(type)){
                    walletInfo();
                }
            }

        });
    }

    /**
     * 钱包信息
     */
    public void walletInfo() {
        // A failed wallet request gives the view no callback, so its last wallet data stays as it
        // was.
        requestCallback(request.getWalletInfo(), new ResultCallback<WalletInfoBean>() {
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(WalletInfoBean result) {
                mView.walletInfoSuccess(result);
            }

        });
    }
}
