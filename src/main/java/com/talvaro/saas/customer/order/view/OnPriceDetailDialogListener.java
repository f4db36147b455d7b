/*
 * Empty-bodied pay callback that a subclass overrides to react.
 */
package com.talvaro.saas.customer.order.view;

public class OnPriceDetailDialogListener {
    public void onStartPay() {
    }
}
