package com.talvaro.saas.customer.dialog;

import android.view.View;

/**
 * The index picks the handler. 0 calls handleFirstClick, and any other value calls
 * handleSecondClick, so unexpected indices still reach the second handler.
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
                CommonTitlePatternDialog.handleFirstClick(dialogViewBinder, view);
                return;
            default:
                CommonTitlePatternDialog.handleSecondClick(dialogViewBinder, view);
                return;
        }
    }
}
