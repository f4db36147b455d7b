/*
 * Forwards a click on a business contact row to a static handler on
 * ContactBusinessesManagerAdapter. The adapter, the row's ContactBusinessesManagerInfo, its
 * position and an action id are captured when the listener is built. onClick hands those same
 * values, plus the clicked view, to the handler the id picks. One class serves both the row click
 * and the copy action, and only the id tells them apart.
 */
package com.talvaro.saas.customer.adapter;

import android.view.View;

import com.talvaro.saas.customer.bean.ContactBusinessesManagerInfo;

public final class ContactBusinessesManagerClickListener implements View.OnClickListener {
    public final int actionId;
    public final ContactBusinessesManagerAdapter adapter;
    public final ContactBusinessesManagerInfo info;
    public final int position;

    /**
     * Nothing is checked here, so any int is accepted as actionId. The position is fixed at
     * construction and is not looked up again at click time.
     */
    public ContactBusinessesManagerClickListener(ContactBusinessesManagerAdapter contactBusinessesManagerAdapter, ContactBusinessesManagerInfo contactBusinessesManagerInfo, int position, int actionId) {
        this.actionId = actionId;
        this.adapter = contactBusinessesManagerAdapter;
        this.info = contactBusinessesManagerInfo;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        int position = this.position;
        ContactBusinessesManagerInfo contactBusinessesManagerInfo = this.info;
        ContactBusinessesManagerAdapter contactBusinessesManagerAdapter = this.adapter;
        // Only 0 runs the item handler. Every other actionId runs the copy handler.
        switch (actionId) {
            case 0:
                ContactBusinessesManagerAdapter.notifyItemClick(contactBusinessesManagerAdapter, contactBusinessesManagerInfo, position, view);
                return;
            default:
                ContactBusinessesManagerAdapter.notifyCopy(contactBusinessesManagerAdapter, contactBusinessesManagerInfo, position, view);
                return;
        }
    }
}
