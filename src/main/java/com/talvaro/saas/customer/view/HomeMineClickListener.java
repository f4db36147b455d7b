/*
 * Routes clicks in HomeMineView to one of two static handlers on that view, chosen by the type
 * code stored at construction.
 */
package com.talvaro.saas.customer.view;

import android.view.View;

public final class HomeMineClickListener implements View.OnClickListener {
    public final int type;
    public final HomeMineView owner;

    public HomeMineClickListener(HomeMineView homeMineView, int i) {
        this.type = i;
        this.owner = homeMineView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        HomeMineView homeMineView = this.owner;
        // Code 0 selects the price switch, and every other value opens the personal info handler.
        switch (i) {
            case 0:
                HomeMineView.onPriceSwitchClick(homeMineView, view);
                return;
            default:
                HomeMineView.onPersonalInfoClick(homeMineView, view);
                return;
        }
    }
}
