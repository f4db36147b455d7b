/*
 * Request body carrying one order number string, which stays null until setOrderNo is called.
 */
package com.talvaro.saas.customer.bean;

public final class ThirdPlatformAutoOrderSendOrderRequestBean {
    private String orderNo;

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
