/*
 * Holds three strings, a pay URL, a prepay result and a trade number; each starts null and is only
 * set and read, with no checks.
 */
package com.talvaro.saas.customer.bean;

public class ExpressPrePaidRequestBean {

    private String payUrl;
    private String prePaidResult;
    private String tradeNo;

    public String getPayUrl() {
        return payUrl;
    }

    public String getPrePaidResult() {
        return prePaidResult;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPrePaidResult(String prePaidResult) {
        this.prePaidResult = prePaidResult;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
