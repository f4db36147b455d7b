/*
 * Dispatches clicks inside an AgreementItemView to a static handler on that view, passing both the
 * owning view and the clicked view.
 */
package com.talvaro.saas.customer.view;

import android.view.View;

public final class AgreementItemClickListener implements View.OnClickListener {
    public final int type;
    public final AgreementItemView owner;

    public AgreementItemClickListener(AgreementItemView agreementItemView, int type) {
        this.type = type;
        this.owner = agreementItemView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 calls onGouGouClick and 1 calls the user agreement handler. Code 2 and every
        // other value reach onPrivateItemClick.
        switch (type) {
            case 0:
                AgreementItemView.onGouGouClick(owner, view);
                return;
            case 1:
                AgreementItemView.onUserAgreementClick(owner, view);
                return;
            default:
                AgreementItemView.onPrivateItemClick(owner, view);
                return;
        }
    }
}
