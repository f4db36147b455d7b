/*
 * Shows a paged list of orders filtered to status WAIT_PAY and source special 2, and lets the user
 * cancel, send, open, or price-check each one. One request bean is kept for the whole screen and
 * holds the page number between calls, so pull-to-refresh, load-more and the silent timer refresh
 * all share it. The timer is built on a main-thread Handler that re-posts itself every 5 seconds.
 * It is paused while a finger is down, when the screen pauses, and when the window loses focus,
 * and it restarts on finger-up, resume or focus regain.
 */
package com.talvaro.saas.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.adapter.OnThirdPlatformAutoOrderItemAdapterClickListener;
import com.talvaro.saas.customer.adapter.ThirdPlatformAutoOrderItemAdapter;
import com.talvaro.saas.customer.base.BaseKotlinActivity;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.base.OnCommonTitleViewListener;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;
import com.talvaro.saas.customer.bean.OrderCancelBean;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnCommonDialogListener;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.umeng.UMHelper;
import com.talvaro.saas.customer.utils.DeviceInfoHelper;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.view.BaseEmptyView;
import com.talvaro.saas.customer.view.BaseFooterView;

import java.util.ArrayList;

/**
 * 一键发单
 */
public final class ThirdPlatformAutoOrderActivity extends BaseKotlinActivity {
    /**
     * Message code for timer posts; removeMessages cancels by this code, so only timer messages
     * are cleared.
     */
    private final int timerWhats = 2021;
    /**
     * Delay in milliseconds between silent refreshes: 5 * 1000 = 5000.
     */
    private final long timerInterval = 5 * 1000L;//刷新数据定时器 5秒

    ThirdPlatformAutoOrderItemAdapter adapter;
    /**
     * Backing list handed to the adapter when it is built in initViews.
     */
    private final ArrayList<ExpressOrderAppListPageRequestBean.ListBean> list = new ArrayList<>();

    /**
     * Reused for every list request, so pageNo survives between getData calls and load-more can
     * step it forward or back.
     */
    private final ExpressOrderAppListPageBean expressOrderAppListPageBean = new ExpressOrderAppListPageBean();

    // 定时消息到达时重新计时，并静默刷新列表
    private final Handler mHandler = new Handler(Looper.getMainLooper(), (Message it) -> {
        // Other message codes are consumed without action, since the callback returns true either
        // way.
        if (it.what == timerWhats) {
            // Rescheduling before fetching keeps the 5 s cycle going whether or not the request
            // succeeds. The silent fetch resets to page 1, so any extra pages loaded are replaced
            // by the first page.
            startTimer();
            getData(true, true);
        }
        return true;
    });

    private void addEmptyView() {
        BaseEmptyView view = new BaseEmptyView(getContext());
        view.setEmptyIcon(R.mipmap.saas_icon_empty_order_list);
        view.setEmptyText("暂无订单！");
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Height is the screen height in pixels minus what dip2px returns for 44. For example,
        // 1920 px minus 132 gives 1788 px.
        view.getLayoutParams().height = getContext().getResources().getDisplayMetrics().heightPixels - DeviceInfoHelper.dip2px(getContext(), 44);
        if (adapter != null) adapter.setEmptyView(view);
        // The footer view is added once, when the empty view is set up.
        if (adapter != null) adapter.addFooterView(new BaseFooterView(getContext()));
    }

    //取消订单
    private void cancelOrder(final ExpressOrderAppListPageRequestBean.ListBean bean, final int position) {
        // Only the right button ("是") starts the cancel request; the left one just closes the
        // dialog.
        DialogHelper.Companion.showThirdPlatformOrderOperateDialog(this, "是否取消发单？", "否", "是", new OnCommonDialogListener() {
            @Override
            public void onRightBtnClick() {
                AppNetHelper2.Companion.getInstance().expressOrderCancel(bean.getOrderNo(), new ResultCallback<OrderCancelBean>() {
                    @Override
                    public void onStart() {
                        LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
                    }

                    @Override
                    public void onSuccess(OrderCancelBean bean) {
                        LoadingDialogHelper.Companion.getInstance().hideLoading();
                        ToastHelper.Companion.showToastCustom(getContext(), "取消成功");
                        // After cancelling, page 1 is reloaded with the loading dialog shown, so
                        // the cancelled order drops off the list.
                        getData(true, false);
                    }

                    @Override
                    public void onFail(String e) {
                        LoadingDialogHelper.Companion.getInstance().hideLoading();
                        ToastHelper.Companion.showToastCustom(getContext(), e.isEmpty() ? "取消失败" : e);
                    }
                });
            }
        });
    }

