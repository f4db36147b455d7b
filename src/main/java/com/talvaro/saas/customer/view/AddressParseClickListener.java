package com.talvaro.saas.customer.view;

import android.view.View;

/**
 * Routes a click to one of four AddressParseView handlers by the type fixed at construction.
 */
public final class AddressParseClickListener implements View.OnClickListener {
    public final int type;
    public final AddressParseView owner;

    public AddressParseClickListener(AddressParseView addressParseView, int i) {
        this.type = i;
        this.owner = addressParseView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        AddressParseView addressParseView = this.owner;
        switch (i) {
            case 0:
                AddressParseView.onPasteButtonClick(addressParseView, view);
                return;
            case 1:
                AddressParseView.onClearContentClick(addressParseView, view);
                return;
            case 2:
                AddressParseView.onPasteButton2Click(addressParseView, view);
                return;
            // Type 3 and every unlisted value go to the recognise handler.
            default:
                AddressParseView.onRecognizeButtonClick(addressParseView, view);
                return;
        }
    }
}
