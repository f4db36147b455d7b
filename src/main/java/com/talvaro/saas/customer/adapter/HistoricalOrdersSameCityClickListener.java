/*
 * Sends a click on a historical same-city order row to one of three static handlers on
 * HistoricalOrdersSameCityAdapter. The listener keeps the adapter, the row's ListBean, its
 * position and an action id from construction. It passes them, with the clicked view, to the
 * handler the id chooses.
 */
package com.talvaro.saas.customer.adapter;

import android.view.View;

import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;

public final class HistoricalOrdersSameCityClickListener implements View.OnClickListener {
    public final int actionId;
    public final HistoricalOrdersSameCityAdapter adapter;
    public final ExpressOrderAppListPageRequestBean.ListBean bean;
    public final int position;

    public HistoricalOrdersSameCityClickListener(HistoricalOrdersSameCityAdapter historicalOrdersSameCityAdapter, ExpressOrderAppListPageRequestBean.ListBean listBean, int position, int actionId) {
        this.actionId = actionId;
        this.adapter = historicalOrdersSameCityAdapter;
        this.bean = listBean;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        int position = this.position;
        ExpressOrderAppListPageRequestBean.ListBean listBean = this.bean;
        HistoricalOrdersSameCityAdapter historicalOrdersSameCityAdapter = this.adapter;
        // Id 0 opens the item and id 1 reorders. Every other id, negatives included, runs the
        // copy-order handler, so a new action needs its own case above default.
        switch (actionId) {
            case 0:
                HistoricalOrdersSameCityAdapter.onItemClick(historicalOrdersSameCityAdapter, listBean, position, view);
                return;
            case 1:
                HistoricalOrdersSameCityAdapter.onReorderClick(historicalOrdersSameCityAdapter, listBean, position, view);
                return;
            default:
                HistoricalOrdersSameCityAdapter.onCopyOrderClick(historicalOrdersSameCityAdapter, listBean, position, view);
                return;
        }
    }
}
