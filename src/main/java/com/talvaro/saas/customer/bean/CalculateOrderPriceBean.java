/*
 * Mutable holder for price-calculation inputs: a customer id, a price package id, and for each end
 * a location string and a floor number. Setters store values unchecked, so floors and ids read as
 * 0 and locations as null when never set.
 */
package com.talvaro.saas.customer.bean;

public class CalculateOrderPriceBean {

    private int customerId;
    private int fromFloorNum;
    /**
     * Locations are opaque Strings here; no coordinate or address format is parsed or checked.
     */
    private String fromLocation;
    private int pricePackageId;
    private int toFloorNum;
    private String toLocation;

    public int getCustomerId() {
        return customerId;
    }

    public int getFromFloorNum() {
        return fromFloorNum;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public int getPricePackageId() {
        return pricePackageId;
    }

    public int getToFloorNum() {
        return toFloorNum;
    }

    public String getToLocation() {
        return toLocation;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setFromFloorNum(int fromFloorNum) {
        this.fromFloorNum = fromFloorNum;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public void setPricePackageId(int pricePackageId) {
        this.pricePackageId = pricePackageId;
    }

    public void setToFloorNum(int toFloorNum) {
        this.toFloorNum = toFloorNum;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }
}
