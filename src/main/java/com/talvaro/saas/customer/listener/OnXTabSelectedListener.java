package com.talvaro.saas.customer.listener;

import k1.k_2;
import k1.o_2;

/**
 * Implements k_2 with all three methods empty; override only the ones needed.
 */
public class OnXTabSelectedListener implements k_2 {
    @Override
    public void onTabSelected(o_2 tab) {

    }

    @Override
    public void onTabUnselected(o_2 tab) {

    }

    @Override
    public void onTabReselected(o_2 tab) {

    }
}
