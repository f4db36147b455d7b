/*
 * Forwards clicks on ThirdPlatformOrderOperateDialog's buttons to its static handlers. That dialog
 * builds one listener with index 0 for leftBtn and one with index 1 for rightBtn.
 */
package com.talvaro.saas.customer.dialog;

import android.view.View;

public final class ThirdPlatformOrderOperateClickListener implements View.OnClickListener {
    public final int index;
    public final ThirdPlatformOrderOperateDialog dialog;

    public ThirdPlatformOrderOperateClickListener(ThirdPlatformOrderOperateDialog dialogViewBinder, int index) {
        this.index = index;
        this.dialog = dialogViewBinder;
    }

    @Override
    public final void onClick(View view) {
        // 0 reaches handleLeftClick, and every other value reaches handleRightClick.
        switch (index) {
            case 0:
                ThirdPlatformOrderOperateDialog.handleLeftClick(dialog, view);
                return;
            default:
                ThirdPlatformOrderOperateDialog.handleRightClick(dialog, view);
                return;
        }
    }
}
