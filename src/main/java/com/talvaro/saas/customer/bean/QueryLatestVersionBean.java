/*
 * Request data for asking for the latest app version: app code, platform type, version and brand.
 * All four are strings stored exactly as given, with no validation. Any field left unset stays
 * null.
 */
package com.talvaro.saas.customer.bean;

public class QueryLatestVersionBean {
    private String appCode;
    private String platformType;
    private String version;

    public String getBrand() {
        return brand;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getVersion() {
        return version;
    }

    private String brand;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
