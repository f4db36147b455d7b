package com.talvaro.saas.customer.listener;

import i4.b_2;

/**
 * Same empty b_2 implementation as OnIWheelChangedListener; subclass it the same way.
 */
public class OnWheelViewChangedListener implements b_2 {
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
