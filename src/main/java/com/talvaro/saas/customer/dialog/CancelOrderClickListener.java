/*
 * Forwards a click to one of two static handlers on CancelOrderDialog, chosen by an index fixed at
 * construction.
 */
package com.talvaro.saas.customer.dialog;

import android.view.View;

public final class CancelOrderClickListener implements View.OnClickListener {
    /**
     * Only 0 selects handleLeftClick. Every other value, such as 1 or -1, selects
     * handleRightClick.
     */
    public final int index;
    public final CancelOrderDialog dialog;

    public CancelOrderClickListener(CancelOrderDialog dialogViewBinder, int index) {
        this.index = index;
        this.dialog = dialogViewBinder;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        CancelOrderDialog dialogViewBinder = this.dialog;
        switch (index) {
            case 0:
                CancelOrderDialog.handleLeftClick(dialogViewBinder, view);
                return;
            default:
                CancelOrderDialog.handleRightClick(dialogViewBinder, view);
                return;
        }
    }
}
