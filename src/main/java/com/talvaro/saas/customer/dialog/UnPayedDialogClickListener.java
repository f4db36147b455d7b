/*
 * Forwards clicks to an UnPayedDialog, choosing which static dialog handler runs from the action
 * code stored at construction.
 */
package com.talvaro.saas.customer.dialog;

import android.view.View;

public final class UnPayedDialogClickListener implements View.OnClickListener {
    public final int action;
    public final UnPayedDialog dialog;

    public UnPayedDialogClickListener(UnPayedDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View paramView) {
        switch (action) {
            case 0:
                UnPayedDialog.handleLeftClick(dialog, paramView);
                return;
            // Only 0 takes the left-click handler; every other code, including negatives, takes
            // the right-click handler.
            default:
                UnPayedDialog.handleRightClick(dialog, paramView);
        }
    }
}
