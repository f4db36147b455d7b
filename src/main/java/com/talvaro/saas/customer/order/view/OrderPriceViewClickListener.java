/*
 * Dispatches clicks on an OrderPriceView to its price detail, pay or login handler, picked by the
 * index fixed when the listener is built.
 */
package com.talvaro.saas.customer.order.view;

import android.view.View;

public final class OrderPriceViewClickListener implements View.OnClickListener {

    public final int index;
    public final OrderPriceView orderPriceView;

    public OrderPriceViewClickListener(OrderPriceView view, int i) {
        this.index = i;
        this.orderPriceView = view;
    }

    @Override
    public final void onClick(View it) {
        // Only 0 and 1 are matched; every other index, not just 2, reaches the login handler.
        switch (this.index) {
            case 0:
                OrderPriceView.onPriceDetailClickBody(orderPriceView, it);
                break;
            case 1:
                OrderPriceView.onPayClickBody(orderPriceView, it);
                break;
            default:
                OrderPriceView.onLoginClickBody(orderPriceView, it);
                break;
        }
    }
}
