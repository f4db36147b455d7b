/*
 * Forwards a dialog key event to one of two static handlers chosen by type and returns that
 * handler's result as the listener's consumed flag.
 */
package com.talvaro.saas.customer.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int type;
    public final Object target;

    public DialogKeyListener (Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final boolean onKey (DialogInterface dialog, int keyCode, KeyEvent event) {
        int type = this.type;
        Object target = this.target;
        // Type 0 needs a BaseCoreActivity target and any other type needs a LoadingDialogHelper; a
        // mismatched target fails the cast with ClassCastException.
        switch(type) {
            case 0:
                return BaseCoreActivity.onLoadingDialogKey ((BaseCoreActivity)target, dialog,
                        keyCode, event);
            default:
                LoadingDialogHelper helper = (LoadingDialogHelper)target;
                return LoadingDialogHelper.shouldBlockBackKey (helper, dialog, keyCode, event);
        }
    }
}
