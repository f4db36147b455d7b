/*
 * Lets OrderTimeConsumingTipView receive Handler messages as a Handler.Callback, forwarding each
 * Message to the view's static handleTimerMessage.
 */
package com.talvaro.saas.customer.view;

import android.os.Handler;
import android.os.Message;

public final class OrderTimeConsumingTipHandler implements Handler.Callback {
    public final int type;
    public final OrderTimeConsumingTipView owner;

    public OrderTimeConsumingTipHandler(OrderTimeConsumingTipView orderTimeConsumingTipView, int i) {
        this.type = i;
        this.owner = orderTimeConsumingTipView;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = this.type;
        OrderTimeConsumingTipView orderTimeConsumingTipView = this.owner;
        // Both branches make the same call, so the type code has no effect on behaviour. The
        // returned boolean goes back to Handler, where true means the message was handled and
        // Handler.handleMessage is skipped.
        switch (i) {
            case 0:
                return OrderTimeConsumingTipView.handleTimerMessage(orderTimeConsumingTipView, message);
            default:
                return OrderTimeConsumingTipView.handleTimerMessage(orderTimeConsumingTipView, message);
        }
    }
}
