/*
 * Holds two page URL strings, one for the customer side and one for the worker side. There are
 * plain getters and setters, nothing is checked, and both are null until set.
 */
package com.talvaro.saas.customer.bean;

public final class PartnerRecruitmentH5Url {
    private String customerH5Url;
    private String workerH5Url;

    public final String getCustomerH5Url() {
        return this.customerH5Url;
    }

    public final String getWorkerH5Url() {
        return this.workerH5Url;
    }

    public final void setCustomerH5Url(String customerH5Url) {
        this.customerH5Url = customerH5Url;
    }

    public final void setWorkerH5Url(String workerH5Url) {
        this.workerH5Url = workerH5Url;
    }
}
