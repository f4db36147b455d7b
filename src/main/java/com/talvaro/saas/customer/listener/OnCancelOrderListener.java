package com.talvaro.saas.customer.listener;

/**
 * 取消订单回调监听
 */

public class OnCancelOrderListener {
    /**
     * 取消订单成功
     */
    public void onCancelOrderSuccess() {
    }

    /**
     * 取消订单失败
     */
    public void onCancelOrderFailed(int errCode, String errorMsg, String orderNo) {
    }

    /**
     * 通知刷新列表数据
     * */
    public void onNeedToFreshDataList() {
    }
}
