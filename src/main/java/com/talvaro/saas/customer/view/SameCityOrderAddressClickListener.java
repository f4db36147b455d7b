package com.talvaro.saas.customer.view;

import android.view.View;

/**
 * Types 0 and 1 edit the from and to addresses. Types 2 and 3 open the address book for from and
 * to.
 */
public final class SameCityOrderAddressClickListener implements View.OnClickListener {
    public final int type;
    public final SameCityOrderAddressView owner;

    public SameCityOrderAddressClickListener(SameCityOrderAddressView sameCityOrderAddressView, int i) {
        this.type = i;
        this.owner = sameCityOrderAddressView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        SameCityOrderAddressView sameCityOrderAddressView = this.owner;
        switch (i) {
            case 0:
                SameCityOrderAddressView.onFromAddressItemClick(sameCityOrderAddressView, view);
                return;
            case 1:
                SameCityOrderAddressView.onToAddressItemClick(sameCityOrderAddressView, view);
                return;
            case 2:
                SameCityOrderAddressView.onOpenFromAddressBookClick(sameCityOrderAddressView, view);
                return;
            // Type 3 and any unlisted value open the to address book.
            default:
                SameCityOrderAddressView.onOpenToAddressBookClick(sameCityOrderAddressView, view);
                return;
        }
    }
}