    /**
     * Decides whether more pages exist by comparing the server total with the rows requested so
     * far (pageNo * pageSize). With total 250 and size 100, page 2 gives 250 > 200, so loading
     * stays open; page 3 gives 250 > 300, false, so loading is ended.
     */
    void isLoadMore(ExpressOrderAppListPageRequestBean bean) {
        int total = bean.getTotal();
        int pageNo = expressOrderAppListPageBean.getPageNo();
        int pageSize = expressOrderAppListPageBean.getPageSize();
        if (total > pageNo * pageSize) {
            if (adapter != null) adapter.loadMoreComplete();
        } else {
            if (adapter != null) adapter.loadMoreEnd();
        }

    }

    private void sendOrder(ExpressOrderAppListPageRequestBean.ListBean bean, int position) {
        // Sends the order by its order number; success reloads page 1 so the list reflects the new
        // state.
        AppNetHelper2.Companion.getInstance().starOrderPrePaid(bean.getOrderNo(), new ResultCallback<Object>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
            }

            @Override
            public void onSuccess(Object o) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(getContext(), "发单成功");
                getData(true, false);
            }

            @Override
            public void onFail(int status, String errorMsg, Object o) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // Status 2403 gets a dialog whose right button opens DepositAmountActivity. Any
                // other status shows the server message, or "发单失败" when it is empty.
                if (status == 2403) {
                    DialogHelper.Companion.showThirdPlatformOrderOperateDialog(getContext(), "您的余额不足，无法发单！", "取消", "去充值", new OnCommonDialogListener() {
                        @Override
                        public void onRightBtnClick() {
                            Intent intent = new Intent(getContext(), DepositAmountActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    ToastHelper.Companion.showToastCustom(getContext(), errorMsg.isEmpty() ? "发单失败" : errorMsg);
                }
            }
        });
    }

    private void toSeePriceDetail(ExpressOrderAppListPageRequestBean.ListBean bean, int position) {
        // Fetches the price breakdown for one order and shows it in a dialog, passing mode 1.
        AppNetHelper2.Companion.getInstance().queryStarOrderCalculatePrice(bean.getOrderNo(), new ResultCallback<ExpressOrderAppDetailRequestBean>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
            }

            @Override
            public void onSuccess(ExpressOrderAppDetailRequestBean bean) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // A null result only closes the loading dialog; no price dialog appears.
                if (bean == null) return;
                DialogHelper.Companion.showTotalPriceDetailDialog(getContext(), bean, 1);
            }

