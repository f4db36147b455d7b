/*
 * Mutable holder for one address text string; the setter stores any value, including null,
 * unchanged.
 */
package com.talvaro.saas.customer.bean;

public final class AddressAnalyzingRequestBean {

    private String addressInfo;

    public final String getAddressInfo() {
        return this.addressInfo;
    }

    public final void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }
}
