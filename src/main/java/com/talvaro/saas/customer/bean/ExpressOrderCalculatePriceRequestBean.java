/*
 * Holds a fee preview for an express order as a plain mutable object. Each field is set and read
 * through its own setter and getter, and nothing is calculated between them. Fees and route values
 * are strings that are never parsed here, while the special delivery amounts and the two flags are
 * ints. Only two getters change what they return: the overflow list getter never yields null, and
 * the total pay fee getter never yields null or an empty string. Every other getter returns the
 * stored value as it is, so callers must handle null themselves.
 */
package com.talvaro.saas.customer.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览费用
 */
public class ExpressOrderCalculatePriceRequestBean {
    /**
     * Fee and route strings are copied in and out unchanged and no arithmetic happens here, so
     * orderTotalPrice is only what was set and is not computed from the other fees.
     */
    private String carriageFee;
    private String distanceFee;
    private String goodsWeight;
    private String orderTotalPrice;
    private String payFee;
    private String planRouteMileageNum;
    private String planRouteMinuteNum;
    private String prePayFee;
    private String tipFee;
    private String totalPrePayFee;
    private String weightFee;
    /**
     * 配送订单支付基本费用标签是否展示
     */
    private int    isSpecialDeliveryLabelShow;
    /**
     * 帮我送件订单创建方式
     */
    private int    orderCreationType;
    /**
     * 特殊送达费用
     */
    private int    specialDeliveryAmount;
    /**
     * 特殊送达费用描述
     */
    private String specialDeliveryDesc;
    /**
     * 特殊送达费用标签展示金额
     */
    private int    specialDeliveryLabelShowAmount;

    /**
     * The overflow total is a string, and each entry in the list below carries its own customer
     * amount; nothing here checks that the total matches the entries.
     */
    private String customerTotalOverflowAmount;
    private List<ExpressOrderOverflowListBean> expressOrderOverflowList;
    /**
     * These explicit initial values match the Java defaults, so a fresh object reports 0 here and
     * null for payTotalFee and goodsInfo until they are set.
     */
    private int orderOneToMany = 0;
    private String payTotalFee = null;
    private String goodsInfo = null;

    public String getCarriageFee() {
        return carriageFee;
    }

    public String getCustomerTotalOverflowAmount() {
        return customerTotalOverflowAmount;
    }

    public String getDistanceFee() {
        return distanceFee;
    }

    public List<ExpressOrderOverflowListBean> getExpressOrderOverflowList() {
        // If no list was set, or null was set, each call returns a new empty list that is not
        // stored, so items added to it are lost. Only a list passed to the setter comes back as
        // the same instance.
        if (expressOrderOverflowList == null) {
            return new ArrayList<>();
        }
        return expressOrderOverflowList;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public int getIsSpecialDeliveryLabelShow() {
        return isSpecialDeliveryLabelShow;
    }

    public int getOrderCreationType() {
        return orderCreationType;
    }

    public int getOrderOneToMany() {
        return orderOneToMany;
    }

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public String getPayFee() {
        return payFee;
    }

    public String getPayTotalFee() {
        // TextUtils.isEmpty is true for both null and "", so either reads as "0"; any other text,
        // including a blank such as " ", is returned unchanged.
        if (TextUtils.isEmpty(payTotalFee)) {
            return "0";
        }
        return payTotalFee;
    }

    public String getPlanRouteMileageNum() {
        return planRouteMileageNum;
    }

    public String getPlanRouteMinuteNum() {
        return planRouteMinuteNum;
    }

    public String getPrePayFee() {
        return prePayFee;
    }

    /**
     * The special delivery amounts are ints, unlike the string fees, so they read 0 rather than
     * null when never set.
     */
    public int getSpecialDeliveryAmount() {
        return specialDeliveryAmount;
    }

    public String getSpecialDeliveryDesc() {
        return specialDeliveryDesc;
    }

    public int getSpecialDeliveryLabelShowAmount() {
        return specialDeliveryLabelShowAmount;
    }

    public String getTipFee() {
        return tipFee;
    }

    public String getTotalPrePayFee() {
        return totalPrePayFee;
    }

    public String getWeightFee() {
        return weightFee;
    }

    public void setCarriageFee(String carriageFee) {
        this.carriageFee = carriageFee;
    }

    public void setCustomerTotalOverflowAmount(String customerTotalOverflowAmount) {
        this.customerTotalOverflowAmount = customerTotalOverflowAmount;
    }

    public void setDistanceFee(String distanceFee) {
        this.distanceFee = distanceFee;
    }

    /**
     * The given reference is stored as it is, so later changes by the caller show through the
     * getter; null is accepted and makes the getter go back to returning fresh empty lists.
     */
    public void setExpressOrderOverflowList(List<ExpressOrderOverflowListBean> expressOrderOverflowList) {
        this.expressOrderOverflowList = expressOrderOverflowList;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public void setIsSpecialDeliveryLabelShow(int isSpecialDeliveryLabelShow) {
        this.isSpecialDeliveryLabelShow = isSpecialDeliveryLabelShow;
    }

    public void setOrderCreationType(int orderCreationType) {
        this.orderCreationType = orderCreationType;
    }

    public void setOrderOneToMany(int orderOneToMany) {
        this.orderOneToMany = orderOneToMany;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    /**
     * Setting null or "" here is allowed; the getter then reports "0" in its place.
     */
    public void setPayTotalFee(String payTotalFee) {
        this.payTotalFee = payTotalFee;
    }

    public void setPlanRouteMileageNum(String planRouteMileageNum) {
        this.planRouteMileageNum = planRouteMileageNum;
    }

    public void setPlanRouteMinuteNum(String planRouteMinuteNum) {
        this.planRouteMinuteNum = planRouteMinuteNum;
    }

    public void setPrePayFee(String prePayFee) {
        this.prePayFee = prePayFee;
    }

    public void setSpecialDeliveryAmount(int specialDeliveryAmount) {
        this.specialDeliveryAmount = specialDeliveryAmount;
    }

    public void setSpecialDeliveryDesc(String specialDeliveryDesc) {
        this.specialDeliveryDesc = specialDeliveryDesc;
    }

    public void setSpecialDeliveryLabelShowAmount(int specialDeliveryLabelShowAmount) {
        this.specialDeliveryLabelShowAmount = specialDeliveryLabelShowAmount;
    }

    public void setTipFee(String tipFee) {
        this.tipFee = tipFee;
    }

    public void setTotalPrePayFee(String totalPrePayFee) {
        this.totalPrePayFee = totalPrePayFee;
    }

    public void setWeightFee(String weightFee) {
        this.weightFee = weightFee;
    }
}
