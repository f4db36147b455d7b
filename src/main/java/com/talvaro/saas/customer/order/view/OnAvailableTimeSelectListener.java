/*
 * Callback base for a time pick; the empty onSelect does nothing unless a subclass overrides it.
 */
package com.talvaro.saas.customer.order.view;

import org.jetbrains.annotations.Nullable;

public class OnAvailableTimeSelectListener {
    public void onSelect(@Nullable String selectPreDate, @Nullable String selectTime, @Nullable String maxTime, int minTimeStamp, int maxTimeStamp, int availableToMinFrom08Stamp) {
    }
}
