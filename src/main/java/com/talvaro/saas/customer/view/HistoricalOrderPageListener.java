/*
 * Connects two paging callbacks to a HistoricalOrderPageView: a swipe-to-refresh runs refreshData,
 * and the adapter's load-more request runs loadMoreData. It keeps no state beyond the owner, so
 * one instance can be registered with both the SwipeRefreshLayout and the adapter.
 */
package com.talvaro.saas.customer.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class HistoricalOrderPageListener implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final HistoricalOrderPageView owner;

    public HistoricalOrderPageListener(HistoricalOrderPageView historicalOrderPageView) {
        this.owner = historicalOrderPageView;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.owner.refreshData();
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public final void onLoadMoreRequested() {
        this.owner.loadMoreData();
    }
}
