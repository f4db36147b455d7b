/*
 * Empty callback for the price detail dialog's confirm-payment tap.
 */
package com.talvaro.saas.customer.listener;

public class OnSameCityPlaceOrderPriceDetailDialogListener {
    /**
     * 点击确认支付
     */
    public void onSureToPay() {
    }
}
