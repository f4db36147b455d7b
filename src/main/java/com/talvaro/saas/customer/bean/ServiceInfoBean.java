/*
 * Holds a service's contact number, name, service number, expiration time and system version as
 * plain fields with getters and setters. expirationTime is a long and sysVersion an int, and both
 * default to 0 when never set. The string fields default to null. Nothing here compares the
 * expiration time with the clock.
 */
package com.talvaro.saas.customer.bean;

public final class ServiceInfoBean {
    private String contactNumber;
    private long expirationTime;
    private String name;
    private String serviceNo;
    private int sysVersion;

    public final String getContactNumber() {
        return this.contactNumber;
    }

    public final long getExpirationTime() {
        return this.expirationTime;
    }

    public final String getName() {
        return this.name;
    }

    public final String getServiceNo() {
        return this.serviceNo;
    }

    public final int getSysVersion() {
        return this.sysVersion;
    }

    public final void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public final void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public final void setSysVersion(int sysVersion) {
        this.sysVersion = sysVersion;
    }
}
