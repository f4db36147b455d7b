/*
 * Confirms a completed payment with the server, either an express order prepayment or a wallet
 * recharge. Each call builds its request from values saved earlier in KeyValueStore, so those keys
 * must be written before the call. Neither call passes a message to the view. Both answer false to
 * showTip.
 */
package com.talvaro.saas.customer.presenter;

import com.talvaro.saas.customer.base.BaseCoreActivity;
import com.talvaro.saas.customer.base.ProductBasePresenter;
import com.talvaro.saas.customer.bean.ExpressPrePaidCallbackBean;
import com.talvaro.saas.customer.bean.WalletRechargeCallBackBean;
import com.talvaro.saas.customer.iview.IWXPayEntryView;
import com.talvaro.saas.customer.net.ResultCallback;

import storage.KeyValueStore;

public class WXPayEntryPresenter extends ProductBasePresenter {

    private IWXPayEntryView mView;

    public WXPayEntryPresenter(BaseCoreActivity activity) {
        setBaseActivity(activity);
    }

    public void attachView(IWXPayEntryView view) {
        mView = view;
    }

    //预支付回调
    public void getExpressPrePaidCallback() {
        ExpressPrePaidCallbackBean bean = new ExpressPrePaidCallbackBean();
        // orderNo, tradeNo and tradeAmountType are only read here; whatever stored them must run
        // first.
        bean.setOrderNo(KeyValueStore.get("orderNo"));
        bean.setTradeNo(KeyValueStore.get("tradeNo"));
        bean.setTradeAmountType(KeyValueStore.get("tradeAmountType"));
        requestCallback(request.expressPrePaidCallback(bean), new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                mView.onGetExpressPrePaidCallbackSuccess();
            }

            @Override
            public void onFail(String msg) {
                // The failure message is dropped, and the view gets only a bare failure callback.
                mView.onGetExpressPrePaidCallbackFail();
            }

            @Override
            public boolean showTip() {
                return false;
            }

        });
    }

    //钱包充值回调
    public void walletRechargeCallBack() {
        WalletRechargeCallBackBean bean = new WalletRechargeCallBackBean();
        // Recharges read their own key, "walletPayOrderNo", so they never pick up the express
        // order number stored under "orderNo".
        bean.setOrderNo(KeyValueStore.get("walletPayOrderNo"));
        requestCallback(request.walletRechargeCallBack(bean), new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                mView.onWalletRechargeCallBackSuccess();
            }

            @Override
            public void onFail(String msg) {
                // Like the prepaid path, failure reaches the view without the message.
                mView.onWalletRechargeCallBackFail();
            }

            @Override
            public boolean showTip() {
                return false;
            }

        });
    }
}
