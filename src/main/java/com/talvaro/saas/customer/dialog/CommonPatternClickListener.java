package com.talvaro.saas.customer.dialog;

import android.view.View;

/**
 * The index picks the handler. 0 calls handleLeftClick, and any other value calls
 * handleRightClick, so out-of-range indices are not rejected.
 */
public final class CommonPatternClickListener implements View.OnClickListener {
    public final int index;
    public final CommonPatternDialog dialog;

    public CommonPatternClickListener(CommonPatternDialog dialogViewBinder, int index) {
        this.index = index;
        this.dialog = dialogViewBinder;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        CommonPatternDialog dialogViewBinder = this.dialog;
        switch (index) {
            case 0:
                CommonPatternDialog.handleLeftClick(dialogViewBinder, view);
                return;
            default:
                CommonPatternDialog.handleRightClick(dialogViewBinder, view);
                return;
        }
    }
}
