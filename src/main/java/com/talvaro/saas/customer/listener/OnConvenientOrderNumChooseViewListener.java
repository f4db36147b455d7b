/*
 * No-op callback reporting the order count chosen after a change.
 */
package com.talvaro.saas.customer.listener;

public class OnConvenientOrderNumChooseViewListener {
    /**
     * 修改后 选择的订单数量
     */
    public void onOrderNumChoose(int orderNum) {
    }
}
