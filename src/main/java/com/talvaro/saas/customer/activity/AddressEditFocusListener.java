/*
 * Forwards focus changes from the four address edit inputs to the matching AddressEditActivity
 * handler. The view and the new focus state are passed on unchanged.
 */
package com.talvaro.saas.customer.activity;

import android.view.View;

public final class AddressEditFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final AddressEditActivity activity;

    public AddressEditFocusListener(AddressEditActivity addressEditActivity, int index) {
        this.index = index;
        this.activity = addressEditActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The field order is detail address for 0, name for 1 and phone for 2. Any other index is
        // treated as the branch number field.
        switch (index) {
            case 0:
                AddressEditActivity.onDetailAddressFocusChange(activity, view, hasFocus);
                return;
            case 1:
                AddressEditActivity.onNameFocusChange(activity, view, hasFocus);
                return;
            case 2:
                AddressEditActivity.onPhoneFocusChange(activity, view, hasFocus);
                return;
            default:
                AddressEditActivity.onBranchNumFocusChange(activity, view, hasFocus);
                return;
        }
    }
}
