package com.talvaro.saas.customer.listener;

import i4.b_2;

/**
 * Implements b_2 with all four methods empty; subclasses override only what they need.
 */
public class OnIWheelChangedListener implements b_2 {
    @Override
    public void onWheelItemChanged(int index, int oldIndex) {

    }

    @Override
    public void onWheelScroll(int index) {

    }

    @Override
    public void onWheelSelected(int index) {

    }

    @Override
    public void onWheelScrollStateChanged(int state) {

    }
}
