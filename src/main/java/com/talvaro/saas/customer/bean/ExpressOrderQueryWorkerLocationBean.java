package com.talvaro.saas.customer.bean;

/**
 * Body of the courier position request for one order.
 */
public class ExpressOrderQueryWorkerLocationBean {
    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
