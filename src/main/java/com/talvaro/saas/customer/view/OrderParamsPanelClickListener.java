/*
 * Opens one of the order parameter pickers or pages of an OrderParamsPanelView when a control is
 * clicked. It calls that view's static opener with the owning view and the clicked view.
 */
package com.talvaro.saas.customer.view;

import android.view.View;

public final class OrderParamsPanelClickListener implements View.OnClickListener {
    public final int type;
    public final OrderParamsPanelView owner;

    public OrderParamsPanelClickListener(OrderParamsPanelView orderParamsPanelView, int type) {
        this.type = type;
        this.owner = orderParamsPanelView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 3 open goods info, pickup time, tips and billing rules. Code 4, and any other
        // value, opens the remark dialog, so an unexpected code also ends up there.
        switch (type) {
            case 0:
                OrderParamsPanelView.openGoodsInfoSelect(owner, view);
                return;
            case 1:
                OrderParamsPanelView.openPickupTimeSelector(owner, view);
                return;
            case 2:
                OrderParamsPanelView.openTipsPage(owner, view);
                return;
            case 3:
                OrderParamsPanelView.openBillingRules(owner, view);
                return;
            default:
                OrderParamsPanelView.openRemarkDialog(owner, view);
                return;
        }
    }
}
