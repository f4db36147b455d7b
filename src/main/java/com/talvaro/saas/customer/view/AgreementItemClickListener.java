package com.talvaro.saas.customer.view;

import android.view.View;

/**
 * Routes a click to one of three AgreementItemView handlers by type.
 */
public final class AgreementItemClickListener implements View.OnClickListener {
    public final int type;
    public final AgreementItemView owner;

    public AgreementItemClickListener(AgreementItemView agreementItemView, int i) {
        this.type = i;
        this.owner = agreementItemView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        AgreementItemView agreementItemView = this.owner;
        switch (i) {
            case 0:
                AgreementItemView.onGouGouClick(agreementItemView, view);
                return;
            case 1:
                AgreementItemView.onUserAgreementClick(agreementItemView, view);
                return;
            // Type 2 and any other unlisted value open the privacy handler.
            default:
                AgreementItemView.onPrivateItemClick(agreementItemView, view);
                return;
        }
    }
}
