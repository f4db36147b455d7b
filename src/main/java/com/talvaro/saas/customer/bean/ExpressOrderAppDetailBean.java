package com.talvaro.saas.customer.bean;

/**
 * Body of the order detail request.
 */
public class ExpressOrderAppDetailBean {
    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
