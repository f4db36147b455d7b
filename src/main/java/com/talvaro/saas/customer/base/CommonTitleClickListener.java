/*
 * Routes a click on a title-bar button to CommonTitleView's static left or right handler, passing
 * the stored title view and the clicked view.
 */
package com.talvaro.saas.customer.base;

import android.view.View;

public final class CommonTitleClickListener implements View.OnClickListener {
    public final int type;
    public final CommonTitleView titleView;

    public CommonTitleClickListener (CommonTitleView titleView, int type) {
        this.type = type;
        this.titleView = titleView;
    }

    public final void onClick (View view) {
        int type = this.type;
        CommonTitleView titleView = this.titleView;
        // Type 0 means left; any other value, for example 1, goes to the right handler.
        switch(type) {
            case 0:
                CommonTitleView.onLeftBtnClick (titleView, view);
                return;
            default:
                CommonTitleView.onRightBtnClick (titleView, view);
        }
    }
}
