/*
 * Empty-bodied callback that hands back a new tips string.
 */
package com.talvaro.saas.customer.order.view;

import org.jetbrains.annotations.NotNull;

public class OnTipsResultListener {
    public void onResult(@NotNull String newTips) {
    }
}
