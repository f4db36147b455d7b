package com.talvaro.saas.customer.bean;

/**
 * Asks for the state of a wallet recharge, named by the orderNo the recharge request returned.
 */
public class WalletRechargeCallBackBean {
    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
