/*
 * Plain holder for the inputs of a wallet recharge: platform type, amount, channel type, phone
 * number and a captcha verification value. All five are Strings stored and returned as given, and
 * nothing here checks the amount's format or the phone number.
 */
package com.talvaro.saas.customer.bean;

public class WalletRechargeBean {
    private String platformType;
    private String amount;
    /**
     * Despite its name this is a String, not an enum type, and no check limits which values it
     * accepts.
     */
    private String channelTypeEnum;
    private String phone;
    private String captchaVerification;

    public WalletRechargeBean() {
    }

    public String getAmount() {
        return amount;
    }

    public String getCaptchaVerification() {
        return captchaVerification;
    }

    public String getChannelTypeEnum() {
        return channelTypeEnum;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCaptchaVerification(String captchaVerification) {
        this.captchaVerification = captchaVerification;
    }

    public void setChannelTypeEnum(String channelTypeEnum) {
        this.channelTypeEnum = channelTypeEnum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }
}
