package com.talvaro.saas.customer.listener;

/**
 * 复制订单监听
 */

public class CopyOrderListener {
    /**
     * 执行成功
     */
    public void onSuccess() {
    }
}
