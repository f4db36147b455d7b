/*
 * Process-wide store for an origin address id, a destination address id and three
 * OnAddressListener callbacks. Every field is static, so all callers going through INSTANCE, the
 * only object the private constructor allows, share one set of values.
 */
package com.talvaro.saas.customer.bean;

import com.talvaro.saas.customer.order.address.OnAddressListener;

public final class AddressListenConfig {

    public static final AddressListenConfig INSTANCE = new AddressListenConfig();
    /**
     * Starts at -1, the same value reset restores; the setters accept any int.
     */
    private static int fromAddressId = -1;
    /**
     * Listeners stay null until set, and a static field holds each one until it is replaced.
     */
    private static OnAddressListener onAddressGotFromAddressBookListener;
    private static OnAddressListener onAddressListener;
    private static OnAddressListener onSetDefaultFromAddress;
    private static int toAddressId = -1;


    private AddressListenConfig() {
    }

    public final int getFromAddressId() {
        return fromAddressId;
    }

    public final OnAddressListener getOnAddressGotFromAddressBookListener() {
        return onAddressGotFromAddressBookListener;
    }

    public final OnAddressListener getOnAddressListener() {
        return onAddressListener;
    }

    public final OnAddressListener getOnSetDefaultFromAddress() {
        return onSetDefaultFromAddress;
    }

    public final int getToAddressId() {
        return toAddressId;
    }

    /**
     * Puts both ids back to -1 but leaves the three listeners untouched, so registered callbacks
     * survive a reset.
     */
    public final void reset() {
        fromAddressId = -1;
        toAddressId = -1;
    }

    public final void setFromAddressId(int fromAddressId) {
        AddressListenConfig.fromAddressId = fromAddressId;
    }

    public final void setOnAddressGotFromAddressBookListener(OnAddressListener onAddressGotFromAddressBookListener) {
        AddressListenConfig.onAddressGotFromAddressBookListener = onAddressGotFromAddressBookListener;
    }

    public final void setOnAddressListener(OnAddressListener onAddressListener) {
        AddressListenConfig.onAddressListener = onAddressListener;
    }

    public final void setOnSetDefaultFromAddress(OnAddressListener onSetDefaultFromAddress) {
        AddressListenConfig.onSetDefaultFromAddress = onSetDefaultFromAddress;
    }

    public final void setToAddressId(int toAddressId) {
        AddressListenConfig.toAddressId = toAddressId;
    }
}
