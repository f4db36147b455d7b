/*
 * Turns clicks on MainPagePanelView buttons into calls on that view's instance methods, chosen by
 * the type code. The clicked View is not passed on.
 */
package com.talvaro.saas.customer.view;

import android.view.View;

public final class MainPagePanelClickListener implements View.OnClickListener {
    public final int type;
    public final MainPagePanelView owner;

    public MainPagePanelClickListener(MainPagePanelView mainPagePanelView, int type) {
        this.type = type;
        this.owner = mainPagePanelView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 is user info and 1 is history orders. Any other code refreshes the map location.
        switch (type) {
            case 0:
                owner.onUserInfoBtnClick();
                return;
            case 1:
                owner.onHistoryOrderBtnClick();
                return;
            default:
                owner.onMapLocationFreshClick();
                return;
        }
    }
}
