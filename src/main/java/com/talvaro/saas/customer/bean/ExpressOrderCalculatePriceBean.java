/*
 * Holds the inputs for an order price calculation: route start and end, tip, goods weight,
 * customer, creation source, appointment details, a special-delivery flag and an order count. All
 * accessors are plain except the special-delivery pair.
 */
package com.talvaro.saas.customer.bean;

public class ExpressOrderCalculatePriceBean {
    private String fromLocation;
    private String toLocation;
    private String tipFee;
    private String goodsWeight;
    /**
     * Customer id is an int here with no range check, and it reads 0 until set.
     */
    private int customerId;
    // 0 自己创建 1 美团订单  6 外部订单
    private int orderCreationType = 0;

    // 订单类型 2预约
    private int appointmentType;
    private String appointmentTime;
    // 是否是闪送订单：0，没有这个字段 1：是 2：不是
    private int isSpecialDelivery = 2;

    //  创建订单数量
    private int orderNum = 0;

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public int getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(int appointmentType) {
        this.appointmentType = appointmentType;
    }

    public int getOrderCreationType() {
        return orderCreationType;
    }

    public void setOrderCreationType(int orderCreationType) {
        this.orderCreationType = orderCreationType;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public String getToLocation() {
        return toLocation;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public String getTipFee() {
        return tipFee;
    }

    public void setTipFee(String tipFee) {
        this.tipFee = tipFee;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * Reads 0 as 2, so a stored 0 comes back as 2 while 1, 2 and any other value pass through
     * unchanged. A fresh bean already holds 2.
     */
    public int getIsSpecialDelivery() {
        if (isSpecialDelivery == 0) {
            return 2;
        }
        return isSpecialDelivery;
    }

    public void setIsSpecialDelivery(int isSpecialDelivery) {
        this.isSpecialDelivery = isSpecialDelivery;
    }

    /**
     * Goes through setIsSpecialDelivery, so true stores 1 and false stores 2, and this path never
     * stores 0.
     */
    public void setIsSpecialDeliveryStatusOpen(boolean open) {
        setIsSpecialDelivery(open ? 1 : 2);
    }

    public int getOrderNum() {
        return orderNum;
    }

    /**
     * Stores the count as given with no check, so 0 (its default) or a negative value is kept.
     */
    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
