/*
 * Turns clicks on ServerListDialog's buttons into calls to its static handlers. There is one
 * listener instance per button, and each carries the index that names its handler.
 */
package com.talvaro.saas.customer.dialog;

import android.view.View;

/**
 * The index picks one of six handlers. 0 through 4 map to the first through fifth, and any other
 * value, including 5, negatives and anything larger, goes to onSureClick.
 */
public final class ServerListClickListener implements View.OnClickListener {
    /**
     * This is fixed at construction and read by the switch on every click, so sending a button to
     * a different handler means building its listener with a different index.
     */
    public final int index;
    public final ServerListDialog dialog;

    public ServerListClickListener(ServerListDialog dialogViewBinder, int index) {
        this.index = index;
        this.dialog = dialogViewBinder;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ServerListDialog dialogViewBinder = this.dialog;
        switch (index) {
            case 0:
                ServerListDialog.onServer1Click(dialogViewBinder, view);
                return;
            case 1:
                ServerListDialog.onServer2Click(dialogViewBinder, view);
                return;
            case 2:
                ServerListDialog.onServer3Click(dialogViewBinder, view);
                return;
            case 3:
                ServerListDialog.onServer4Click(dialogViewBinder, view);
                return;
            case 4:
                ServerListDialog.onServer5Click(dialogViewBinder, view);
                return;
            // The last button and every unexpected value share this branch.
            default:
                ServerListDialog.onSureClick(dialogViewBinder, view);
                return;
        }
    }
}
