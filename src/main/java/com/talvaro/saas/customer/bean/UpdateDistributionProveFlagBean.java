/*
 * Request data pairing a customer id string with an int flag for distribution proof. The flag
 * defaults to 0 when it is never set.
 */
package com.talvaro.saas.customer.bean;

public class UpdateDistributionProveFlagBean {
    private String customerId;

    public String getCustomerId() {
        return customerId;
    }

    public int getDistributionProveFlag() {
        return distributionProveFlag;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDistributionProveFlag(int distributionProveFlag) {
        this.distributionProveFlag = distributionProveFlag;
    }

    private int distributionProveFlag;

}
