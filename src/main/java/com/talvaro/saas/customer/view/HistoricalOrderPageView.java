/*
 * Shows one tab of a customer's order list, filtered by a status string given at construction, in
 * a swipe-to-refresh, paged RecyclerView. initViews sets up the request bean, the date filter and
 * the adapter callbacks, and each fetch goes through getData. getData either replaces the list
 * (refresh) or appends a page (load-more), then updates the load-more state, the total count and
 * the empty view. The request bean, pageNo and the adapter are shared between refresh, load-more,
 * the date filter and the cancel callbacks. Row buttons lead to order detail, payment, tip payment
 * or copying a finished order, depending on the order's status.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.activity.PayActivity;
import com.talvaro.saas.customer.activity.SameCityPlaceOrderDetailActivity;
import com.talvaro.saas.customer.adapter.HistoricalOrdersSameCityAdapter;
import com.talvaro.saas.customer.adapter.OnHistoricalOrdersSameCityAdapterListener;
import com.talvaro.saas.customer.base.BasePaperView;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.bean.OrderStatus;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.listener.CopyOrderListener;
import com.talvaro.saas.customer.listener.OnCancelOrderListener;
import com.talvaro.saas.customer.listener.OnDatePeriodViewListener;
import com.talvaro.saas.customer.listener.OnOrdersGetForOnGoingOrdersListener;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.order.CopyOrderHelper;
import com.talvaro.saas.customer.order.OrderCancelHelper;
import com.talvaro.saas.customer.order.view.OnTipsResultListener;
import com.talvaro.saas.customer.utils.GsonUtils;
import com.talvaro.saas.customer.utils.MLog;
import com.talvaro.saas.customer.utils.TimeUtil;
import com.talvaro.saas.customer.utils.ToastHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HistoricalOrderPageView extends BasePaperView {
    /**
     * Cache of looked-up child views keyed by view id, filled lazily by _$_findCachedViewById and
     * emptied by _$_clearFindViewByIdCache.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Request parameters sent on every fetch (status, page, page size, time window). They are
     * changed in place by the date filter, refreshes and load-more, so each request uses the
     * latest values.
     */
    private ExpressOrderAppListPageBean expressOrderAppListPageBean;
    /**
     * Bound to the main looper, so delayed refreshes posted from adapter callbacks run on the UI
     * thread.
     */
    final Handler mHandler;
    private HistoricalOrdersSameCityAdapter historicalOrdersAdapter;
    /**
     * Number of the last page loaded into the adapter. It is reset to 1 on refresh and increased
     * only when a load-more request succeeds.
     */
    private int pageNo;
    private final int pageSize;
    private String status;
    /**
     * Optional callback that receives the ongoing-order count. It is only set by the
     * three-argument constructor and only used by the "UNDERWAY" branch of getData.
     */
    private OnOrdersGetForOnGoingOrdersListener onOrdersGetForOnGoingOrdersListener;
    /**
     * Time of the last accepted row click, in milliseconds. It starts at 0, so the first click is
     * never ignored.
     */
    private long lastClickTime;

    /**
     * Starts at page 1 with 10 rows per page; no views are touched here, since initViews sets them
     * up.
     */
    public HistoricalOrderPageView(@NonNull Context context, String statusVal) {
        super(context);
        this.expressOrderAppListPageBean = new ExpressOrderAppListPageBean();
        this.pageNo = 1;
        this.pageSize = 10;
        this.mHandler = new Handler(Looper.getMainLooper());
        this.status = statusVal;
    }

    /**
     * Same setup as the two-argument constructor, plus the listener that is told the ongoing-order
     * count after each "UNDERWAY" fetch.
     */
    public HistoricalOrderPageView(@NonNull Context context,String statusVal,OnOrdersGetForOnGoingOrdersListener onOrdersGetForOnGoingOrdersListener) {
        super(context);
        this.expressOrderAppListPageBean = new ExpressOrderAppListPageBean();
        this.pageNo = 1;
        this.pageSize = 10;
        this.mHandler = new Handler(Looper.getMainLooper());
        this.status = statusVal;
        this.onOrdersGetForOnGoingOrdersListener=onOrdersGetForOnGoingOrdersListener;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // A lookup that returns null is not cached, so a missing view is searched for again on
        // every call.
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.historical_order_page_view;
    }

    /**
     * The layout depends on status: "UNDERWAY" hides the date filter, the empty item and the
     * divider, and only "RECEIVED" shows the count row. The request bean must be filled before any
     * fetch, because refreshes and load-more only change its page number.
     */
    @Override
    public void initViews() {
        ((DatePeriodView) _$_findCachedViewById(R.id.datePeriodView)).setVisibility("UNDERWAY".equals(status) ? View.GONE : View.VISIBLE);
        _$_findCachedViewById(R.id.emptyItemView).setVisibility("UNDERWAY".equals(status) ? View.GONE : View.VISIBLE);
        ((LinearLayoutCompat)_$_findCachedViewById(R.id.dataCountView)).setVisibility("RECEIVED".equals(status) ? View.VISIBLE : View.GONE);
        _$_findCachedViewById(R.id.dividerView).setVisibility("UNDERWAY".equals(status) ? View.GONE : View.VISIBLE);
        ((DatePeriodView) _$_findCachedViewById(R.id.datePeriodView)).setOnDatePeriodViewListener(new OnDatePeriodViewListener() {
            @Override
            public void onDatePeriodSelected(long start, long end, boolean isFirstFetchData) {
                // Selections where either bound is 0 are ignored, so the window in the bean stays
                // as it was and nothing is fetched.
                if (0L != start && 0L != end) {
                    HistoricalOrderPageView.this.expressOrderAppListPageBean.setBeginTimeStr(String.valueOf(start));
                    HistoricalOrderPageView.this.expressOrderAppListPageBean.setEndTimeStr(String.valueOf(end));
                    HistoricalOrderPageView.this.refreshData();
                }
            }
        });
        // The bean starts at page 1 with the fixed page size, and setWeekPeriod then puts the
        // default window into both the bean and the date filter.
        this.expressOrderAppListPageBean.setExpressStatus(this.status);
        this.expressOrderAppListPageBean.setPageNo(1);
        this.expressOrderAppListPageBean.setPageSize(this.pageSize);
        this.setWeekPeriod();
        // Unlike the visibility checks above, this comparison ignores case, so a lowercase
        // "underway" also gets the special source flag.
        if (StringsKt.equals(this.status, "UNDERWAY", true)) {
            this.expressOrderAppListPageBean.setSourceOrderSpecial(1);
        }
        ((SwipeRefreshLayout)_$_findCachedViewById(R.id.srl)).setOnRefreshListener(() -> refreshData());
        this.historicalOrdersAdapter = new HistoricalOrdersSameCityAdapter(getContext(), new ArrayList());
        ((RecyclerView)_$_findCachedViewById(R.id.rec)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView)_$_findCachedViewById(R.id.rec)).setAdapter(this.historicalOrdersAdapter);
        // The adapter was just created, so these null checks always pass here. Load-more events
        // call loadMoreData, which asks for the page after pageNo.
        HistoricalOrdersSameCityAdapter loadMoreAdapter = historicalOrdersAdapter;
        if (loadMoreAdapter != null) {
            loadMoreAdapter.setOnLoadMoreListener(() -> loadMoreData(),(RecyclerView)_$_findCachedViewById(R.id.rec));
        }

        HistoricalOrdersSameCityAdapter listenerAdapter = this.historicalOrdersAdapter;
        if (listenerAdapter != null) {
            listenerAdapter.setOnHistoricalOrdersSameCityAdapterListener(new OnHistoricalOrdersSameCityAdapterListener<ExpressOrderAppListPageRequestBean.ListBean>() {
                @Override
                public void onItemClick(
                        @NotNull ExpressOrderAppListPageRequestBean.ListBean it, int position) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    HistoricalOrderPageView.this.onAdapterItemClick(it);
                }

                @Override
                public void onPayBtnClick(
                        @NotNull ExpressOrderAppListPageRequestBean.ListBean it, int position) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    HistoricalOrderPageView.this.onPayBtnClicked(it);
                }

                @Override
                public void onTimerEnd(
                        @NotNull ExpressOrderAppListPageRequestBean.ListBean it, int position) {
                    Intrinsics.checkNotNullParameter(it, "it");

                    // When a row's countdown ends, the list is refetched after 200 ms on the main
                    // thread, so the row's new status shows up.
                    mHandler.postDelayed(() -> HistoricalOrderPageView.this.refreshData(), 200L);
                }

                @Override
                public void onCancel(
                        @NotNull ExpressOrderAppListPageRequestBean.ListBean it, int position) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    HistoricalOrderPageView.this.cancelOrder(it);
                }
            });
        }
    }

    @Override
    public void pageFreshData() {
        this.refreshData();
    }

    /**
     * Resets the window to the default seven calendar days and fetches page 1 again.
     */
    @Override
    public void restoreWeekPeriodData() {
        this.setWeekPeriod();
        this.refreshData();
    }

    /**
     * Shows the pull-to-refresh spinner before the request and sets the bean back to page 1. The
     * spinner is stopped in getData's callbacks.
     */
    final void refreshData() {
        ((SwipeRefreshLayout)_$_findCachedViewById(R.id.srl)).setRefreshing(true);
        this.expressOrderAppListPageBean.setPageNo(1);
        this.getData(true);
    }

    /**
     * isRefresh chooses between replacing the adapter's data and appending to it. It also decides
     * whether pageNo is reset or increased on success, and whether a failure is reported to the
     * adapter as a failed load-more.
     */
    private void getData(final boolean isRefresh) {
        AppNetHelper2.Companion.getInstance().getOrderListForCustomer(this.expressOrderAppListPageBean, new ResultCallback<ExpressOrderAppListPageRequestBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFail(int code, @NotNull String errorMsg, ExpressOrderAppListPageRequestBean obj) {
                Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
                ((SwipeRefreshLayout)_$_findCachedViewById(R.id.srl)).setRefreshing(false);
                // The error is shown only when there are no rows yet, so a failed refresh over
                // existing rows stays silent.
                if(historicalOrdersAdapter != null && historicalOrdersAdapter.getData().isEmpty()){
                    ToastHelper.Companion.showToastCustom(getContext(), errorMsg);
                }
                if (!isRefresh && historicalOrdersAdapter != null) {
                    historicalOrdersAdapter.loadMoreFail();
                }
                showEmptyView();
            }

            @Override
            public void onSuccess(ExpressOrderAppListPageRequestBean data) {
                // A null result returns early, so the spinner and the load-more state are left as
                // they are.
                if (data == null) {
                    return;
                }
                String currentStatus = status;
                // status must be non-null here; a null status makes checkNotNull throw a
                // NullPointerException.
                Intrinsics.checkNotNull(currentStatus);
                // Ongoing orders come from getExpressOrderDTOList and always replace the whole
                // list, even on load-more. pageNo and the total count text are not changed in this
                // branch.
                if(StringsKt.equals(currentStatus, "UNDERWAY", true)){
                    ((SwipeRefreshLayout)_$_findCachedViewById(R.id.srl)).setRefreshing(false);
                    HistoricalOrdersSameCityAdapter ongoingAdapter = historicalOrdersAdapter;
                    Intrinsics.checkNotNull(ongoingAdapter);
                    ongoingAdapter.setNewData(data.getExpressOrderDTOList());
                    isLoadMore(data);
                    showEmptyView();
                    if(onOrdersGetForOnGoingOrdersListener!=null){
                        onOrdersGetForOnGoingOrdersListener.onGet(data.getOngoingCount());
                    }
                  return;
                }

                HistoricalOrdersSameCityAdapter adapter;
                if(isRefresh){
                    ((SwipeRefreshLayout)_$_findCachedViewById(R.id.srl)).setRefreshing(false);
                    adapter = historicalOrdersAdapter;
                    Intrinsics.checkNotNull(adapter);
                    adapter.setNewData(data.getList());
                    pageNo = 1;
                } else {
                    // An empty or null page adds nothing, but pageNo is still increased below.
                    if(data.getList() != null && data.getList().size() != 0){
                        adapter = historicalOrdersAdapter;
                        Intrinsics.checkNotNull(adapter);
                        adapter.addData(data.getList());
                    }

                    ++pageNo;
                }

                // pageNo has already been updated at this point, so isLoadMore compares the total
                // against the rows loaded so far.
                isLoadMore(data);
                ((TextView)_$_findCachedViewById(R.id.totalCountTextView)).setText(data.getTotal() + "");
                showEmptyView();
            }
        });
    }



    /**
     * Shows a loading dialog for the request and hides it on both success and failure. A non-null
     * detail is passed to CopyOrderHelper, which builds a new order from it.
     */
    private void getOrderDetail(String orderNo) {
        AppNetHelper2.Companion.getInstance().getOrderDetail(orderNo,new ResultCallback<ExpressOrderAppDetailRequestBean>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
            }

            @Override
            public void onFail(int code, @NotNull String errorMsg, ExpressOrderAppDetailRequestBean obj) {
                Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(getContext(), errorMsg);
            }

            @Override
            public void onSuccess(ExpressOrderAppDetailRequestBean data) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                if (data == null) {
                    return;
                }
                MLog.e("=====再来一单===: " + GsonUtils.toJson(data));
                CopyOrderHelper.Companion.copy(getContext(),data,new CopyOrderListener());

            }
        });
    }

    /**
     * Times are in seconds for TimeUtil and are sent in milliseconds. 518400 seconds is 6 ×
     * 86400, six whole days back from now.
     */
    private void setWeekPeriod() {
        long nowSeconds = System.currentTimeMillis() / (long)1000;
        // from the start of the day six days ago to the end of today
        long startTime = TimeUtil.getDayStartTime(nowSeconds - 518400L) * (long)1000;
        // Each day bound is worked out in seconds and then multiplied by 1000. Together with the
        // start bound, the window covers seven calendar days, today included.
        long endTime = TimeUtil.getDayEndTime(nowSeconds) * (long)1000;
        ((DatePeriodView)_$_findCachedViewById(R.id.datePeriodView)).setParams(startTime, endTime);
        this.expressOrderAppListPageBean.setBeginTimeStr(String.valueOf(startTime));
        this.expressOrderAppListPageBean.setEndTimeStr(String.valueOf(endTime));
    }


    /**
     * Asks for the page after the last loaded one. pageNo itself is only increased when the
     * request succeeds, so a failed load-more asks for the same page next time.
     */
    void loadMoreData() {
        this.expressOrderAppListPageBean.setPageNo(this.pageNo + 1);
        this.getData(false);
    }

    /**
     * More pages are offered while total exceeds pageNo × pageSize. For example, with total 23 and
     * pageSize 10, page 2 gives 23 > 20, so loading continues; page 3 gives 23 > 30, which is
     * false, so loadMoreEnd is called.
     */
    private void isLoadMore(ExpressOrderAppListPageRequestBean data) {
        if (data.getTotal() > this.pageNo * this.pageSize) {
            HistoricalOrdersSameCityAdapter adapter = this.historicalOrdersAdapter;
            if (adapter != null) {
                adapter.loadMoreComplete();
            }
        } else {
            HistoricalOrdersSameCityAdapter adapter = this.historicalOrdersAdapter;
            if (adapter != null) {
                adapter.loadMoreEnd();
            }
        }

    }

    private void showEmptyView() {
        // If there is no adapter, the list counts as not empty and the empty view is hidden.
        boolean isEmpty = false;
        if (this.historicalOrdersAdapter != null) {
            Intrinsics.checkNotNull(this.historicalOrdersAdapter);
            isEmpty = this.historicalOrdersAdapter.getData().isEmpty();
        }
        if (isEmpty) {
            ((OrderEmptyView)_$_findCachedViewById(R.id.orderEmptyView)).setVisibility(View.VISIBLE);
            View emptyItemView2 = _$_findCachedViewById(R.id.emptyItemView2);
            String currentStatus = this.status;

            // The second empty item is shown only on the "RECEIVED" tab.
            emptyItemView2.setVisibility("RECEIVED".equals(currentStatus) ? View.VISIBLE : View.GONE);

            if (this.historicalOrdersAdapter != null) {
                Intrinsics.checkNotNull(this.historicalOrdersAdapter);
                // Clears the adapter's data when it is already empty.
                this.historicalOrdersAdapter.setNewData(null);
            }
            if(status !=null) {
                // The status string's hash is matched first and then confirmed with equals, so a
                // different string with the same hash leaves the empty text unchanged. Any other
                // status keeps the view's existing text.
                switch (status.hashCode()) {
                    case -26093087:
                        if (status.equals("RECEIVED")) {
                            ((OrderEmptyView) _$_findCachedViewById(R.id.orderEmptyView)).setEmptyText("暂无已完成订单，现在去下单！");
                        }
                        break;
                    case 333867287:
                        if (status.equals("UNDERWAY")) {
                            ((OrderEmptyView) _$_findCachedViewById(R.id.orderEmptyView)).setEmptyText("暂无进行中订单，现在去下单！");
                        }
                        break;
                    case 659453081:
                        if (status.equals("CANCELED")) {
                            ((OrderEmptyView) _$_findCachedViewById(R.id.orderEmptyView)).setEmptyText("暂无已取消订单，现在去下单！");
                        }
                        break;
                    default:
                }
            }
        } else {
            ((OrderEmptyView)_$_findCachedViewById(R.id.orderEmptyView)).setVisibility(View.GONE);
        }
    }

    final void onAdapterItemClick(ExpressOrderAppListPageRequestBean.ListBean listBean) {
        long now = System.currentTimeMillis();
        // ignore repeated clicks within 1.5 seconds
        if (now - this.lastClickTime < 1500L) {
            return;
        }
        this.lastClickTime = now;
        MLog.e("======点击进入订单详情============");
        // Opens the detail screen for the clicked order, identified only by its order number.
        Intent intent = new Intent(this.getContext(), SameCityPlaceOrderDetailActivity.class);
        intent.putExtra("orderNo", listBean.getOrderNo());
        Context context = this.getContext();
        if (context != null) {
            context.startActivity(intent);
        }
    }
    /**
     * The action depends on the order's status. Awaiting payment opens the order payment screen.
     * The four in-progress statuses ask for a tip and open tip payment. Completed, canceled or
     * refunded orders are fetched and copied into a new order. Any other status does nothing.
     */
    final void onPayBtnClicked(final ExpressOrderAppListPageRequestBean.ListBean listBean) {
        Intent payIntent;
        String statusStr = listBean.getExpressStatus();
        // This check is case-sensitive, unlike the in-progress checks below.
        if(Intrinsics.areEqual(statusStr, OrderStatus.Status_WaitPay.getStatus())){
            int type = listBean.getOrderCreationType();
             payIntent = new Intent(getContext(), PayActivity.class);
            payIntent.putExtra("type","orders");
            payIntent.putExtra("timeRemaining",listBean.getTimeRemaining());
            payIntent.putExtra("orderNo",listBean.getOrderNo());
            // Camera orders are charged the total prepay fee and marked with from = 1; all other
            // orders are charged the total pay fee.
            if(type==OrderCreationType.CameraOrder.getType()){
                payIntent.putExtra("tradeAmount",listBean.getTotalPrePayFee());
                payIntent.putExtra("from",1);
            }else {
                payIntent.putExtra("tradeAmount",listBean.getPayTotalFee());
            }
            Context context = getContext();
            if(context !=null) {
                context.startActivity(payIntent);
            }
            return;
        }

        if(StringsKt.equals(statusStr, OrderStatus.Status_WaitTake.getStatus(),true)
                ||StringsKt.equals(statusStr, OrderStatus.Status_WaitPickUp.getStatus(),true)
                ||StringsKt.equals(statusStr, OrderStatus.Status_Picking.getStatus(),true)
                ||StringsKt.equals(statusStr, OrderStatus.Status_Distributtion.getStatus(),true)){
            // The amount entered in the dialog is passed unchanged as tradeAmount, together with
            // the order number.
            DialogHelper.Companion.showTipInputDialog(getContext(), false, new OnTipsResultListener() {
                @Override
                public void onResult(@NotNull String newTips) {
                    Intrinsics.checkNotNullParameter(newTips, "newTips");

                    Intent tipsPayIntent = new Intent(getContext(), PayActivity.class);
                    tipsPayIntent.putExtra("type","tips");
                    tipsPayIntent.putExtra("tradeAmount",newTips);
                    tipsPayIntent.putExtra("orderNo",listBean.getOrderNo());
                    Context context = getContext();
                    if(context !=null) {
                        context.startActivity(tipsPayIntent);
                    }
                }
            });
            return;
        }


        if(Intrinsics.areEqual(statusStr, OrderStatus.Status_Completed.getStatus())||
                Intrinsics.areEqual(statusStr, OrderStatus.Status_Canceled.getStatus())||
             Intrinsics.areEqual(statusStr, OrderStatus.Status_Refunded.getStatus())) {
            getOrderDetail(listBean.getOrderNo());
        }
    }

    /**
     * After a successful cancel, or when the helper asks for fresh data, page 1 is fetched again
     * through getData directly. This replaces the list without showing the refresh spinner. A
     * failed cancel leaves the list as it is.
     */
    final void cancelOrder(ExpressOrderAppListPageRequestBean.ListBean listBean) {
        OrderCancelHelper.Companion.cancelOrder(getContext(), listBean, new OnCancelOrderListener() {
            @Override
            public void onCancelOrderSuccess() {
                expressOrderAppListPageBean.setPageNo(1);
                getData(true);
            }

            @Override
            public void onCancelOrderFailed(int code, @NotNull String errorMsg, String status) {
                Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
            }

            @Override
            public void onNeedToFreshDataList() {
                expressOrderAppListPageBean.setPageNo(1);
                getData(true);
            }
        });
    }

}
