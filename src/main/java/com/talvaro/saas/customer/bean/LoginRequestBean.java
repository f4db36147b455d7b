/*
 * Holds the login request fields: phone, device number, SMS business type and a captcha
 * verification value. All are strings that are only set and read back.
 */
package com.talvaro.saas.customer.bean;

public class LoginRequestBean {
    /**
     * The explicit null matches the default, so the captcha value is absent unless it is set.
     */
    private String captchaVerification = null;
    private String deviceNo;
    private String phone;
    private String smsBusinessTypeEnum;

    public String getCaptchaVerification() {
        return captchaVerification;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsBusinessTypeEnum() {
        return smsBusinessTypeEnum;
    }

    public void setCaptchaVerification(String captchaVerification) {
        this.captchaVerification = captchaVerification;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsBusinessTypeEnum(String smsBusinessTypeEnum) {
        this.smsBusinessTypeEnum = smsBusinessTypeEnum;
    }
}
