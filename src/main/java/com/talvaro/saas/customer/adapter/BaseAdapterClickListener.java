/*
 * Serves three different adapters from one listener class, choosing among them by action id rather
 * than by adapter type. The adapter is held as IBaseAdapter and the row as Object. onClick casts
 * both to the pair the id expects, then calls that adapter's static click handler with the
 * position and view. Callers must pair id 0 with BlackListAdapter and a DeliveryMan, id 1 with
 * GoodsInfoSelectAdapter and an ExpressOrderBaseGoodsListRequestBean, and any other id with
 * ThirdPlatformAutoOrderTimeStampSettingDialogAdapter and a ThirdPlatformAutoOrderTimeStamp.
 */
package com.talvaro.saas.customer.adapter;

import android.view.View;

import com.talvaro.saas.customer.base.DeliveryMan;
import com.talvaro.saas.customer.base.IBaseAdapter;
import com.talvaro.saas.customer.bean.ExpressOrderBaseGoodsListRequestBean;
import com.talvaro.saas.customer.bean.ThirdPlatformAutoOrderTimeStamp;

public final class BaseAdapterClickListener implements View.OnClickListener {
    public final int actionId;
    public final IBaseAdapter adapter;
    public final Object item;
    public final int position;

    public BaseAdapterClickListener(IBaseAdapter iBaseAdapter, Object obj, int position, int actionId) {
        this.actionId = actionId;
        this.adapter = iBaseAdapter;
        this.item = obj;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        int position = this.position;
        Object obj = this.item;
        IBaseAdapter iBaseAdapter = this.adapter;
        // If the adapter or item has the wrong class for its id, the cast throws
        // ClassCastException at click time, not when the listener is created.
        switch (actionId) {
            case 0:
                BlackListAdapter.onRemoveClick((BlackListAdapter) iBaseAdapter, (DeliveryMan) obj, position, view);
                return;
            case 1:
                GoodsInfoSelectAdapter.onGoodsClick((GoodsInfoSelectAdapter) iBaseAdapter, (ExpressOrderBaseGoodsListRequestBean) obj, position, view);
                return;
            default:
                ThirdPlatformAutoOrderTimeStampSettingDialogAdapter.onTimeStampClick((ThirdPlatformAutoOrderTimeStampSettingDialogAdapter) iBaseAdapter, (ThirdPlatformAutoOrderTimeStamp) obj, position, view);
                return;
        }
    }
}
