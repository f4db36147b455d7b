/*
 * One listener class serves all the buttons of a ConvenientOrderNumChooseView. Each instance
 * stores a type code and, on a click, calls the matching static handler with the owning view and
 * the clicked view.
 */
package com.talvaro.saas.customer.view;

import android.view.View;

public final class ConvenientOrderNumClickListener implements View.OnClickListener {
    public final int type;
    public final ConvenientOrderNumChooseView owner;

    public ConvenientOrderNumClickListener(ConvenientOrderNumChooseView convenientOrderNumChooseView, int type) {
        this.type = type;
        this.owner = convenientOrderNumChooseView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 through 5 select the question icon and then buttons one to five, in that order.
        // Code 6, or any value outside 0 to 5, goes to the customize handler, so an unexpected
        // code never throws but lands there.
        switch (type) {
            case 0:
                ConvenientOrderNumChooseView.onQuestionIconClick(owner, view);
                return;
            case 1:
                ConvenientOrderNumChooseView.onOneBtnClick(owner, view);
                return;
            case 2:
                ConvenientOrderNumChooseView.onTwoBtnClick(owner, view);
                return;
            case 3:
                ConvenientOrderNumChooseView.onThreeBtnClick(owner, view);
                return;
            case 4:
                ConvenientOrderNumChooseView.onForthBtnClick(owner, view);
                return;
            case 5:
                ConvenientOrderNumChooseView.onFiveBtnClick(owner, view);
                return;
            default:
                ConvenientOrderNumChooseView.onCustomizeBtnClick(owner, view);
                return;
        }
    }
}
