/*
 * Extends the item-click callback with empty onEdit, onDel, onMakeTop and onDefaultAddressSetting
 * hooks for address rows; callers override only what they need.
 */
package com.talvaro.saas.customer.adapter;

import com.talvaro.saas.customer.order.address.LocalAddressInfo;

public class OnAddressBookItemAdapterListener extends OnCommonAdapterItemClickListener<LocalAddressInfo> {
    public void onEdit(LocalAddressInfo it, int i) {
    }

    public void onDel(LocalAddressInfo it, int i) {
    }

    public void onMakeTop(LocalAddressInfo it, int i) {
    }

    public void onDefaultAddressSetting(LocalAddressInfo it, int i) {
    }
}
