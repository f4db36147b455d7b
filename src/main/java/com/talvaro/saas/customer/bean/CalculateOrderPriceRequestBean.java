/*
 * Mutable holder for a price result broken into parts: package price, over-floor and over-mileage
 * counts with their unit and total prices, an overall total, and distance and duration. All prices
 * are Strings and all counts are ints. No getter computes anything, so a total such as
 * orderTotalPrice is only what the setter last stored, and nothing here checks that it matches its
 * parts.
 */
package com.talvaro.saas.customer.bean;

/**
 * 计算价格
 */
public class CalculateOrderPriceRequestBean {
    private int customerId;
    /**
     * Distance and duration carry no unit in this class.
     */
    private int distance;
    private int duration;
    private String orderTotalPrice;
    /**
     * Floor and mileage counts are ints and read as 0 when unset, which the class cannot tell
     * apart from a real zero.
     */
    private int overFloorNum;
    /**
     * Unit and total prices are separate fields; an over-floor unit price of 5 with a count of 3
     * pairs with a total of 15 only if the sender stored 15.
     */
    private String overFloorTotalPrice;
    private String overFloorUnitPrice;
    private int overMileageNum;
    private String overMileageTotalPrice;
    private String overMileageUnitPrice;
    private String pricePackageTotalPrice;


    public int getCustomerId() {
        return this.customerId;
    }

    public int getDistance() {
        return this.distance;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getOrderTotalPrice() {
        return this.orderTotalPrice;
    }

    public int getOverFloorNum() {
        return this.overFloorNum;
    }

    public String getOverFloorTotalPrice() {
        return this.overFloorTotalPrice;
    }

    public String getOverFloorUnitPrice() {
        return this.overFloorUnitPrice;
    }

    public int getOverMileageNum() {
        return this.overMileageNum;
    }

    public String getOverMileageTotalPrice() {
        return this.overMileageTotalPrice;
    }

    public String getOverMileageUnitPrice() {
        return this.overMileageUnitPrice;
    }

    public String getPricePackageTotalPrice() {
        return this.pricePackageTotalPrice;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public void setOverFloorNum(int overFloorNum) {
        this.overFloorNum = overFloorNum;
    }

    public void setOverFloorTotalPrice(String overFloorTotalPrice) {
        this.overFloorTotalPrice = overFloorTotalPrice;
    }

    public void setOverFloorUnitPrice(String overFloorUnitPrice) {
        this.overFloorUnitPrice = overFloorUnitPrice;
    }

    public void setOverMileageNum(int overMileageNum) {
        this.overMileageNum = overMileageNum;
    }

    public void setOverMileageTotalPrice(String overMileageTotalPrice) {
        this.overMileageTotalPrice = overMileageTotalPrice;
    }

    public void setOverMileageUnitPrice(String overMileageUnitPrice) {
        this.overMileageUnitPrice = overMileageUnitPrice;
    }

    public void setPricePackageTotalPrice(String pricePackageTotalPrice) {
        this.pricePackageTotalPrice = pricePackageTotalPrice;
    }
}
