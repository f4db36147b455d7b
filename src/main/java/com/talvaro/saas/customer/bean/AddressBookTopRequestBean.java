/*
 * Mutable holder pairing an address type code with an id; both ints read as 0 when never set.
 */
package com.talvaro.saas.customer.bean;

public final class AddressBookTopRequestBean {

    private int addressType;
    private int id;

    public final int getAddressType() {
        return this.addressType;
    }

    public final int getId() {
        return this.id;
    }

    public final void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public final void setId(int id) {
        this.id = id;
    }
}
