/*
 * Routes a click from one AddressChooseItemView child to a static handler on that view, chosen by
 * the type code fixed at construction. Type 0 goes to onLocationSelectClick, and every other
 * value, including negatives, goes to onAddressBookClick.
 */
package com.talvaro.saas.customer.view;

import android.view.View;

public final class AddressChooseItemClickListener implements View.OnClickListener {
    public final int type;
    public final AddressChooseItemView owner;

    public AddressChooseItemClickListener(AddressChooseItemView addressChooseItemView, int type) {
        this.type = type;
        this.owner = addressChooseItemView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                AddressChooseItemView.onLocationSelectClick(owner, view);
                return;
            default:
                AddressChooseItemView.onAddressBookClick(owner, view);
                return;
        }
    }
}
