/*
 * Lets one focus listener class serve two unrelated targets, with the type code deciding how the
 * stored Object is cast.
 */
package com.talvaro.saas.customer.view;

import android.view.View;
import android.widget.EditText;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    public FocusChangeDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.type;
        Object obj = this.target;
        // Code 0 expects an AddressParseView. Any other code expects an EditText array and passes
        // it, with the focused view and the focus flag, to c_2.a. A target of the wrong kind
        // throws ClassCastException on the first focus change.
        switch (i) {
            case 0:
                AddressParseView.onContentFocusChange((AddressParseView) obj, view, z);
                return;
            default:
                com.google.android.material.datepicker.c_2.a((EditText[]) obj, view, z);
                return;
        }
    }
}
