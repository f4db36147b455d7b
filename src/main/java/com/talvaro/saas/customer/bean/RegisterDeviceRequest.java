/*
 * Request body for registering a device: client type, platform type and a registration id. It can
 * be built in one call with the three-argument constructor, which takes them in that order, or
 * built empty and filled through setters. Every field stays null until set.
 */
package com.talvaro.saas.customer.bean;

import java.io.Serializable;

public class RegisterDeviceRequest implements Serializable {
    private String clientType;

    public String getClientType() {
        return clientType;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    private String platformType;
    private String registrationId;

    public RegisterDeviceRequest(String clientType, String platformType, String registrationId) {
        this.clientType = clientType;
        this.platformType = platformType;
        this.registrationId = registrationId;
    }

    public RegisterDeviceRequest() {
    }
}
