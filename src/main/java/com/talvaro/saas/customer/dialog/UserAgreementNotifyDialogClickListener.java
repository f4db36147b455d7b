/*
 * Forwards clicks to a UserAgreementNotifyDialog, letting one listener class serve four targets
 * through the action code set at construction: 0 opens the user agreement, 1 the privacy policy,
 * and 2 runs the left-click handler.
 */
package com.talvaro.saas.customer.dialog;

import android.view.View;

public final class UserAgreementNotifyDialogClickListener implements View.OnClickListener {
    public final int action;
    public final UserAgreementNotifyDialog dialog;

    public UserAgreementNotifyDialogClickListener(UserAgreementNotifyDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View paramView) {
        switch (action) {
            case 0:
                UserAgreementNotifyDialog.openUserAgreement(dialog, paramView);
                return;
            case 1:
                UserAgreementNotifyDialog.openPrivacyPolicy(dialog, paramView);
                return;
            case 2:
                UserAgreementNotifyDialog.handleLeftClick(dialog, paramView);
                return;
            // Any code other than 0, 1 or 2, including negatives, runs the right-click handler.
            default:
                UserAgreementNotifyDialog.handleRightClick(dialog, paramView);
        }
    }
}
