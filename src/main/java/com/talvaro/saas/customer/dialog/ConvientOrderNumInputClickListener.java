package com.talvaro.saas.customer.dialog;

import android.view.View;

/**
 * The index picks the handler. 0 calls handleCancelClick, and any other value falls through to
 * handleConfirmClick rather than being rejected.
 */
public final class ConvientOrderNumInputClickListener implements View.OnClickListener {
    public final int index;
    public final ConvientOrderNumInputDialog dialog;

    public ConvientOrderNumInputClickListener(ConvientOrderNumInputDialog dialogViewBinder, int index) {
        this.index = index;
        this.dialog = dialogViewBinder;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                ConvientOrderNumInputDialog.handleCancelClick(dialog, view);
                return;
            default:
                ConvientOrderNumInputDialog.handleConfirmClick(dialog, view);
                return;
        }
    }
}
