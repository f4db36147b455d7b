package com.talvaro.saas.customer.activity;

import com.talvaro.saas.customer.order.address.LocalAddressInfo;

/**
 * A concrete class, so listeners override only onGet.
 */
public class OnAddressMapListener {
    // Default no-op; subclasses override to receive the selected address
    public void onGet(LocalAddressInfo localAddressInfo) {
    }
}
