/*
 * Callback base whose empty onAddressChange lets a subclass override only what it handles.
 */
package com.talvaro.saas.customer.order.view;

import com.talvaro.saas.customer.order.address.LocalAddressInfo;

import org.jetbrains.annotations.NotNull;

public class OnAddressItemViewListener {
    public void onAddressChange(@NotNull LocalAddressInfo addressInfo) {
    }
}
