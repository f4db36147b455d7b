/*
 * Plain holder for the result of starting a recharge: an order number, a payment URL and a
 * pre-paid result string, all stored and returned unchanged, created through the implicit
 * no-argument constructor.
 */
package com.talvaro.saas.customer.bean;

public class WalletRechargeRequestBean {
    private String orderNo;
    private String payUrl;
    private String prePaidResult;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPrePaidResult() {
        return prePaidResult;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPrePaidResult(String prePaidResult) {
        this.prePaidResult = prePaidResult;
    }
}
