package com.talvaro.saas.customer.listener;

/**
 * 批量操作订单
 */
public class OnBatchOrderOperateListener {
    /**
     * 开始创建
     */
    public void onStartToCreateOrder() {
    }

    /**
     * 开始支付
     */

    public void onStatPay() {
    }

    /**
     * 创建成功
     */
    public void onCreateOrderSuccess() {
    }

    /**
     * 创建失败
     */
    public void onCreateOrderFailed( String e) {
    }
}
