/*
 * Groups the fields of a customer prepayment: order number, amount, amount type, bill type and
 * channel. All are strings that start null and pass through unchanged.
 */
package com.talvaro.saas.customer.bean;

/**
 * 客户预付申请
 */
public class ExpressPrePaidBean {
    /**
     * 该笔客户付款账单类型
     */
    private String bisType;
    /**
     * 收款渠道
     */
    private String channelTypeEnum;
    private String orderNo;
    /**
     * The amount is a string and is neither parsed nor checked here, so its format is whatever the
     * caller set.
     */
    private String tradeAmount;
    private String tradeAmountType;

    public String getBisType() {
        return bisType;
    }

    public String getChannelTypeEnum() {
        return channelTypeEnum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeAmountType() {
        return tradeAmountType;
    }

    public void setBisType(String bisType) {
        this.bisType = bisType;
    }

    public void setChannelTypeEnum(String channelTypeEnum) {
        this.channelTypeEnum = channelTypeEnum;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeAmountType(String tradeAmountType) {
        this.tradeAmountType = tradeAmountType;
    }
}
