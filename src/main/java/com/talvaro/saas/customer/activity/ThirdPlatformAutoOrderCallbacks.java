package com.talvaro.saas.customer.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import refresh.OnRefreshListener;

/**
 * One object serves both load-more and pull-to-refresh for the same activity. Refresh restarts
 * from the first page.
 */
public final class ThirdPlatformAutoOrderCallbacks implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    public final ThirdPlatformAutoOrderActivity activity;

    public ThirdPlatformAutoOrderCallbacks(ThirdPlatformAutoOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMoreRequested() {
        ThirdPlatformAutoOrderActivity.loadNextPage(activity);
    }

    @Override
    public final void onRefresh() {
        ThirdPlatformAutoOrderActivity.reloadFromFirstPage(activity);
    }
}
