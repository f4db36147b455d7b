package com.talvaro.saas.customer.view;

import android.view.View;

/**
 * Types 0 to 6 map in order to the seven choice handlers, so a choice's type is its position minus
 * one. For example, type 2 is the third choice.
 */
public final class ConvenientOrderNumClickListener implements View.OnClickListener {
    public final int type;
    public final ConvenientOrderNumChooseView owner;

    public ConvenientOrderNumClickListener(ConvenientOrderNumChooseView convenientOrderNumChooseView, int i) {
        this.type = i;
        this.owner = convenientOrderNumChooseView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        ConvenientOrderNumChooseView convenientOrderNumChooseView = this.owner;
        switch (i) {
            case 0:
                ConvenientOrderNumChooseView.onQuestionIconClick(convenientOrderNumChooseView, view);
                return;
            case 1:
                ConvenientOrderNumChooseView.onOneBtnClick(convenientOrderNumChooseView, view);
                return;
            case 2:
                ConvenientOrderNumChooseView.onTwoBtnClick(convenientOrderNumChooseView, view);
                return;
            case 3:
                ConvenientOrderNumChooseView.onThreeBtnClick(convenientOrderNumChooseView, view);
                return;
            case 4:
                ConvenientOrderNumChooseView.onForthBtnClick(convenientOrderNumChooseView, view);
                return;
            case 5:
                ConvenientOrderNumChooseView.onFiveBtnClick(convenientOrderNumChooseView, view);
                return;
            // Type 6 and any value outside 0 to 5, negative ones included, land on the seventh
            // choice.
            default:
                ConvenientOrderNumChooseView.onCustomizeBtnClick(convenientOrderNumChooseView, view);
                return;
        }
    }
}
