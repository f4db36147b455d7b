/*
 * Forwards a click to one of two static handlers of ThirdPlatformAutoOrderTimeStampDialog, chosen
 * by an index fixed when the listener is built.
 */
package com.talvaro.saas.customer.dialog;

import android.view.View;

public final class ThirdPlatformAutoOrderTimeStampClickListener implements View.OnClickListener {
    /**
     * 0 reaches handleFirstClick. 1 and any other value, negatives too, reach handleSecondClick.
     */
    public final int index;
    /**
     * The dialog is handed to the handler because the handlers are static and need the instance.
     */
    public final ThirdPlatformAutoOrderTimeStampDialog dialog;

    public ThirdPlatformAutoOrderTimeStampClickListener(ThirdPlatformAutoOrderTimeStampDialog dialogViewBinder, int index) {
        this.index = index;
        this.dialog = dialogViewBinder;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ThirdPlatformAutoOrderTimeStampDialog dialogViewBinder = this.dialog;
        switch (index) {
            case 0:
                ThirdPlatformAutoOrderTimeStampDialog.handleFirstClick(dialogViewBinder, view);
                return;
            default:
                ThirdPlatformAutoOrderTimeStampDialog.handleSecondClick(dialogViewBinder, view);
                return;
        }
    }
}
