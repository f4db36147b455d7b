/*
 * Carries a location string and its time as a long, both only set and read; locTime reads 0 until
 * it is set.
 */
package com.talvaro.saas.customer.bean;

public class ExpressOrderQueryWorkerLocationRequestBean {

    private long locTime;
    private String location;

    public long getLocTime() {
        return locTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocTime(long locTime) {
        this.locTime = locTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
