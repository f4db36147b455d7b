/*
 * Enumerates address screen actions, each carrying an int code from 0 to 6 that getFrom returns.
 * The codes follow declaration order, so each equals ordinal() unless setFrom changes it.
 */
package com.talvaro.saas.customer.bean;

public enum AddressFrom {
    AddFromAddress(0),
    AddToAddress(1),
    EditFromAddress(2),
    EditToAddress(3),
    SelectFromAddress(4),
    SelectToAddress(5),
    SetDefaultAddress(6);

    private int from;


    AddressFrom(int from) {
        this.from = from;
    }

    public final int getFrom() {
        return this.from;
    }

    public final void setFrom(int from) {
        this.from = from;
    }
}
