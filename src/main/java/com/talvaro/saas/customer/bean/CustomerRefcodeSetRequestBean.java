/*
 * Carries an agent name and a referral code as two nullable strings, set and read directly with no
 * validation or link between them.
 */
package com.talvaro.saas.customer.bean;

public class CustomerRefcodeSetRequestBean {
    private String agentName;
    private String referralCode;

    public String getAgentName() {
        return agentName;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
