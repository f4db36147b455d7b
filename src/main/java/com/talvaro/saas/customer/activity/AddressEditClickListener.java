/*
 * One click listener class for the address edit screen. The index picks which AddressEditActivity
 * static handler gets the clicked view: location pick, check toggle, address book, four field
 * clears, or save. The activity field is already typed as AddressEditActivity, so no branch needs
 * a cast.
 */
package com.talvaro.saas.customer.activity;

import android.view.View;

public final class AddressEditClickListener implements View.OnClickListener {
    public final int index;
    public final AddressEditActivity activity;

    public AddressEditClickListener(AddressEditActivity addressEditActivity, int index) {
        this.index = index;
        this.activity = addressEditActivity;
    }

    @Override
    public final void onClick(View view) {
        // Index 7 and every value outside 0 to 6 fall to the default save handler.
        switch (index) {
            case 0:
                AddressEditActivity.onLocationItemClick(activity, view);
                return;
            case 1:
                AddressEditActivity.toggleAddressCheck(activity, view);
                return;
            case 2:
                AddressEditActivity.openAddressBook(activity, view);
                return;
            case 3:
                // Indexes 3 to 6 each clear one text field, in the order detail address, name,
                // phone, branch number.
                AddressEditActivity.clearDetailAddressText(activity, view);
                return;
            case 4:
                AddressEditActivity.clearNameText(activity, view);
                return;
            case 5:
                AddressEditActivity.clearPhoneText(activity, view);
                return;
            case 6:
                AddressEditActivity.clearBranchNumText(activity, view);
                return;
            default:
                AddressEditActivity.saveDefaultAddressClick(activity, view);
                return;
        }
    }
}
