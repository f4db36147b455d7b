package com.talvaro.saas.customer.listener;

import com.androidkun.xtablayout.XTabLayout;

/**
 * Implements XTabLayout.OnTabSelectedListener with all three methods empty; override only the ones needed.
 */
public class OnXTabSelectedListener implements XTabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }
}
