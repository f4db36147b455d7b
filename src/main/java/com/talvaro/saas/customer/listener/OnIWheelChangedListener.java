package com.talvaro.saas.customer.listener;

import com.zyyoona7.wheel.WheelView;

/**
 * Implements WheelView.OnWheelChangedListener with all four methods empty; subclasses override only what they need.
 */
public class OnIWheelChangedListener implements WheelView.OnWheelChangedListener {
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
