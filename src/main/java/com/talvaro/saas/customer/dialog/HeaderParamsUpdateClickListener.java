package com.talvaro.saas.customer.dialog;

import android.view.View;

/**
 * The index picks the handler. 0 calls onCloseClick, and any other value calls
 * onConfirmClick, so an out-of-range index is not rejected.
 */
public final class HeaderParamsUpdateClickListener implements View.OnClickListener {
    public final int index;
    public final HeaderParamsUpdateDialog dialog;

    public HeaderParamsUpdateClickListener(HeaderParamsUpdateDialog dialogViewBinder, int index) {
        this.index = index;
        this.dialog = dialogViewBinder;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        HeaderParamsUpdateDialog dialogViewBinder = this.dialog;
        switch (index) {
            case 0:
                HeaderParamsUpdateDialog.onCloseClick(dialogViewBinder, view);
                return;
            default:
                HeaderParamsUpdateDialog.onConfirmClick(dialogViewBinder, view);
                return;
        }
    }
}
