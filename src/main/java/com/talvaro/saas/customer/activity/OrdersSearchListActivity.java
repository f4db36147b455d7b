/*
 * Searches the user's orders by keyword and lists them with pull-to-refresh and endless paging,
 * handing requests to OrdersSearchListPresenter, which answers through the IOrdersSearchListView
 * callbacks. One request bean is reused for every call: refreshData sets page 1 and the trimmed
 * search key, and loadMoreData asks for the page after pageNo. The success callback either
 * replaces or appends adapter data, then decides whether more pages exist. Adapter events lead to
 * paying, tipping, re-ordering, cancelling or opening an order's detail, and a cancel outcome or
 * an item's timer ending reloads the first page.
 */
package com.talvaro.saas.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.adapter.HistoricalOrdersSameCityAdapter;
import com.talvaro.saas.customer.adapter.OnHistoricalOrdersSameCityAdapterListener;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.bean.OrderStatus;
import com.talvaro.saas.customer.databinding.ActivityOrdersSearchListBinding;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.iview.IOrdersSearchListView;
import com.talvaro.saas.customer.listener.CopyOrderListener;
import com.talvaro.saas.customer.listener.OnCancelOrderListener;
import com.talvaro.saas.customer.order.CopyOrderHelper;
import com.talvaro.saas.customer.order.OrderCancelHelper;
import com.talvaro.saas.customer.order.view.OnTipsResultListener;
import com.talvaro.saas.customer.presenter.OrdersSearchListPresenter;
import com.talvaro.saas.customer.utils.GsonUtils;
import com.talvaro.saas.customer.utils.KeyWordSoftInputManagerUtils;
import com.talvaro.saas.customer.utils.MLog;
import com.talvaro.saas.customer.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class OrdersSearchListActivity extends ProductBaseActivity<ActivityOrdersSearchListBinding> implements IOrdersSearchListView {

    private OrdersSearchListPresenter mPresenter;
    /**
     * Shared request object; its search key changes only in refreshData, so load-more and
     * post-cancel reloads keep the last submitted keyword even if the text box was edited since.
     */
    private ExpressOrderAppListPageBean expressOrderAppListPageBean;
    /**
     * Last page successfully shown; set to 1 on a non-empty refresh and incremented after each
     * load-more response, never on failure.
     */
    private int pageNo = 1;
    /**
     * Used both as the request page size and in isLoadMore's total check, so the two stay
     * consistent.
     */
    private int pageSize = 10;
    private HistoricalOrdersSameCityAdapter historicalOrdersAdapter;
    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Timestamp of the last accepted item click; starting at 0 lets the first click through.
     */
    private long lastClickTime = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_search_list;
    }



    @Override
    public void loadData() {
        super.loadData();
        // Give the search box focus as soon as the screen is set up.
        bindingView.editText.setFocusable(true);
        bindingView.editText.setFocusableInTouchMode(true);
        bindingView.editText.requestFocus();

        mPresenter = new OrdersSearchListPresenter(this, this);

        expressOrderAppListPageBean = new ExpressOrderAppListPageBean();
        expressOrderAppListPageBean.setPageNo(1);
        expressOrderAppListPageBean.setPageSize(pageSize);

        bindingView.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // The adapter starts empty; rows arrive only through a refresh with a keyword.
        List<ExpressOrderAppListPageRequestBean.ListBean> datas = new ArrayList<>();
        historicalOrdersAdapter = new HistoricalOrdersSameCityAdapter(this, datas);

        bindingView.rec.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        bindingView.rec.setAdapter(historicalOrdersAdapter);
        //无限滚动
        historicalOrdersAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //开始加载下一页
                loadMoreData();
            }
        }, bindingView.rec);

        bindingView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                if (s.length() == 0) {
                    bindingView.ivClose.setVisibility(View.GONE);
                } else {
                    bindingView.ivClose.setVisibility(View.VISIBLE);
                }
            }
        });

        historicalOrdersAdapter.setOnHistoricalOrdersSameCityAdapterListener(new OnHistoricalOrdersSameCityAdapterListener<ExpressOrderAppListPageRequestBean.ListBean>() {
            // An item's countdown ending triggers a first-page reload 200 ms later on the main
            // thread, through refreshData, so it is skipped when the search box is empty.
            @Override
            public void onTimerEnd(ExpressOrderAppListPageRequestBean.ListBean listBean, int pos) {
                //刷新数据
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 200);
            }

            @Override
            public void onPayBtnClick(ExpressOrderAppListPageRequestBean.ListBean listBean, int pos) {
                onPayBtnClicked(listBean);
            }

            @Override
            public void onCancel(ExpressOrderAppListPageRequestBean.ListBean listBean, int pos) {
                cancelOrder(listBean);
            }

            @Override
            public void onItemClick(ExpressOrderAppListPageRequestBean.ListBean listBean, int pos) {
                onAdapterItemClick(listBean);
            }
        });
    }



    public void onOrderSearchCloseClick(View view) {
        // Clearing the text also fires afterTextChanged, which hides the icon as well; the list
        // keeps its current rows.
        bindingView.editText.setText("");
        bindingView.ivClose.setVisibility(View.GONE);
    }

    public void onListSearchClick(View view) {
        // Whitespace-only input counts as empty, matching the trimmed check in refreshData.
        if (bindingView.editText.getText().toString().trim().length() == 0) {
            showToast("请输入关键字");
            return;
        }
        refreshData();
        KeyWordSoftInputManagerUtils.hideInput(this);
    }

    /**
     * Reloads page 1 only when the presenter, the request bean and a non-blank keyword are all
     * present; otherwise it just stops the refresh spinner, so a pull on an empty search box ends
     * at once.
     */
    final void refreshData() {
        if (bindingView != null) {
            if (expressOrderAppListPageBean != null && mPresenter != null && bindingView.editText.getText().toString().trim().length() != 0) {
                bindingView.srl.setRefreshing(true);
                // Only the request page is reset here; pageNo is set back to 1 when the refresh
                // succeeds.
                expressOrderAppListPageBean.setPageNo(1);
                expressOrderAppListPageBean.setSearchKey(bindingView.editText.getText().toString().trim());
                mPresenter.getExpressOrderAppListPage(expressOrderAppListPageBean, true);
            } else {
                if (bindingView != null)
                    bindingView.srl.setRefreshing(false);
            }
        }
    }

    private void loadMoreData() {
        // Requests the page after the last shown one without touching pageNo, so a failed load
        // asks for the same page again; for example, pageNo 2 requests page 3, and only success
        // moves pageNo to 3.
        expressOrderAppListPageBean.setPageNo(pageNo + 1);
        mPresenter.getExpressOrderAppListPage(expressOrderAppListPageBean, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen re-runs the current search, for example after coming back from
        // payment or an order detail.
        refreshData();
    }

    @Override
    public void onGetExpressOrderAppListPageFail(String responseCodeFail) {
        bindingView.srl.setRefreshing(false);
        // Refresh and load-more failures share this callback, so both the spinner and the
        // load-more footer are reset.
        historicalOrdersAdapter.loadMoreFail();
        ToastHelper.Companion.showToastCustom(mContext, responseCodeFail);
    }

    @Override
    public void onGetExpressOrderAppListPageSuccess(ExpressOrderAppListPageRequestBean data, boolean refresh) {
        if (refresh) {
            bindingView.srl.setRefreshing(false);
            // An empty first page clears the list and shows the empty view, returning before
            // isLoadMore and keyboard hiding; pageNo is left as it was.
            if (data.getList() == null || data.getList().size() == 0) {
                bindingView.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                if (historicalOrdersAdapter != null) {
                    historicalOrdersAdapter.setNewData(null);
                }
                bindingView.layoutEmpty.tvDescribe.setText("暂无订单，现在去下单！");
                return;
            } else {
                bindingView.layoutEmpty.getRoot().setVisibility(View.GONE);
                historicalOrdersAdapter.setNewData(data.getList());
                pageNo = 1;
            }
        } else {
            // Load-more appends only non-empty results, yet pageNo still advances so the page
            // count matches what was requested.
            if (data.getList() != null && data.getList().size() != 0) {
                historicalOrdersAdapter.addData(data.getList());
            }
            pageNo++;
        }

        isLoadMore(data);
        KeyWordSoftInputManagerUtils.hideInput(this);
    }

    private void isLoadMore(ExpressOrderAppListPageRequestBean data) {
        // More pages exist while the total exceeds the rows covered so far: with total 25 and
        // pageSize 10, pageNo 2 gives 25 > 20 and keeps loading, while pageNo 3 gives 25 > 30,
        // which is false, and ends.
        if (data.getTotal() > pageNo * pageSize) {
            //能够自动加载
            historicalOrdersAdapter.loadMoreComplete();
        } else {
            //没有更多数据了
            historicalOrdersAdapter.loadMoreEnd();
        }
    }


    /**
     * Acts by status: an unpaid order opens PayActivity, an order in progress asks for a tip and
     * pays it, and a completed, cancelled or refunded order fetches its detail to re-order,
     * answered in getExpressOrderAppDetailSuccess; any other status does nothing.
     */
    final void onPayBtnClicked(ExpressOrderAppListPageRequestBean.ListBean listBean) {
        String expressStatus = listBean.getExpressStatus();
        if (expressStatus.equals(OrderStatus.Status_WaitPay.getStatus())) {
            int orderCreationType = listBean.getOrderCreationType();
            //去支付
            Intent intent = new Intent(mContext, PayActivity.class);
            intent.putExtra("type", "orders");
            intent.putExtra("timeRemaining", listBean.getTimeRemaining());
            intent.putExtra("orderNo", listBean.getOrderNo());
            // Camera orders pay the pre-pay total and carry from=1; other orders pay the full pay
            // total.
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
                || expressStatus.equals(OrderStatus.Status_Distributtion.getStatus())) {
            //去输入小费金额
            DialogHelper.Companion.showTipInputDialog(mContext, false, new OnTipsResultListener() {
                @Override
                public void onResult(String tipPrice) {
                    // The tip dialog's string is passed on unchanged as the trade amount, with
                    // type tips instead of orders.
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("type", "tips");
                    intent.putExtra("tradeAmount", tipPrice);
                    intent.putExtra("orderNo", listBean.getOrderNo());
                    startActivity(intent);
                }
            });
        } else if (expressStatus.equals(OrderStatus.Status_Completed.getStatus())
                || expressStatus.equals(OrderStatus.Status_Canceled.getStatus())
                || expressStatus.equals(OrderStatus.Status_Refunded.getStatus())
        ) {
            //再来一单
            mPresenter.getExpressOrderAppDetail(listBean.getOrderNo());
        }
    }


    @Override
    public void getExpressOrderAppDetailSuccess(ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean) {
        // A null detail ends here without copying or leaving the screen.
        if (expressOrderAppDetailRequestBean == null) {
            return;
        }
        MLog.e("=====再来一单===: " + GsonUtils.GsonString(expressOrderAppDetailRequestBean));
        // Leaving only after the copy reports success keeps this screen open if copying does not
        // complete.
        CopyOrderHelper.Companion.copy(mContext, expressOrderAppDetailRequestBean, new CopyOrderListener() {
            @Override
            public void onSuccess() {
                // Hide the soft keyboard before leaving
                View view = getWindow().peekDecorView();
                if (view != null) {
                    // The keyboard is hidden using the decor view's window token before finish,
                    // and this step is skipped if the window has no decor view yet.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                finish();
            }
        });
    }

    /**
     * Every cancel outcome, whether success, a refresh request or failure, reloads page 1 with the
     * stored search key; these reloads do not show the spinner or check the text box as
     * refreshData does.
     */
    final void cancelOrder(ExpressOrderAppListPageRequestBean.ListBean listBean) {
        OrderCancelHelper.Companion.cancelOrder(mContext, listBean, new OnCancelOrderListener() {
            @Override
            public void onCancelOrderSuccess() {
                if (expressOrderAppListPageBean != null) {
                    expressOrderAppListPageBean.setPageNo(1);
                    mPresenter.getExpressOrderAppListPage(expressOrderAppListPageBean, true);
                }
            }

            @Override
            public void onNeedToFreshDataList() {
                if (expressOrderAppListPageBean != null) {
                    expressOrderAppListPageBean.setPageNo(1);
                    mPresenter.getExpressOrderAppListPage(expressOrderAppListPageBean, true);
                }
            }

            @Override
            public void onCancelOrderFailed(int code, String message,String orderNo) {
                if (expressOrderAppListPageBean != null) {
                    expressOrderAppListPageBean.setPageNo(1);
                    mPresenter.getExpressOrderAppListPage(expressOrderAppListPageBean, true);
                }
            }

        });
    }

    public void onGotoAddOrderClick(View view) {
        goTo(MainActivity.class);
    }

    final void onAdapterItemClick(ExpressOrderAppListPageRequestBean.ListBean listBean) {
        // Clicks less than 1500 ms after the last accepted one are dropped without updating
        // lastClickTime: after a click accepted at 10000, a click at 11000 is ignored and one at
        // 11600 opens the detail.
        long nowClickTime = System.currentTimeMillis();
        long clickTime = nowClickTime - lastClickTime;
        if (clickTime < 1500) {
            return;
        }
        lastClickTime = nowClickTime;
        MLog.e("======点击进入订单详情============");
        Intent intent = new Intent(mContext, SameCityPlaceOrderDetailActivity.class);
        intent.putExtra("orderNo", listBean.getOrderNo());
        startActivity(intent);
    }
}
