/*
 * Dispatches clicks on the bottom control bar of SameCityOrderBottomControlView to that view's
 * static handlers. It uses the type code given at construction and passes the owning view along.
 */
package com.talvaro.saas.customer.view;

import android.view.View;

public final class SameCityBottomControlIndexedListener implements View.OnClickListener {
    public final int type;
    public final SameCityOrderBottomControlView owner;

    public SameCityBottomControlIndexedListener(SameCityOrderBottomControlView sameCityOrderBottomControlView, int type) {
        this.type = type;
        this.owner = sameCityOrderBottomControlView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 opens login and 1 shows the price detail. Code 2, or any other value, goes to the
        // confirm-to-pay handler.
        switch (type) {
            case 0:
                SameCityOrderBottomControlView.openLoginClick(owner, view);
                return;
            case 1:
                SameCityOrderBottomControlView.showPriceDetailClick(owner, view);
                return;
            default:
                SameCityOrderBottomControlView.onSureToPayClick(owner, view);
                return;
        }
    }
}
