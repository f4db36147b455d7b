/*
 * Shows one status tab of same-city orders as a paged, pull-to-refresh list limited to a date
 * range, and sends each row's actions to the detail, payment, tip, cancel and reorder flows.
 * loadData builds the presenter and one shared request bean holding the status, page size and a
 * default seven-day window. Each refresh resets that bean to page 1, and the presenter answers
 * through the view callbacks with either a replacement list or an extra page to append. The pageNo
 * field changes only in the success callback, so a load-more always asks for the page after the
 * last one shown. Refreshes come from onResume, tab visibility, swipe, date picks, cancel results
 * and countdown ends.
 */
package com.talvaro.saas.customer.activity.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.activity.PayActivity;
import com.talvaro.saas.customer.activity.SameCityPlaceOrderDetailActivity;
import com.talvaro.saas.customer.adapter.HistoricalOrdersSameCityAdapter;
import com.talvaro.saas.customer.adapter.OnHistoricalOrdersSameCityAdapterListener;
import com.talvaro.saas.customer.base.BaseCoreActivity;
import com.talvaro.saas.customer.base.BaseFragment;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.bean.OrderStatus;
import com.talvaro.saas.customer.databinding.FragmentHistoricalOrdersSameCityBinding;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.iview.IHistoricalOrdersView;
import com.talvaro.saas.customer.listener.CopyOrderListener;
import com.talvaro.saas.customer.listener.OnCancelOrderListener;
import com.talvaro.saas.customer.listener.OnDatePeriodViewListener;
import com.talvaro.saas.customer.listener.OnOrdersGetForOnGoingOrdersListener;
import com.talvaro.saas.customer.order.CopyOrderHelper;
import com.talvaro.saas.customer.order.OrderCancelHelper;
import com.talvaro.saas.customer.order.view.OnTipsResultListener;
import com.talvaro.saas.customer.presenter.HistoricalOrdersSameCityPresenter;
import com.talvaro.saas.customer.utils.GsonUtils;
import com.talvaro.saas.customer.utils.MLog;
import com.talvaro.saas.customer.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoricalOrdersSameCityFragment extends BaseFragment<FragmentHistoricalOrdersSameCityBinding> implements IHistoricalOrdersView {

    private HistoricalOrdersSameCityPresenter mPresenter;
    private HistoricalOrdersSameCityAdapter historicalOrdersAdapter;
    /**
     * Request bean shared by every list call and changed in place by the date listener,
     * setWeekPeriod, refreshData and loadMoreData; it stays null until loadData runs, which is why
     * several methods check it first.
     */
    private ExpressOrderAppListPageBean expressOrderAppListPageBean;
    /**
     * Last page number the adapter holds; a full refresh resets it to 1 and an appended page moves
     * it up by one.
     */
    private int pageNo = 1;
    /**
     * Used both as the request page size and in isLoadMore to decide whether more pages remain.
     */
    private int pageSize = 10;
    /**
     * Empty when the no-argument constructor is used; otherwise sent as the status filter and used
     * to pick visibility and empty-list text.
     */
    private final String status;
    private OnOrdersGetForOnGoingOrdersListener onOrdersGetForOnGoingOrdersListener = null;
    /**
     * Main-looper handler, so the delayed refresh posted on countdown end runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public HistoricalOrdersSameCityFragment() {
        status = "";
    }

    public HistoricalOrdersSameCityFragment(String status) {
        this.status = status;
    }

    public HistoricalOrdersSameCityFragment(String status, OnOrdersGetForOnGoingOrdersListener onOrdersGetForOnGoingOrdersListener) {
        this.status = status;
        this.onOrdersGetForOnGoingOrdersListener = onOrdersGetForOnGoingOrdersListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_historical_orders_same_city;
    }

    @Override
    public void loadData() {
        super.loadData();

        // 进行中的面板需要隐藏掉日期选择
        bindingView.datePeriodView.setVisibility("UNDERWAY" == status ? View.GONE : View.VISIBLE);
        bindingView.emptyItemView.setVisibility("UNDERWAY" == status ? View.GONE : View.VISIBLE);
        // The total-count row appears only on the RECEIVED tab.
        bindingView.dataCountView.setVisibility("RECEIVED" == status ? View.VISIBLE : View.GONE);
        bindingView.dividerView.setVisibility("UNDERWAY" == status ? View.GONE : View.VISIBLE);
        bindingView.datePeriodView.setOnDatePeriodViewListener(new OnDatePeriodViewListener() {
            @Override
            public void onDatePeriodSelected(long beginMillis, long endMillis, boolean fromUser) {
                // The listener is registered before the bean is created further down, so a
                // callback that arrives earlier is ignored.
                if (null == expressOrderAppListPageBean) {
                    return;
                }

                // A zero in either bound means the range is incomplete, so no request is made.
                if (0 == beginMillis || 0 == endMillis) {
                    return;
                }

                expressOrderAppListPageBean.setBeginTimeStr(String.valueOf(beginMillis));
                expressOrderAppListPageBean.setEndTimeStr(String.valueOf(endMillis));

                refreshData();
            }
        });

        // The host activity must be a BaseCoreActivity, or this cast throws.
        mPresenter = new HistoricalOrdersSameCityPresenter((BaseCoreActivity) getActivity(), this);

        expressOrderAppListPageBean = new ExpressOrderAppListPageBean();
        expressOrderAppListPageBean.setExpressStatus(status);
        expressOrderAppListPageBean.setPageNo(1);
        expressOrderAppListPageBean.setPageSize(pageSize);
        // Must come after the bean is created, because setWeekPeriod returns early while the bean
        // is null.
        setWeekPeriod();

        // Only the in-progress tab sets this flag to 1 on the request.
        if (status.equalsIgnoreCase("UNDERWAY")) {
            expressOrderAppListPageBean.setSourceOrderSpecial(1);
        }

        bindingView.srl.setOnRefreshListener(() -> refreshData());

        // The adapter starts empty; rows arrive through the presenter callbacks.
        List<ExpressOrderAppListPageRequestBean.ListBean> mList = new ArrayList<>();
        historicalOrdersAdapter = new HistoricalOrdersSameCityAdapter(getContext(), mList);
        bindingView.rec.setLayoutManager(new LinearLayoutManager(getContext()));
        bindingView.rec.setAdapter(historicalOrdersAdapter);
        historicalOrdersAdapter.setOnLoadMoreListener(() -> loadMoreData(), bindingView.rec);
        historicalOrdersAdapter.setOnHistoricalOrdersSameCityAdapterListener(new OnHistoricalOrdersSameCityAdapterListener<ExpressOrderAppListPageRequestBean.ListBean>() {
            @Override
            public void onItemClick(ExpressOrderAppListPageRequestBean.ListBean listBean, int position) {
                onAdapterItemClick(listBean);
            }

            @Override
            public void onCancel(ExpressOrderAppListPageRequestBean.ListBean listBean, int position) {
                cancelOrder(listBean);
            }

            @Override
            public void onPayBtnClick(ExpressOrderAppListPageRequestBean.ListBean listBean, int position) {
                onPayBtnClicked(listBean);
            }

            @Override
            public void onTimerEnd(ExpressOrderAppListPageRequestBean.ListBean listBean, int position) {// 倒计时结束后刷新列表
                // The refresh runs 200 ms after the countdown ends, posted to the main thread.
                mHandler.postDelayed(() -> refreshData(), 200);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads each time the fragment resumes, including on return from the payment or detail
        // screens.
        refreshData();
    }

    private void setWeekPeriod() {
        if (null == expressOrderAppListPageBean) {
            return;
        }

        // TimeUtil takes seconds here, and the results are multiplied by 1000 to get milliseconds.
        // 86400 * 6 = 518400 seconds is six days, so the window runs from the start of six days
        // ago to the end of today: seven calendar days.
        long currentTimestamp = System.currentTimeMillis() / 1000;
        long weekBeginTimestamp = TimeUtil.getDayStartTime(currentTimestamp - 86400 * 6) * 1000; // 六天前的开始时间
        long weekEndTimestamp = TimeUtil.getDayEndTime(currentTimestamp) * 1000; // 今天的结束时间

        // The picker display and the request bean get the same bounds, so what is shown matches
        // what is queried.
        bindingView.datePeriodView.setParams(weekBeginTimestamp, weekEndTimestamp);
        expressOrderAppListPageBean.setBeginTimeStr(String.valueOf(weekBeginTimestamp));
        expressOrderAppListPageBean.setEndTimeStr(String.valueOf(weekEndTimestamp));
    }

    /**
     * Lets the host reset the default seven-day window and reload.
     */
    public void restoreWeekPeriodData() {
        setWeekPeriod();
        refreshData();
    }

    private void onPayBtnClicked(ExpressOrderAppListPageRequestBean.ListBean listBean) {
        String expressStatus = listBean.getExpressStatus();
        if (expressStatus.equals(OrderStatus.Status_WaitPay.getStatus())) {// 待支付
            int orderCreationType = listBean.getOrderCreationType();
            Intent intent = new Intent(getContext(), PayActivity.class);
            intent.putExtra("type", "orders");
            intent.putExtra("timeRemaining", listBean.getTimeRemaining());
            intent.putExtra("orderNo", listBean.getOrderNo());

            // Camera orders pay the pre-pay total and also carry from = 1; every other creation
            // type pays the pay total fee.
            if (orderCreationType == OrderCreationType.CameraOrder.getType()) {
                intent.putExtra("tradeAmount", listBean.getTotalPrePayFee());
                intent.putExtra("from", 1);
            } else {
                intent.putExtra("tradeAmount", listBean.getPayTotalFee());
            }

            startActivity(intent);
        } else if (expressStatus.equals(OrderStatus.Status_WaitTake.getStatus())
                || expressStatus.equals(OrderStatus.Status_WaitPickUp.getStatus())
                || expressStatus.equals(OrderStatus.Status_Picking.getStatus())
                || expressStatus.equals(OrderStatus.Status_Distributtion.getStatus())) {// 派送中
            // Orders still in progress open a tip dialog. The entered tip text becomes the trade
            // amount of a "tips" payment.
            DialogHelper.Companion.showTipInputDialog(getContext(), false, new OnTipsResultListener() {
                @Override
                public void onResult(String tips) {
                    Intent intent = new Intent(getContext(), PayActivity.class);
                    intent.putExtra("type", "tips");
                    intent.putExtra("tradeAmount", tips);
                    intent.putExtra("orderNo", listBean.getOrderNo());
                    startActivity(intent);
                }
            });
        } else if (expressStatus.equals(OrderStatus.Status_Completed.getStatus())// 已完成
                || expressStatus.equals(OrderStatus.Status_Canceled.getStatus())// 已取消
                || expressStatus.equals(OrderStatus.Status_Refunded.getStatus())// 已退款
        ) {
            // Finished orders load their details, and getExpressOrderAppDetailSuccess then copies
            // the order. Any other status does nothing.
            mPresenter.getExpressOrderAppDetail(listBean.getOrderNo());
        }
    }

    public void refreshData() {
        // setUserVisibleHint can call this before loadData has created the binding, bean or
        // presenter, so the call returns early then.
        if (null == bindingView || null == expressOrderAppListPageBean || null == mPresenter) {
            return;
        }
        bindingView.srl.setRefreshing(true);
        // Starts again from page 1, and true tells the callback to replace the list instead of
        // appending.
        expressOrderAppListPageBean.setPageNo(1);
        mPresenter.getExpressOrderAppListPage(expressOrderAppListPageBean, true);
    }

    private void loadMoreData() {
        // Asks for the page after the last one loaded without changing pageNo, so after a failure
        // the next try asks for the same page.
        expressOrderAppListPageBean.setPageNo(pageNo + 1);
        mPresenter.getExpressOrderAppListPage(expressOrderAppListPageBean, false);
    }

    private long lastClickTime = 0;// 上次点击的时间

    private void onAdapterItemClick(ExpressOrderAppListPageRequestBean.ListBean listBean) {
        long currentTime = System.currentTimeMillis();
        // Taps within 1500 ms of the last accepted tap are dropped. With a tap accepted at 10000
        // ms, a tap at 11000 ms is ignored and one at 11600 ms opens the detail.
        if (currentTime - lastClickTime < 1500) return;
        lastClickTime = currentTime;
        MLog.e("======点击进入订单详情============");
        Intent intent = new Intent(getContext(), SameCityPlaceOrderDetailActivity.class);
        intent.putExtra("orderNo", listBean.getOrderNo());
        startActivity(intent);
    }

    private void cancelOrder(ExpressOrderAppListPageRequestBean.ListBean listBean) {
        OrderCancelHelper.Companion.cancelOrder(requireContext(), listBean, new OnCancelOrderListener() {
            @Override
            public void onCancelOrderSuccess() {
                // A successful cancel changes the order's status, so the list reloads from page 1.
                if (null != expressOrderAppListPageBean)
                    refreshData();
            }

            @Override
            public void onCancelOrderFailed(int errCode, String errorMsg, String orderNo) {

            }

            @Override
            public void onNeedToFreshDataList() {
                if (null != expressOrderAppListPageBean)
                    refreshData();
            }
        });
    }

    @Override
    public void onGetExpressOrderAppListPageSuccess(ExpressOrderAppListPageRequestBean dataBean, boolean isNeedToRefreshAll) {

        // A full refresh replaces the rows and resets pageNo; otherwise the page is appended and
        // pageNo moves up.
        if (isNeedToRefreshAll) {
            bindingView.srl.setRefreshing(false);
            historicalOrdersAdapter.setNewData(dataBean.getList());
            pageNo = 1;
        } else {// 正常添加
            // An empty page adds no rows, but pageNo still moves up.
            if (null != dataBean.getList() && 0 != dataBean.getList().size())
                historicalOrdersAdapter.addData(dataBean.getList());
            pageNo = pageNo + 1;
        }
        // Must run after pageNo is updated, because isLoadMore reads it.
        isLoadMore(dataBean);

        bindingView.totalCountTextView.setText(dataBean.getTotal() + "");

        showEmptyView();
    }

    @Override
    public void getExpressOrderAppDetailSuccess(ExpressOrderAppDetailRequestBean childDataBean) {
        if (null == childDataBean) return;

        // 再来一单逻辑
        MLog.e("=====再来一单===: " + GsonUtils.toJson(childDataBean));
        CopyOrderHelper.Companion.copy(getContext(), childDataBean, new CopyOrderListener());
    }

    @Override
    public void onGetExpressOrderAppListPageSuccessForOnGoingOrders(ExpressOrderAppListPageRequestBean dataBean, boolean isNeedToRefreshAll) {
        bindingView.srl.setRefreshing(false);
        // The in-progress list is read from the DTO list rather than getList, and pageNo is not
        // changed here.
        historicalOrdersAdapter.setNewData(dataBean.getExpressOrderDTOList());
        isLoadMore(dataBean);

        showEmptyView();

        if (null != onOrdersGetForOnGoingOrdersListener) {
            // Reports the ongoing count only when a listener was passed to the three-argument
            // constructor.
            onOrdersGetForOnGoingOrdersListener.onGet(dataBean.getOngoingCount());
        }
    }

    @Override
    public void onGetExpressOrderAppListPageFail(String msg) {
        bindingView.srl.setRefreshing(false);
        if (null != historicalOrdersAdapter) {
            historicalOrdersAdapter.loadMoreFail();
        }
        // The toast appears only when no rows are shown, so a failed later page leaves the
        // existing list as it is.
        if (null != historicalOrdersAdapter && historicalOrdersAdapter.getData().isEmpty()) {
            showToast(msg);
        }

        showEmptyView();
    }

    public void showEmptyView() {
        // With no rows, the empty view is shown and the adapter is set to null data.
        if (null != historicalOrdersAdapter && historicalOrdersAdapter.getData().isEmpty()) {
            bindingView.orderEmptyView.setVisibility(View.VISIBLE);
            bindingView.emptyItemView2.setVisibility("RECEIVED" == status ? View.VISIBLE : View.GONE);
            if (null != historicalOrdersAdapter)
                historicalOrdersAdapter.setNewData(null);

            String emptyStr = "";
            // Picks the empty text by tab. Any other status returns before setEmptyText, so the
            // view keeps whatever text it had.
            switch (status) {
                case "RECEIVED":
                    emptyStr = "暂无已完成订单，现在去下单！";
                    break;
                case "CANCELED":
                    emptyStr = "暂无已取消订单，现在去下单！";
                    break;
                case "UNDERWAY":
                    emptyStr = "暂无进行中订单，现在去下单！";
                    break;
                default:
                    return;
            }

            bindingView.orderEmptyView.setEmptyText(emptyStr);
        } else {
            bindingView.orderEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reloads each time the tab becomes visible; the guard in refreshData covers calls made
        // before the view exists.
        if (isVisibleToUser) {
            refreshData();
        }
    }

    private void isLoadMore(ExpressOrderAppListPageRequestBean dataBean) {
        // More pages remain while the total exceeds pages loaded times page size. With total 25
        // and size 10, after page 2, 25 > 20 keeps loading; after page 3, 25 > 30 is false, so
        // loading ends.
        if (dataBean.getTotal() > (pageNo * pageSize)) {
            historicalOrdersAdapter.loadMoreComplete();
        } else {
            historicalOrdersAdapter.loadMoreEnd();
        }
    }
}
