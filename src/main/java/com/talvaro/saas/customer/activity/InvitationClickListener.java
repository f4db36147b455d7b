/*
 * Click listener for InvitationNewActivity with two actions. Index 0 forwards to the back handler,
 * and any other index to the submit handler; each gets the activity and the clicked view.
 */
package com.talvaro.saas.customer.activity;

import android.view.View;

public final class InvitationClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Typed as InvitationNewActivity, so neither branch has to cast.
     */
    public final InvitationNewActivity activity;

    public InvitationClickListener(InvitationNewActivity invitationNewActivity, int index) {
        this.index = index;
        this.activity = invitationNewActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        InvitationNewActivity invitationNewActivity = this.activity;
        switch (i) {
            case 0:
                InvitationNewActivity.onBackClick(invitationNewActivity, view);
                return;
            default:
                InvitationNewActivity.onSubmitClick(invitationNewActivity, view);
                return;
        }
    }
}
