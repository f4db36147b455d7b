package com.talvaro.saas.customer.dialog;

import android.view.View;

/**
 * The index picks the handler. 0 calls onCloseClick, and any other value calls
 * onDescribeClick, so unexpected indices still reach the second handler.
 */
public final class SameCityPlaceOrderPriceDetailClickListener implements View.OnClickListener {
    public final int index;
    public final SameCityPlaceOrderPriceDetailDialog dialog;

    public SameCityPlaceOrderPriceDetailClickListener(SameCityPlaceOrderPriceDetailDialog dialogViewBinder, int index) {
        this.index = index;
        this.dialog = dialogViewBinder;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        SameCityPlaceOrderPriceDetailDialog dialogViewBinder = this.dialog;
        switch (index) {
            case 0:
                SameCityPlaceOrderPriceDetailDialog.onCloseClick(dialogViewBinder, view);
                return;
            default:
                SameCityPlaceOrderPriceDetailDialog.onDescribeClick(dialogViewBinder, view);
                return;
        }
    }
}
