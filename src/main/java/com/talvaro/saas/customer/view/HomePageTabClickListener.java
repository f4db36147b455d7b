/*
 * Handles taps on the three home page tabs. It calls HomePageTabView's static handler for the tab
 * selected by the stored type code, passing the owning view and the tapped view.
 */
package com.talvaro.saas.customer.view;

import android.view.View;

public final class HomePageTabClickListener implements View.OnClickListener {
    public final int type;
    public final HomePageTabView owner;

    public HomePageTabClickListener(HomePageTabView homePageTabView, int i) {
        this.type = i;
        this.owner = homePageTabView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        HomePageTabView homePageTabView = this.owner;
        // Code 0 is the home tab and 1 is the order tab. Code 2, or any other value, falls through
        // to the mine tab.
        switch (i) {
            case 0:
                HomePageTabView.onHomeTabClick(homePageTabView, view);
                return;
            case 1:
                HomePageTabView.onOrderTabClick(homePageTabView, view);
                return;
            default:
                HomePageTabView.onMineTabClick(homePageTabView, view);
                return;
        }
    }
}
