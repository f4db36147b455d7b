/*
 * Holds four values for a prepayment callback: customer id, order number, amount type and trade
 * number, each stored and read back unchanged.
 */
package com.talvaro.saas.customer.bean;

/**
 * 预付支付回调
 */
public class ExpressPrePaidCallbackBean {
    /**
     * customerId is an int, so it reads 0 if never set, while the string fields read null.
     */
    private int customerId;
    private String orderNo;
    private String tradeAmountType;
    private String tradeNo;

    public int getCustomerId() {
        return customerId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTradeAmountType() {
        return tradeAmountType;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTradeAmountType(String tradeAmountType) {
        this.tradeAmountType = tradeAmountType;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

}
