package com.talvaro.saas.customer.view;

import android.view.View;

/**
 * Types 0 and 1 edit the from and to addresses. Types 2 and 3 open the address book for from and
 * to.
 */
public final class MainPageAddressClickListener implements View.OnClickListener {
    public final int type;
    public final MainPageAddressView owner;

    public MainPageAddressClickListener(MainPageAddressView mainPageAddressView, int i) {
        this.type = i;
        this.owner = mainPageAddressView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        MainPageAddressView mainPageAddressView = this.owner;
        switch (i) {
            case 0:
                mainPageAddressView.onFromAddressEditClick();
                return;
            case 1:
                mainPageAddressView.onToAddressEditClick();
                return;
            case 2:
                mainPageAddressView.onFromAddressBookClick();
                return;
            // Type 3 and any unlisted value open the to address book.
            default:
                mainPageAddressView.onToAddressBookClick();
                return;
        }
    }
}