            @Override
            public void onFail(String e) {
                ToastHelper.Companion.showToastCustom(getContext(), e.isEmpty() ? "查看价格明细失败" : e);
                LoadingDialogHelper.Companion.getInstance().hideLoading();
            }
        });
    }

    /**
     * isRefresh picks page 1 or the next page; isAutoFresh only hides the loading dialog. The
     * fixed filters and page size are written again on every call.
     */
    void getData(final boolean isRefresh, final boolean isAutoFresh) {
        expressOrderAppListPageBean.setExpressStatus("WAIT_PAY");
        if (isRefresh) {
            expressOrderAppListPageBean.setPageNo(1);
        } else {
            // Load-more steps the stored page forward, e.g. from 1 to 2, before the request is
            // sent.
            expressOrderAppListPageBean.setPageNo(expressOrderAppListPageBean.getPageNo() + 1);
        }
        expressOrderAppListPageBean.setPageSize(100);
        expressOrderAppListPageBean.setSourceOrderSpecial(2);
        AppNetHelper2.Companion.getInstance().getExpressOrderAppListPage(expressOrderAppListPageBean, new ResultCallback<ExpressOrderAppListPageRequestBean>() {
            @Override
            public void onStart() {
                // Silent timer refreshes skip the loading dialog so it doesn't flash every 5
                // seconds. hideLoading is still called in the callbacks.
                if (!isAutoFresh) {
                    LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
                }
            }

            @Override
            public void onSuccess(ExpressOrderAppListPageRequestBean bean) {
                // The pull-to-refresh spinner is stopped whatever triggered the load.
                SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
                swipeRefreshLayout.setRefreshing(false);
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // A null body leaves the list and load-more state as they were.
                if (bean == null) return;
                if (isRefresh) {
                    if (adapter != null) adapter.setNewData(bean.getList());
                } else {
                    if (adapter != null) adapter.addData(bean.getList());
                }
                // Load-more state is updated after both a replace and an append.
                isLoadMore(bean);
            }

            @Override
            public void onFail(String e) {
                SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
                swipeRefreshLayout.setRefreshing(false);
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // Only a failed load-more steps the page back, so the next attempt asks for the
                // same page: 2 fails, goes back to 1, and the retry asks for 2 again. A failed
                // refresh leaves pageNo at 1.
                if (!isRefresh) {
                    expressOrderAppListPageBean.setPageNo(expressOrderAppListPageBean.getPageNo() - 1);
                    if (adapter != null) adapter.loadMoreFail();
                }
                // Unlike the other failure toasts, this one has no fallback text.
                ToastHelper.Companion.showToastCustom(getContext(), e);
            }
        });
    }

    //定时器启动
    private void startTimer() {
        //用消息队列来做定时器 开始5秒倒计时
        mHandler.removeMessages(timerWhats);
        // Clearing before posting keeps at most one pending timer message. Repeated calls from
        // touch, resume and focus restart the 5 s countdown instead of stacking it.
        mHandler.sendEmptyMessageDelayed(timerWhats, timerInterval);
    }

    //定时器关闭
    private void stopTimer() {
        mHandler.removeMessages(timerWhats);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // getAction is compared whole, so down, move, cancel and multi-touch pointer events all
        // stop the timer. The list is not refreshed under a finger, and a full 5 s starts again on
        // release.
        if (action == MotionEvent.ACTION_UP) {
            startTimer();
        } else {
            stopTimer();
        }
        // The event still goes to the views, so list scrolling and clicks work as usual.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_platform_auto_order);
        initActivities();
        // The first load shows the loading dialog. The timer is not started here but in onResume,
        // which follows onCreate.
        getData(true, false);
        UMHelper.Companion.umEventForThirdPlatformAutoOrder(this);
    }

    @Override
    public void initTitle() {
        ((CommonTitleView) findViewById(R.id.commonTitleView)).setTitle("一键发单");
        ((CommonTitleView) findViewById(R.id.commonTitleView)).setRightBtnText("设置");
        ((CommonTitleView) findViewById(R.id.commonTitleView)).setOnCommonTitleViewListener(new OnCommonTitleViewListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }

            @Override
            public void onRightBtnClick() {
                startActivity(new Intent(getContext(), ThirdPlatformAutoOrderSettingActivity.class));
            }
        });
    }

    @Override
    public void initViews() {
        // The adapter must exist before addEmptyView and the listener setup below, which both act
        // on it.
        adapter = new ThirdPlatformAutoOrderItemAdapter(getContext(), list);
        ((RecyclerView) findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);
        addEmptyView();
        //item 点击
        if (adapter != null) {
            adapter.setOnThirdPlatformAutoOrderItemAdapterClickListener(new OnThirdPlatformAutoOrderItemAdapterClickListener() {
                @Override
                public void onItemClick(ExpressOrderAppListPageRequestBean.ListBean it, int position) {
                    Intent intent = new Intent(getContext(), SameCityPlaceOrderDetailActivity.class);
                    // The detail screen receives the order number under the key "orderNo".
                    intent.putExtra("orderNo", it.getOrderNo());
                    Context context1 = getContext();
                    if (context1 != null) context1.startActivity(intent);
                }

                @Override
                public void onDetailPriceClick(ExpressOrderAppListPageRequestBean.ListBean it, int position) {
                    //查看价格明细
                    toSeePriceDetail(it, position);
                }

                @Override
                public void onCancelOrderBtnClick(ExpressOrderAppListPageRequestBean.ListBean it, int position) {
                    //取消订单
                    cancelOrder(it, position);
                }

                @Override
                public void onSendOrderBtnClick(ExpressOrderAppListPageRequestBean.ListBean it, int position) {
                    //立即发单
                    sendOrder(it, position);
                }
            });
        }
        // 加载更多
        if (adapter != null)
            adapter.setOnLoadMoreListener(() -> {
                ILog.Companion.e("====================================底部上滑时刷新");
                // Load-more requests the next page, with the loading dialog shown.
                getData(false, false);
            }, (RecyclerView) findViewById(R.id.recyclerView));
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(() -> {
            ILog.Companion.e("====================================刷新.刷新");
            // Pull-to-refresh reloads page 1, replacing the list.
            getData(true, false);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts the periodic refresh.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping on pause keeps the list from refreshing while the screen is not in the
        // foreground.
        stopTimer();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus, as when a dialog window takes it, stops the timer, so the list is not
        // refreshed while a cancel or send dialog is up.
        if (hasFocus) startTimer();
        else stopTimer();
    }
}
