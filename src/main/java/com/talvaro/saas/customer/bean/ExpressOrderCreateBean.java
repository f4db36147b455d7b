/*
 * Collects the inputs for creating an express order in one mutable object. Fields are filled one
 * by one through setters, or a whole sender or receiver side is filled at once by setAddress,
 * which copies six fields from a LocalAddressInfo. Nothing here validates or combines values:
 * amounts, weights, times and locations are strings passed through unchanged, and getters return
 * null for anything never set. The int fields default to 0, which is also the explicit starting
 * value for the creation type, the one-to-many flag and orderNum.
 */
package com.talvaro.saas.customer.bean;

import com.talvaro.saas.customer.order.address.LocalAddressInfo;

/**
 * 创建订单
 */
public class ExpressOrderCreateBean {
    /**
     * The appointment time is a string that is never parsed here, and it is stored separately from
     * appointmentType, so nothing keeps the two consistent.
     */
    private String  appointmentTime;
    /**
     * 时间类型
     */
    private int     appointmentType;
    /**
     * customerId is an int, so an unset id reads 0 rather than null.
     */
    private int     customerId;
    private String  customerNote;
    /**
     * Each sender field has a matching receiver field below; setAddress writes one whole group of
     * six at a time.
     */
    private String  fromAddress;
    private String  fromAddressDetail;
    private String  fromAddressExtra;
    private String  fromLocation;
    private String  fromName;
    private String  fromPhone;
    private String  goodsInfo;
    private String  goodsWeight;
    /**
     * orderTotalPrice and tipFee are plain strings, and the total is not derived from the tip or
     * any other field here.
     */
    private String  orderTotalPrice;
    /**
     * 订单创建者类型
     */
    private int     orderCreationType = 0;
    /**
     * 拍照下单图片地址
     */
    private String  photoOrderImg     = null;
    /**
     * 打赏金额
     */
    private String  tipFee;
    private String  toAddress;
    private String  toAddressDetail;
    private String  toAddressExtra;
    private String  toLocation;
    private String  toName;
    private String  toPhone;
    /**
     * This starts at 0 and changes only through setOneToMany; orderNum is also independent, so
     * setting one never updates the other.
     */
    private int     oneToMany         = 0;
    /**
     * 服务多人时填写对应人数
     */
    private int     orderNum = 0;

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

    public String getFromAddress() {
        return fromAddress;
    }

    public String getFromAddressDetail() {
        return fromAddressDetail;
    }

    public String getFromAddressExtra() {
        return fromAddressExtra;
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

    public int getOneToMany() {
        return oneToMany;
    }

    public int getOrderCreationType() {
        return orderCreationType;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public String getPhotoOrderImg() {
        return photoOrderImg;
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

    public String getToAddressExtra() {
        return toAddressExtra;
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

    /**
     * isFrom chooses the side. true overwrites the sender's location, address, phone, name, detail
     * and extra, and false overwrites the same six fields of the receiver; the other side is left
     * untouched. Because the first getter call comes before any assignment, a null addressInfo
     * throws NullPointerException before any field changes. Null values inside addressInfo are
     * copied as null and replace what was there. For example, calling it with true and then with
     * false fills both sides from two addresses.
     */
    public void setAddress(LocalAddressInfo addressInfo, boolean isFrom) {
        if (isFrom) {
            this.fromLocation = addressInfo.getLocation();
            this.fromAddress = addressInfo.getAddress();
            this.fromPhone = addressInfo.getPhone();
            this.fromName = addressInfo.getName();
            this.fromAddressDetail = addressInfo.getAddressDetail();
            this.fromAddressExtra = addressInfo.getAddressExtra();
        } else {
            this.toLocation = addressInfo.getLocation();
            this.toAddress = addressInfo.getAddress();
            this.toPhone = addressInfo.getPhone();
            this.toName = addressInfo.getName();
            this.toAddressDetail = addressInfo.getAddressDetail();
            this.toAddressExtra = addressInfo.getAddressExtra();
        }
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

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setFromAddressDetail(String fromAddressDetail) {
        this.fromAddressDetail = fromAddressDetail;
    }

    public void setFromAddressExtra(String fromAddressExtra) {
        this.fromAddressExtra = fromAddressExtra;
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

    public void setOneToMany(int oneToMany) {
        this.oneToMany = oneToMany;
    }

    public void setOrderCreationType(int orderCreationType) {
        this.orderCreationType = orderCreationType;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    /**
     * null is the initial value, so an order built without this call carries no image address.
     */
    public void setPhotoOrderImg(String photoOrderImg) {
        this.photoOrderImg = photoOrderImg;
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

    public void setToAddressExtra(String toAddressExtra) {
        this.toAddressExtra = toAddressExtra;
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
}
