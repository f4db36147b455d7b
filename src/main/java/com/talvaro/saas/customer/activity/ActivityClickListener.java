/*
 * Lets eight activities share one click listener class. The index given at construction picks
 * which activity's static click handler receives the clicked view. The index must be paired with
 * the matching activity, because each branch casts the stored activity to its own class.
 */
package com.talvaro.saas.customer.activity;

import android.app.Activity;
import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 6 have their own cases, and every other value
     * reaches the default.
     */
    public final int index;
    public final Activity activity;

    public ActivityClickListener(Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Activity activity = this.activity;
        // Example: index 4 casts to PayActivity and forwards to its pay confirm handler, while
        // index 7 or a negative index reaches the VerifyCodeTransitionActivity branch.
        switch (i) {
            case 0:
                ContactBusinessesManagerActivity.onBackClick((ContactBusinessesManagerActivity) activity, view);
                return;
            case 1:
                DepositAmountActivity.forwardCommentClick((DepositAmountActivity) activity, view);
                return;
            case 2:
                DestroyAccountActivity.onDestroyButtonClick((DestroyAccountActivity) activity, view);
                return;
            case 3:
                LoginActivity.forwardInitClick((LoginActivity) activity, view);
                return;
            case 4:
                PayActivity.invokePayConfirm((PayActivity) activity, view);
                return;
            case 5:
                SetNewLoginPasswordActivity.onSubmitPasswordClick((SetNewLoginPasswordActivity) activity, view);
                return;
            case 6:
                UpdateNameActivity.onSaveClick((UpdateNameActivity) activity, view);
                return;
            // Any index outside 0 to 6 ends up here, so a wrong index does not fail until the
            // cast, and only if the activity is of another class.
            default:
                VerifyCodeTransitionActivity.onNextButtonClick((VerifyCodeTransitionActivity) activity, view);
                return;
        }
    }
}
