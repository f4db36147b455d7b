/*
 * Holds empty pay, cancel, item-click and timer-end hooks; unlike the other listeners, it does not
 * extend the common click callback.
 */
package com.talvaro.saas.customer.adapter;

public class OnHistoricalOrdersSameCityAdapterListener<T> {
    public void onPayBtnClick(T it, int i) {
    }

    public void onCancel(T it, int i) {
    }

    public void onItemClick(T it, int position) {
    }

    public void onTimerEnd(T it, int i){}

}
