/*
 * Forwards clicks on MainPageAddressView's address controls to instance methods on that view.
 * Unlike the sibling listeners, it does not pass on the clicked View.
 */
package com.talvaro.saas.customer.view;

import android.view.View;

public final class MainPageAddressClickListener implements View.OnClickListener {
    public final int type;
    public final MainPageAddressView owner;

    public MainPageAddressClickListener(MainPageAddressView mainPageAddressView, int type) {
        this.type = type;
        this.owner = mainPageAddressView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 and 1 edit the from and to addresses, and 2 opens the from address book. Code 3,
        // or any other value, opens the to address book.
        switch (type) {
            case 0:
                owner.onFromAddressEditClick();
                return;
            case 1:
                owner.onToAddressEditClick();
                return;
            case 2:
                owner.onFromAddressBookClick();
                return;
            default:
                owner.onToAddressBookClick();
                return;
        }
    }
}
