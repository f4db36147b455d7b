/*
 * Holds the details of a single express order as a plain mutable object: identifiers, status,
 * payment window, route estimates, fees and both addresses. Each field has one getter and one
 * setter that store and return the value unchanged; no field is derived from another and nothing
 * is validated. Times, amounts, weights and locations are strings, while the appointment type,
 * customer id, status sort value and order type are ints that read 0 until set. There is no
 * grouped address setter here, so each address field must be set separately.
 */
package com.talvaro.saas.customer.bean;

/**
 * Single order details
 */
public class ExpressOrderCreateRequestBean {
    /**
     * appointmentTime and appointmentType are separate values, and nothing links one to the other.
     */
    private String appointmentTime;
    private int appointmentType;
    private int customerId;
    private String customerNote;
    /**
     * expireTime is a string and is not compared with any other time here.
     */
    private String expireTime;
    /**
     * Status is kept twice, as text in expressStatus and as an int in expressStatusSort; the
     * setters update them separately and nothing keeps them in step.
     */
    private String expressStatus;
    private int expressStatusSort;
    /**
     * The sender and receiver groups mirror each other with five fields each, and neither side has
     * an extra-address field.
     */
    private String fromAddress;
    private String fromAddressDetail;
    private String fromLocation;
    private String fromName;
    private String fromPhone;

    private String goodsInfo;
    private String goodsWeight;
    /**
     * id is a string while customerId is an int, so a missing id reads null but a missing customer
     * id reads 0.
     */
    private String id;
    /**
     * The fee fields are strings copied as given; orderTotalPrice is not computed from mileageFee,
     * weightFee or tipFee.
     */
    private String mileageFee;
    private String orderNo;
    private String orderTotalPrice;
    private int orderType;
    /**
     * The payment window values are all stored as given: payRemainingTime is not worked out from
     * payBeginTime and payEndTime, so it only reflects what was last set.
     */
    private String payBeginTime;
    private String payEndTime;
    private String payRemainingTime;

    /**
     * The route estimates are strings and are not parsed or converted here.
     */
    private String planRouteMileageNum;
    private String planRouteMinuteNum;
    private String timeCreateOrder;
    private String tipFee;
    private String toAddress;
    private String toAddressDetail;
    private String toLocation;

    private String toName;

    private String toPhone;
    private String weightFee;

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public int getAppointmentType() {
        return appointmentType;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerNote() {
        return customerNote;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getExpressStatus() {
        return expressStatus;
    }

    public int getExpressStatusSort() {
        return expressStatusSort;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getFromAddressDetail() {
        return fromAddressDetail;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromPhone() {
        return fromPhone;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public String getId() {
        return id;
    }

    public String getMileageFee() {
        return mileageFee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPayBeginTime() {
        return payBeginTime;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public String getPayRemainingTime() {
        return payRemainingTime;
    }

    public String getPlanRouteMileageNum() {
        return planRouteMileageNum;
    }

    public String getPlanRouteMinuteNum() {
        return planRouteMinuteNum;
    }

    public String getTimeCreateOrder() {
        return timeCreateOrder;
    }

    public String getTipFee() {
        return tipFee;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getToAddressDetail() {
        return toAddressDetail;
    }

    public String getToLocation() {
        return toLocation;
    }

    public String getToName() {
        return toName;
    }

    public String getToPhone() {
        return toPhone;
    }

    public String getWeightFee() {
        return weightFee;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setAppointmentType(int appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpressStatus(String expressStatus) {
        this.expressStatus = expressStatus;
    }

    public void setExpressStatusSort(int expressStatusSort) {
        this.expressStatusSort = expressStatusSort;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setFromAddressDetail(String fromAddressDetail) {
        this.fromAddressDetail = fromAddressDetail;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setFromPhone(String fromPhone) {
        this.fromPhone = fromPhone;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMileageFee(String mileageFee) {
        this.mileageFee = mileageFee;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Setting the begin or end time leaves payRemainingTime as it was.
     */
    public void setPayBeginTime(String payBeginTime) {
        this.payBeginTime = payBeginTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    public void setPayRemainingTime(String payRemainingTime) {
        this.payRemainingTime = payRemainingTime;
    }

    public void setPlanRouteMileageNum(String planRouteMileageNum) {
        this.planRouteMileageNum = planRouteMileageNum;
    }

    public void setPlanRouteMinuteNum(String planRouteMinuteNum) {
        this.planRouteMinuteNum = planRouteMinuteNum;
    }

    public void setTimeCreateOrder(String timeCreateOrder) {
        this.timeCreateOrder = timeCreateOrder;
    }

    public void setTipFee(String tipFee) {
        this.tipFee = tipFee;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public void setToAddressDetail(String toAddressDetail) {
        this.toAddressDetail = toAddressDetail;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }

    public void setWeightFee(String weightFee) {
        this.weightFee = weightFee;
    }
}
