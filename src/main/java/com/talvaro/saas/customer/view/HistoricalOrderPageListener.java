package com.talvaro.saas.customer.view;

import com.chad.library.adapter.base.BaseQuickAdapter;

import refresh.OnRefreshListener;

/**
 * A single instance serves as both the pull-to-refresh and the load-more listener, and each call
 * goes to the owning view.
 */
public final class HistoricalOrderPageListener implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final HistoricalOrderPageView owner;

    public HistoricalOrderPageListener(HistoricalOrderPageView historicalOrderPageView) {
        this.owner = historicalOrderPageView;
    }

    @Override // refresh.OnRefreshListener
    public final void onRefresh() {
        HistoricalOrderPageView.invokeRefreshData(this.owner);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public final void onLoadMoreRequested() {
        HistoricalOrderPageView.invokeLoadMoreData(this.owner);
    }
}
