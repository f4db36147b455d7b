/*
 * Routes a click on a drawer view to one of two static handlers on LeftDrawerView, chosen by the
 * action code given at construction: 0 goes to the close handler, and any other value goes to the
 * personal-info handler.
 */
package com.talvaro.saas.customer.main.drawer;

import android.view.View;

public final class DrawerClickListener implements View.OnClickListener {
    public final LeftDrawerView drawerView;

    public final int clickAction;
    public DrawerClickListener(LeftDrawerView view, int clickAction) {
        this.clickAction = clickAction;
        this.drawerView = view;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (clickAction) {
            case 0:
                LeftDrawerView.onCloseClick(drawerView, view);
                break;
            default:
                LeftDrawerView.onPersonalInfoClick(drawerView, view);
                break;
        }
    }
}
