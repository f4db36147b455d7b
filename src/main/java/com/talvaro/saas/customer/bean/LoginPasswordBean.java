package com.talvaro.saas.customer.bean;

/**
 * Body of the password login. Fields left unset (location without a known position) are omitted
 * from the JSON.
 */
public class LoginPasswordBean {
    private String phone;
    private String password;
    private String clientType;
    private String deviceTypeEnum;
    /**
     * Position as "x,y" text, built by the caller from the last known location.
     */
    private String location;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setDeviceTypeEnum(String deviceTypeEnum) {
        this.deviceTypeEnum = deviceTypeEnum;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
