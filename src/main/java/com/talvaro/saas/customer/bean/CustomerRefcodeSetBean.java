package com.talvaro.saas.customer.bean;

/**
 * Body of binding an invitation (referral) code.
 */
public class CustomerRefcodeSetBean {
    private String referralCode;

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
