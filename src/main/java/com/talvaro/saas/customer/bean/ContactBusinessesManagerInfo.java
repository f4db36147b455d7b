/*
 * Mutable holder for a single phone string, stored and returned unchanged, and null when unset.
 */
package com.talvaro.saas.customer.bean;

public final class ContactBusinessesManagerInfo {

    private String phone;

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }
}
