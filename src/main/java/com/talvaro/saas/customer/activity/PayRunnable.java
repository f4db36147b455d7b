/*
 * Deferred switch of payment method on PayActivity: index 0 selects WeChat Pay, 1 selects balance,
 * and any other value selects Alipay. Unlike the other index runnables, these call instance
 * methods on the activity directly.
 */
package com.talvaro.saas.customer.activity;

public final class PayRunnable implements Runnable {
    public final int index;
    public final PayActivity activity;

    public PayRunnable(PayActivity payActivity, int index) {
        this.index = index;
        this.activity = payActivity;
    }

    @Override
    public final void run() {
        int i = this.index;
        PayActivity payActivity = this.activity;
        switch (i) {
            case 0:
                payActivity.selectWechatPay();
                return;
            case 1:
                payActivity.selectBalancePay();
                return;
            default:
                payActivity.selectAliPay();
                return;
        }
    }
}
