/*
 * Forwards a click on one of the price detail dialog's icons to its static handlers: index 0
 * closes the dialog, and any other index opens the billing rules page.
 */
package com.talvaro.saas.customer.order.view;

import android.view.View;

public final class PriceDetailDialogClickListener implements View.OnClickListener {

    public final int index;
    public final PriceDetailDialog dialog;

    public PriceDetailDialogClickListener(PriceDetailDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PriceDetailDialog.onCloseClick(dialog, view);
                break;
            default:
                PriceDetailDialog.onQuestionClick(dialog, view);
                break;
        }

    }
}
