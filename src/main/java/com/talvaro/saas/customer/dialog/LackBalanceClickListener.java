/*
 * Dispatches a click to one of two static handlers of LackBalanceDialog, passing along the dialog
 * held here and the clicked view.
 */
package com.talvaro.saas.customer.dialog;

import android.view.View;

/**
 * The index picks the handler. 0 calls onLeftButtonClick, and every other value calls
 * onRightButtonClick.
 */
public final class LackBalanceClickListener implements View.OnClickListener {
    /**
     * This is final and set only in the constructor, so each instance keeps one button's role for
     * its whole life.
     */
    public final int index;
    /**
     * This dialog is passed as the first argument because the handlers are static.
     */
    public final LackBalanceDialog dialog;

    public LackBalanceClickListener(LackBalanceDialog dialogViewBinder, int index) {
        this.index = index;
        this.dialog = dialogViewBinder;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        LackBalanceDialog dialogViewBinder = this.dialog;
        switch (index) {
            case 0:
                LackBalanceDialog.onLeftButtonClick(dialogViewBinder, view);
                return;
            default:
                LackBalanceDialog.onRightButtonClick(dialogViewBinder, view);
                return;
        }
    }
}
