/*
 * Connects load-more and swipe-refresh events to ThirdPlatformAutoOrderActivity.getData, which
 * both paths share.
 */
package com.talvaro.saas.customer.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ThirdPlatformAutoOrderCallbacks implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    public final ThirdPlatformAutoOrderActivity activity;

    public ThirdPlatformAutoOrderCallbacks(ThirdPlatformAutoOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMoreRequested() {
        // Load-more passes false as the first argument where refresh passes true; both pass false
        // as the second.
        activity.getData(false, false);
    }

    @Override
    public final void onRefresh() {
        activity.getData(true, false);
    }
}
