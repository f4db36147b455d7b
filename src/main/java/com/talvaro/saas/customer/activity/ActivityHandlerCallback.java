/*
 * Handler.Callback shared by two activities. The index picks which activity's message handler
 * runs. That handler's boolean result is returned to the Handler as whether the message was
 * handled.
 */
package com.talvaro.saas.customer.activity;

import android.os.Handler;
import android.os.Message;

import com.talvaro.saas.customer.base.BaseKotlinActivity;

public final class ActivityHandlerCallback implements Handler.Callback {
    public final int index;
    public final BaseKotlinActivity activity;

    public ActivityHandlerCallback(BaseKotlinActivity baseKotlinActivity, int index) {
        this.index = index;
        this.activity = baseKotlinActivity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = this.index;
        BaseKotlinActivity baseKotlinActivity = this.activity;
        // Index 0 goes to the order detail handler, and every other value goes to the timer
        // handler, with the stored activity cast to match.
        switch (i) {
            case 0:
                return SameCityPlaceOrderDetailActivity.handleOrderMessage((SameCityPlaceOrderDetailActivity) baseKotlinActivity, message);
            default:
                return ThirdPlatformAutoOrderActivity.handleTimerMessage((ThirdPlatformAutoOrderActivity) baseKotlinActivity, message);
        }
    }
}
