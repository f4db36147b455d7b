/*
 * Routes a click from the status view to one of three static handlers on
 * SameCityPlaceOrderDetailStatusView, passing along the clicked view. An actionId of 0 calls
 * onSureToPayClick and 1 calls onSecondaryActionClick. Every other value, negatives included,
 * reaches onTertiaryActionClick.
 */
package com.talvaro.saas.customer.view;

import android.view.View;

// One listener class for the status view's buttons; actionId picks the handler.
public final class StatusClickListener implements View.OnClickListener {
    public final int actionId;
    public final SameCityPlaceOrderDetailStatusView statusView;

    /**
     * Both fields are final, so an instance keeps one view and one action id.
     */
    public StatusClickListener(SameCityPlaceOrderDetailStatusView sameCityPlaceOrderDetailStatusView, int actionId) {
        this.actionId = actionId;
        this.statusView = sameCityPlaceOrderDetailStatusView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        SameCityPlaceOrderDetailStatusView statusView = this.statusView;
        switch (actionId) {
            case 0:
                SameCityPlaceOrderDetailStatusView.onSureToPayClick(statusView, view);
                break;
            case 1:
                SameCityPlaceOrderDetailStatusView.onSecondaryActionClick(statusView, view);
                break;
            default:
                SameCityPlaceOrderDetailStatusView.onTertiaryActionClick(statusView, view);
                break;
        }
    }
}
