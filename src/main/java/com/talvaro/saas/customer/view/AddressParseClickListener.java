/*
 * Forwards clicks from AddressParseView widgets to one of four static handlers on that view,
 * picked by the type code given when the listener is built. The owning view is passed as the first
 * argument.
 */
package com.talvaro.saas.customer.view;

import android.view.View;

public final class AddressParseClickListener implements View.OnClickListener {
    public final int type;
    public final AddressParseView owner;

    public AddressParseClickListener(AddressParseView addressParseView, int type) {
        this.type = type;
        this.owner = addressParseView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0, 1 and 2 map to paste, clear content and the second paste button. Any other
        // value, such as 3 or -1, falls through to recognize.
        switch (type) {
            case 0:
                AddressParseView.onPasteButtonClick(owner, view);
                return;
            case 1:
                AddressParseView.onClearContentClick(owner, view);
                return;
            case 2:
                AddressParseView.onPasteButton2Click(owner, view);
                return;
            default:
                AddressParseView.onRecognizeButtonClick(owner, view);
                return;
        }
    }
}
