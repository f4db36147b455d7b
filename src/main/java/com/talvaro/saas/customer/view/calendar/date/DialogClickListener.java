/*
 * Forwards a click to one of two static handlers on DateWheelViewDialog. An actionId of 0
 * dismisses through onCloseClicked, and every other value confirms through onConfirmClicked. The
 * dialog's initListeners creates one instance with 0 for the close button and one with 1 for the
 * confirm button.
 */
package com.talvaro.saas.customer.view.calendar.date;

import android.view.View;

// One listener class for the dialog's buttons; actionId picks the handler.
public final class DialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final DateWheelViewDialog dialog;

    public DialogClickListener(DateWheelViewDialog dateWheelViewDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dateWheelViewDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        DateWheelViewDialog dialog = this.dialog;
        switch (actionId) {
            case 0:
                DateWheelViewDialog.onCloseClicked(dialog, view);
                break;
            default:
                DateWheelViewDialog.onConfirmClicked(dialog, view);
                break;
        }
    }
}
