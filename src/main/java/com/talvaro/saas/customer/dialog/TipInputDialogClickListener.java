/*
 * Forwards clicks to a TipInputDialog, choosing which static dialog handler runs from the action
 * code stored at construction.
 */
package com.talvaro.saas.customer.dialog;

import android.view.View;

public final class TipInputDialogClickListener implements View.OnClickListener {
    public final int action;
    public final TipInputDialog dialog;

    public TipInputDialogClickListener(TipInputDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View paramView) {
        switch (action) {
            case 0:
                TipInputDialog.onCloseClick(dialog, paramView);
                return;
            // Only 0 selects the close handler; every other code, including negatives, runs the
            // confirm handler.
            default:
                TipInputDialog.onConfirmClick(dialog, paramView);
        }
    }
}
