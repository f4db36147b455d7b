package com.talvaro.saas.customer.dialog;

import android.view.View;

/**
 * The index picks the handler. 0 calls handleLeftClick, and any other value calls
 * handleRightClick, so unexpected indices still reach the second handler.
 */
public final class CommonTitlePatternClickListener implements View.OnClickListener {
    public final int index;
    public final CommonTitlePatternDialog dialog;

    public CommonTitlePatternClickListener(CommonTitlePatternDialog dialogViewBinder, int index) {
        this.index = index;
        this.dialog = dialogViewBinder;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        CommonTitlePatternDialog dialogViewBinder = this.dialog;
        switch (index) {
            case 0:
                CommonTitlePatternDialog.handleLeftClick(dialogViewBinder, view);
                return;
            default:
                CommonTitlePatternDialog.handleRightClick(dialogViewBinder, view);
                return;
        }
    }
}
