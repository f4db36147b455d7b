/*
 * Empty-bodied callbacks for the detail, pay and login taps of OrderPriceView.
 */
package com.talvaro.saas.customer.order.view;

public class OnOrderPriceViewListener {
    public void onPriceDetailItemClick() {
    }

    public void onStartPay() {
    }

    public void toLogin() {
    }
}
