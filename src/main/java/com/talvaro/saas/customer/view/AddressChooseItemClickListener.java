package com.talvaro.saas.customer.view;

import android.view.View;

/**
 * Routes a click to one of two AddressChooseItemView handlers, chosen by the type fixed at
 * construction.
 */
public final class AddressChooseItemClickListener implements View.OnClickListener {
    public final int type;
    public final AddressChooseItemView owner;

    public AddressChooseItemClickListener(AddressChooseItemView addressChooseItemView, int i) {
        this.type = i;
        this.owner = addressChooseItemView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        AddressChooseItemView addressChooseItemView = this.owner;
        switch (i) {
            case 0:
                AddressChooseItemView.onLocationSelectClick(addressChooseItemView, view);
                return;
            // Any type other than 0, negative values included, goes to the address book handler.
            default:
                AddressChooseItemView.onAddressBookClick(addressChooseItemView, view);
                return;
        }
    }
}
