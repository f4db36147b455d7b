/*
 * Callback base class with empty default methods, so callers override only what they need.
 */
package com.talvaro.saas.customer.dialog;

public class OnCommonDialogListener {
    public void onLeftBtnClick() {
    }

    public void onRightBtnClick() {
    }

    public void onSingleBtnClick() {
    }
}
