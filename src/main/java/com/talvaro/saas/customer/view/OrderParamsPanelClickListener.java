package com.talvaro.saas.customer.view;

import android.view.View;

/**
 * Types 0 to 4 map in order to goods, pickup time, tips fee, billing rules and remark.
 */
public final class OrderParamsPanelClickListener implements View.OnClickListener {
    public final int type;
    public final OrderParamsPanelView owner;

    public OrderParamsPanelClickListener(OrderParamsPanelView orderParamsPanelView, int i) {
        this.type = i;
        this.owner = orderParamsPanelView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        OrderParamsPanelView orderParamsPanelView = this.owner;
        switch (i) {
            case 0:
                OrderParamsPanelView.openGoodsInfoSelect(orderParamsPanelView, view);
                return;
            case 1:
                OrderParamsPanelView.openPickupTimeSelector(orderParamsPanelView, view);
                return;
            case 2:
                OrderParamsPanelView.openTipsPage(orderParamsPanelView, view);
                return;
            case 3:
                OrderParamsPanelView.openBillingRules(orderParamsPanelView, view);
                return;
            // Type 4 and every unlisted value open the remark handler.
            default:
                OrderParamsPanelView.openRemarkDialog(orderParamsPanelView, view);
                return;
        }
    }
}
