/*
 * Routes a click on an address book row to one of the adapter's static handlers. Each instance
 * captures the adapter, the row's LocalAddressInfo, its position and an action id when it is
 * built. onClick reads those final fields and passes the same four values, plus the clicked view,
 * to the handler that the id selects. Because the fields never change, a listener always reports
 * the position it was built with.
 */
package com.talvaro.saas.customer.adapter;

import android.view.View;

import com.talvaro.saas.customer.order.address.LocalAddressInfo;

public final class AddressBookItemClickListener implements View.OnClickListener {
    public final int actionId;
    public final AddressBookItemAdapter adapter;
    public final LocalAddressInfo info;
    public final int position;

    /**
     * The arguments come in the order adapter, info, position, actionId. Position and actionId are
     * both ints, so swapping them still compiles but routes the click to another handler with the
     * wrong position.
     */
    public AddressBookItemClickListener(AddressBookItemAdapter addressBookItemAdapter, LocalAddressInfo localAddressInfo, int position, int actionId) {
        this.actionId = actionId;
        this.adapter = addressBookItemAdapter;
        this.info = localAddressInfo;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        int position = this.position;
        LocalAddressInfo localAddressInfo = this.info;
        AddressBookItemAdapter addressBookItemAdapter = this.adapter;
        // 0 is the item, 1 edit, 2 delete and 3 default. Any other id, negatives included, runs
        // the make-top handler, so a new action needs its own case before default.
        switch (actionId) {
            case 0:
                AddressBookItemAdapter.notifyItemClick(addressBookItemAdapter, localAddressInfo, position, view);
                return;
            case 1:
                AddressBookItemAdapter.notifyEdit(addressBookItemAdapter, localAddressInfo, position, view);
                return;
            case 2:
                AddressBookItemAdapter.notifyDel(addressBookItemAdapter, localAddressInfo, position, view);
                return;
            case 3:
                AddressBookItemAdapter.notifyDefaultSetting(addressBookItemAdapter, localAddressInfo, position, view);
                return;
            default:
                AddressBookItemAdapter.notifyMakeTop(addressBookItemAdapter, localAddressInfo, position, view);
                return;
        }
    }
}
