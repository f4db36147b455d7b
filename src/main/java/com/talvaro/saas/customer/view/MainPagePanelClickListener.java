package com.talvaro.saas.customer.view;

import android.view.View;

/**
 * Routes a panel click by type: 0 is user info, 1 is history orders, anything else refreshes the
 * map location.
 */
public final class MainPagePanelClickListener implements View.OnClickListener {
    public final int type;
    public final MainPagePanelView owner;

    public MainPagePanelClickListener(MainPagePanelView mainPagePanelView, int i) {
        this.type = i;
        this.owner = mainPagePanelView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        MainPagePanelView mainPagePanelView = this.owner;
        switch (i) {
            case 0:
                mainPagePanelView.onUserInfoBtnClick();
                return;
            case 1:
                mainPagePanelView.onHistoryOrderBtnClick();
                return;
            default:
                mainPagePanelView.onMapLocationFreshClick();
                return;
        }
    }
}
