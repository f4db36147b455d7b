/*
 * Carries the text captured at construction to one of four field update handlers, chosen by index,
 * when run. The CharSequence reference is stored as given rather than turned into a String. If it
 * is mutable, the handler sees its contents at run time, not at construction.
 */
package com.talvaro.saas.customer.activity;

public final class AddressEditTextRunnable implements Runnable {
    public final int index;
    public final AddressEditActivity activity;
    public final CharSequence text;

    public AddressEditTextRunnable(AddressEditActivity addressEditActivity, CharSequence charSequence, int index) {
        this.index = index;
        this.activity = addressEditActivity;
        this.text = charSequence;
    }

    @Override
    public final void run() {
        int i = this.index;
        CharSequence charSequence = this.text;
        AddressEditActivity addressEditActivity = this.activity;
        // Index 0 updates the detail address, 1 the name, 2 the phone, and any other value the
        // branch number. Each handler sits on a different AddressEditActivity$initListeners class
        // but takes the same activity and text.
        switch (i) {
            case 0:
                AddressEditActivity$initListeners$2.updateDetailAddress(addressEditActivity, charSequence);
                return;
            case 1:
                AddressEditActivity$initListeners$3.updateName(addressEditActivity, charSequence);
                return;
            case 2:
                AddressEditActivity$initListeners$4.updatePhone(addressEditActivity, charSequence);
                return;
            default:
                AddressEditActivity$initListeners$5.updateBranchNum(addressEditActivity, charSequence);
                return;
        }
    }
}
