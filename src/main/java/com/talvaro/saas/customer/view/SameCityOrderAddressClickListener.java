/*
 * Routes clicks in SameCityOrderAddressView to the static handler for the tapped element. It uses
 * a per-instance type code and passes both the owning view and the clicked view.
 */
package com.talvaro.saas.customer.view;

import android.view.View;

public final class SameCityOrderAddressClickListener implements View.OnClickListener {
    public final int type;
    public final SameCityOrderAddressView owner;

    public SameCityOrderAddressClickListener(SameCityOrderAddressView sameCityOrderAddressView, int type) {
        this.type = type;
        this.owner = sameCityOrderAddressView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 and 1 are the from and to address items, and 2 is the from address book button.
        // Code 3, or any other value, opens the to address book, the same order
        // MainPageAddressClickListener uses for its book buttons.
        switch (type) {
            case 0:
                SameCityOrderAddressView.onFromAddressItemClick(owner, view);
                return;
            case 1:
                SameCityOrderAddressView.onToAddressItemClick(owner, view);
                return;
            case 2:
                SameCityOrderAddressView.onOpenFromAddressBookClick(owner, view);
                return;
            default:
                SameCityOrderAddressView.onOpenToAddressBookClick(owner, view);
                return;
        }
    }
}
