package com.talvaro.saas.customer.listener;

/**
 * 获取正在进行中的订单回调监听
 */

public class OnOrdersGetForOnGoingOrdersListener {
    /**
     * 获取到的订单数量
     */
    public void onGet(int num) {
    }
}
