/*
 * Forwards clicks on SameCityPlaceOrderContentPanelView controls to one of that view's two static
 * handlers. The handler is chosen by the type code stored when the listener is created, and the
 * owning and clicked views are passed through.
 */
package com.talvaro.saas.customer.view;

import android.view.View;

public final class SameCityPlaceOrderContentClickListener implements View.OnClickListener {
    public final int type;
    public final SameCityPlaceOrderContentPanelView owner;

    public SameCityPlaceOrderContentClickListener(SameCityPlaceOrderContentPanelView sameCityPlaceOrderContentPanelView, int i) {
        this.type = i;
        this.owner = sameCityPlaceOrderContentPanelView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        SameCityPlaceOrderContentPanelView sameCityPlaceOrderContentPanelView = this.owner;
        // Code 0 handles the return button. Any nonzero code, not just 1, reaches
        // onMapLocationFreshClick.
        switch (i) {
            case 0:
                SameCityPlaceOrderContentPanelView.onReturnButtonClick(sameCityPlaceOrderContentPanelView, view);
                return;
            default:
                SameCityPlaceOrderContentPanelView.onMapLocationFreshClick(sameCityPlaceOrderContentPanelView, view);
                return;
        }
    }
}
