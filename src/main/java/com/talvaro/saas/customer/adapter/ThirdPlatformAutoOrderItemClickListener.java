/*
 * Dispatches clicks inside a third-platform auto-order row to static handlers on
 * ThirdPlatformAutoOrderItemAdapter. Each listener is built with the adapter, the row's ListBean,
 * the row position and an action id. onClick reads those final fields directly and passes them,
 * with the clicked view, to the handler the id selects.
 */
package com.talvaro.saas.customer.adapter;

import android.view.View;

import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;

public final class ThirdPlatformAutoOrderItemClickListener implements View.OnClickListener {
    public final int actionId;
    public final ThirdPlatformAutoOrderItemAdapter adapter;
    public final ExpressOrderAppListPageRequestBean.ListBean bean;
    public final int position;

    /**
     * Position comes before actionId and both are ints. Swapping them compiles, but the click then
     * goes to another handler with the wrong position.
     */
    public ThirdPlatformAutoOrderItemClickListener(ThirdPlatformAutoOrderItemAdapter thirdPlatformAutoOrderItemAdapter, ExpressOrderAppListPageRequestBean.ListBean listBean, int position, int actionId) {
        this.actionId = actionId;
        this.adapter = thirdPlatformAutoOrderItemAdapter;
        this.bean = listBean;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // 0 is the item, 1 the price detail and 2 cancel. Anything else, negatives included, runs
        // the send handler. Keep the ids in step with the adapter that creates these listeners.
        switch (actionId) {
            case 0:
                ThirdPlatformAutoOrderItemAdapter.performItemClick(adapter, bean, position, view);
                return;
            case 1:
                ThirdPlatformAutoOrderItemAdapter.performDetailPriceClick(adapter, bean, position, view);
                return;
            case 2:
                ThirdPlatformAutoOrderItemAdapter.performCancelOrderBtnClick(adapter, bean, position, view);
                return;
            default:
                ThirdPlatformAutoOrderItemAdapter.performSendOrderBtnClick(adapter, bean, position, view);
                return;
        }
    }
}
