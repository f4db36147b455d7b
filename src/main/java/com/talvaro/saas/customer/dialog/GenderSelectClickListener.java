/*
 * Routes a click on GenderSelectDialog to one of three static handlers, chosen by an index set
 * once in the constructor.
 */
package com.talvaro.saas.customer.dialog;

import android.view.View;

public final class GenderSelectClickListener implements View.OnClickListener {
    /**
     * 0 calls onMaleClick and 1 calls onFemaleClick. Anything else, for example 2 or 7, goes to
     * onCloseClick rather than failing.
     */
    public final int index;
    public final GenderSelectDialog dialog;

    public GenderSelectClickListener(GenderSelectDialog dialogViewBinder, int index) {
        this.index = index;
        this.dialog = dialogViewBinder;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        GenderSelectDialog dialogViewBinder = this.dialog;
        switch (index) {
            case 0:
                GenderSelectDialog.onMaleClick(dialogViewBinder, view);
                return;
            case 1:
                GenderSelectDialog.onFemaleClick(dialogViewBinder, view);
                return;
            default:
                GenderSelectDialog.onCloseClick(dialogViewBinder, view);
                return;
        }
    }
}
