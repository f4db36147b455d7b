/*
 * Empty callback receiving a new customer service number after it updates.
 */
package com.talvaro.saas.customer.listener;

/**
 * 服务编号更新
 */

public class OnHeaderParamsUpdateListener {
    public void onServiceNoUpdate(String customerServiceNo) {
    }
}
