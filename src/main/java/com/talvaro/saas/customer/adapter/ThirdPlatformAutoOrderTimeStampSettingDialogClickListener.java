/*
 * Routes the confirm and cancel clicks of ThirdPlatformAutoOrderTimeStampSettingDialog to that
 * dialog's static handlers. It holds only the dialog and an action id, with no row data. onClick
 * passes the dialog and the clicked view to the chosen handler.
 */
package com.talvaro.saas.customer.adapter;

import android.view.View;

public final class ThirdPlatformAutoOrderTimeStampSettingDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final ThirdPlatformAutoOrderTimeStampSettingDialog dialog;

    public ThirdPlatformAutoOrderTimeStampSettingDialogClickListener(ThirdPlatformAutoOrderTimeStampSettingDialog thirdPlatformAutoOrderTimeStampSettingDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = thirdPlatformAutoOrderTimeStampSettingDialog;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        ThirdPlatformAutoOrderTimeStampSettingDialog thirdPlatformAutoOrderTimeStampSettingDialog = this.dialog;
        // Only id 0 confirms. Every other id runs the cancel handler, so a wrong id takes the
        // cancel path instead of failing.
        switch (actionId) {
            case 0:
                ThirdPlatformAutoOrderTimeStampSettingDialog.onConfirmClick(thirdPlatformAutoOrderTimeStampSettingDialog, view);
                return;
            default:
                ThirdPlatformAutoOrderTimeStampSettingDialog.onCancelClick(thirdPlatformAutoOrderTimeStampSettingDialog, view);
                return;
        }
    }
}
