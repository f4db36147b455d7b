/*
 * Holds the values for an SMS code login: phone, code value and its uuid, client type, device type
 * and location. All are strings, set and read unchanged with no validation.
 */
package com.talvaro.saas.customer.bean;

public class LoginSmsCodeBean {
    private String clientType;
    /**
     * codeUuid and codeValue are separate fields, and nothing here ties a value to its uuid, so
     * callers must set both.
     */
    private String codeUuid;
    private String codeValue;
    private String deviceTypeEnum;

    /**
     * location is a string like the others and is not parsed here.
     */
    private String location;
    private String phone;

    public String getClientType() {
        return clientType;
    }

    public String getCodeUuid() {
        return codeUuid;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public String getDeviceTypeEnum() {
        return deviceTypeEnum;
    }

    public String getLocation() {
        return location;
    }

    public String getPhone() {
        return phone;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCodeUuid(String codeUuid) {
        this.codeUuid = codeUuid;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public void setDeviceTypeEnum(String deviceTypeEnum) {
        this.deviceTypeEnum = deviceTypeEnum;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
