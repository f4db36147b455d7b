/*
 * Routes a click on an address parse-result dialog to one of three static handlers, chosen by an
 * index fixed at construction, so one listener class can serve several buttons.
 */
package com.talvaro.saas.customer.dialog;

import android.view.View;

public final class AddressParseResultClickListener implements View.OnClickListener {
    /**
     * 0 selects handleClose and 1 selects handleCancel. Any other value, negatives included,
     * selects handleConfirm.
     */
    public final int index;
    public final AddressParseResultDialog dialog;

    public AddressParseResultClickListener(AddressParseResultDialog dialogViewBinder, int index) {
        this.index = index;
        this.dialog = dialogViewBinder;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        AddressParseResultDialog dialogViewBinder = this.dialog;
        switch (index) {
            case 0:
                AddressParseResultDialog.handleClose(dialogViewBinder, view);
                return;
            case 1:
                AddressParseResultDialog.handleCancel(dialogViewBinder, view);
                return;
            default:
                AddressParseResultDialog.handleConfirm(dialogViewBinder, view);
                return;
        }
    }
}
