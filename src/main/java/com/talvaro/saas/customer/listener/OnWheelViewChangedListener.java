package com.talvaro.saas.customer.listener;

import com.zyyoona7.wheel.WheelView;

/**
 * Same empty WheelView.OnWheelChangedListener implementation as OnIWheelChangedListener; subclass it the same way.
 */
public class OnWheelViewChangedListener implements WheelView.OnWheelChangedListener {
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
