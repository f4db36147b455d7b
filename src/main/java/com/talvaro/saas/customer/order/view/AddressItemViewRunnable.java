/*
 * Runs one of three AddressItemView actions when posted or executed, chosen by the index given at
 * construction.
 */
package com.talvaro.saas.customer.order.view;

public final class AddressItemViewRunnable implements Runnable {

    public final int index;
    public final AddressItemView itemView;

    public AddressItemViewRunnable(AddressItemView view, int i) {
        this.index = i;
        this.itemView = view;
    }

    @Override
    public final void run() {
        // Any index other than 0 or 1 falls through to showAddressInfo.
        switch (this.index) {
            case 0:
                itemView.clearAddressTextsPosted();
                break;
            case 1:
                itemView.clearAddressTexts();
                break;
            default:
                itemView.showAddressInfo();
                break;
        }
    }
}
