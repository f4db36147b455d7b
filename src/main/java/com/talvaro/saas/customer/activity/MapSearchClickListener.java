/*
 * Click listener for MapSearchAddressActivity. The index picks cancel for 0, clearing the search
 * keywords for 1, or confirm for any other value. Each handler receives the activity and the
 * clicked view.
 */
package com.talvaro.saas.customer.activity;

import android.view.View;

public final class MapSearchClickListener implements View.OnClickListener {
    public final int index;
    public final MapSearchAddressActivity activity;

    public MapSearchClickListener(MapSearchAddressActivity mapSearchAddressActivity, int index) {
        this.index = index;
        this.activity = mapSearchAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        MapSearchAddressActivity mapSearchAddressActivity = this.activity;
        switch (i) {
            case 0:
                MapSearchAddressActivity.onCancelClick(mapSearchAddressActivity, view);
                return;
            case 1:
                MapSearchAddressActivity.onClearKeyWordsClick(mapSearchAddressActivity, view);
                return;
            // Every index other than 0 and 1 reaches confirm, including negative values.
            default:
                MapSearchAddressActivity.onConfirmClick(mapSearchAddressActivity, view);
                return;
        }
    }
}
