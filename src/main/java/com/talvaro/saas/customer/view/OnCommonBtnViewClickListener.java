/*
 * Click callback class whose onClick does nothing unless overridden.
 */
package com.talvaro.saas.customer.view;

public class OnCommonBtnViewClickListener {

    public void onClick() {}
}
