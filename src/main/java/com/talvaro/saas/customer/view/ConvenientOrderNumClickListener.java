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
                ConvenientOrderNumChooseView.initListeners$lambda$0(convenientOrderNumChooseView, view);
                return;
            case 1:
                ConvenientOrderNumChooseView.initListeners$lambda$1(convenientOrderNumChooseView, view);
                return;
            case 2:
                ConvenientOrderNumChooseView.initListeners$lambda$2(convenientOrderNumChooseView, view);
                return;
            case 3:
                ConvenientOrderNumChooseView.initListeners$lambda$3(convenientOrderNumChooseView, view);
                return;
            case 4:
                ConvenientOrderNumChooseView.initListeners$lambda$4(convenientOrderNumChooseView, view);
                return;
            case 5:
                ConvenientOrderNumChooseView.initListeners$lambda$5(convenientOrderNumChooseView, view);
                return;
            // Type 6 and any value outside 0 to 5, negative ones included, land on the seventh
            // choice.
            default:
                ConvenientOrderNumChooseView.initListeners$lambda$6(convenientOrderNumChooseView, view);
                return;
        }
    }
}
