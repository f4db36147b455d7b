/*
 * Empty callback carrying a switch's new checked state; override it to react.
 */
package com.talvaro.saas.customer.listener;

public class OnCommonSwitchBtnChangeListener {
    public void onCheckedChangeListener(boolean checked) {
    }
}
