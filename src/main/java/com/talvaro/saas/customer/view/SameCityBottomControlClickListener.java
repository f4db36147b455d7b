/*
 * A stateless click listener that passes every click to SameCityOrderBottomControlView.emptyClick,
 * with no owner view.
 */
package com.talvaro.saas.customer.view;

import android.view.View;

public final class SameCityBottomControlClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SameCityOrderBottomControlView.emptyClick(view);
    }
}
