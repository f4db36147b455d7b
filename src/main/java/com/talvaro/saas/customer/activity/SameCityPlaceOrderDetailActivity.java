/*
 * Loads one same-city order by the number passed in the launching intent and shows it in a content
 * panel and a map. While the order is waiting for pickup, being picked up or in delivery, it keeps
 * polling. getData fills detailBean, its callbacks call getWorkLocation, that call's callbacks arm
 * a 3-second tick, and the tick calls getData again. detailBean is the shared state that most
 * actions read, and they return early while it is null. Map camera gestures pause the loop, and
 * buttons in the layout route to cancel, call, copy, pay or block actions according to the order
 * status.
 */
package com.talvaro.saas.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinActivity;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderQueryWorkerLocationRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.bean.OrderStatus;
import com.talvaro.saas.customer.bean.OrderTimeline;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnCommonDialogListener;
import com.talvaro.saas.customer.listener.CopyOrderListener;
import com.talvaro.saas.customer.listener.OnCancelOrderListener;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;
import com.talvaro.saas.customer.map.OnCommonMapViewListener;
import com.talvaro.saas.customer.map.SameCityPlaceOrderDetailMapView;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.order.CopyOrderHelper;
import com.talvaro.saas.customer.order.OrderCancelHelper;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.utils.Util;
import com.talvaro.saas.customer.view.SameCityPlaceOrderDetailContentView;

/**
 * 同城订单详情页
 */
public final class SameCityPlaceOrderDetailActivity extends BaseKotlinActivity {

    /**
     * Set once from the "orderNo" intent extra; getData and getWorkLocation do nothing while it is
     * null or empty, so no load or polling ever starts.
     */
    private String orderNo;

    /**
     * Message code that tags the single pending poll tick, so it can be removed and replaced
     * without touching other work posted to mHandler.
     */
    private static final int workLocationWhat = 10123;

    // 定时刷新订单详情
    private final Handler mHandler = new Handler(Looper.getMainLooper(), it -> {
        // Each tick reloads the whole detail quietly, with no loading dialog and no error toast;
        // the next tick is armed later by the location callbacks, not here.
        if (it.what == workLocationWhat) {
            getData(false);
        }
        return true;
    });

    /**
     * Latest detail from a successful getData; null until the first success, and a failed reload
     * keeps the previous value.
     */
    private ExpressOrderAppDetailRequestBean detailBean;

    @Override
    public void getIntentData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    public void initListeners() {
        ((SameCityPlaceOrderDetailMapView) findViewById(R.id.sameCityPlaceOrderDetailMapView)).setOnCommonMapViewListener(new OnCommonMapViewListener() {
            // Any camera movement drops the pending tick, so no reload runs while the map is being
            // moved.
            @Override
            public void onCameraChange() {
                stopGetWorkLocation();
            }

            @Override
            public void onCameraChangeFinish() {
                // Re-arms even when the order is no longer in progress; that tick runs one
                // getData, and getWorkLocation then returns without arming another.
                startGetWorkLocationRegularly();
            }
        });

        ((SameCityPlaceOrderDetailContentView) findViewById(R.id.sameCityPlaceOrderDetailContentView)).setOnSameCityOrderPanelViewListener(new OnSameCityOrderPanelViewListener() {
            @Override
            public void onRecharge() {
                startActivity(new Intent(getContext(), DepositAmountActivity.class));
            }

            @Override
            public void onSureToPay() {
                startToPay();
            }

            @Override
            public void onLookTimeLine() {
                if (detailBean == null) return;
                DialogHelper.Companion.showOrderTimelineTraceDialog(getContext(), OrderTimeline.Companion.getOrderTimelines(detailBean));
            }

            @Override
            public void onCourierMapLocationFresh() {
                // Manual refresh: true shows the loading dialog, makes setCourierData receive
                // false, and on failure toasts and resets the map.
                getWorkLocation(true);
            }

            @Override
            public void onFreshData() {
                // Posted through mHandler, so onDestroy's removeCallbacksAndMessages(null) also
                // drops a refresh still waiting out its 500 ms.
                mHandler.postDelayed(() -> getData(true), 500);
            }

            @Override
            public void onBlockCourier() {
                blockCourier();
            }
        });
    }

    /**
     * Replaces any pending tick with exactly one new tick 3000 ms out, so the camera callback and
     * both location callbacks never stack ticks.
     */
    void startGetWorkLocationRegularly() {
        // A request that answers after the page is gone arms nothing, so polling ends with it.
        if (isDestroyed()) return;
        mHandler.removeMessages(workLocationWhat);
        mHandler.sendEmptyMessageDelayed(workLocationWhat, 3000);
    }

    private void stopGetWorkLocation() {
        mHandler.removeMessages(workLocationWhat);
    }

    /**
     * 去支付
     */
    void startToPay() {
        if (detailBean == null) return;
        Intent intent = new Intent(getContext(), PayActivity.class);
        intent.putExtra("type", "ordersDetails");
        intent.putExtra("timeRemaining", detailBean.getTimeRemaining());

        // Camera-created orders pay getTotalPrePayFee and also carry "from" set to 1; every other
        // creation type pays getPayTotalFee.
        if (detailBean.getOrderCreationType() == OrderCreationType.CameraOrder.getType()) {
            intent.putExtra("from", 1);
            intent.putExtra("tradeAmount", detailBean.getTotalPrePayFee());
        } else {
            intent.putExtra("tradeAmount", detailBean.getPayTotalFee());
        }

        intent.putExtra("orderNo", detailBean.getOrderNo());
        startActivity(intent);
    }

    /**
     * isShowLoading true means a user-visible load with a dialog and an error toast; false is used
     * by background ticks, which fail silently.
     */
    void getData(boolean isShowLoading) {
        if (TextUtils.isEmpty(orderNo)) return;

        AppNetHelper2.Companion.getInstance().getOrderDetail(orderNo, new ResultCallback<ExpressOrderAppDetailRequestBean>() {

            @Override
            public void onStart() {
                if (isShowLoading) LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
            }

            @Override
            public void onSuccess(ExpressOrderAppDetailRequestBean data) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // Stored before the views are updated, so the panel callbacks and the location
                // check read the same detail that was just rendered.
                detailBean = data;

                ((SameCityPlaceOrderDetailContentView) findViewById(R.id.sameCityPlaceOrderDetailContentView)).setData(data);
                ((SameCityPlaceOrderDetailMapView) findViewById(R.id.sameCityPlaceOrderDetailMapView)).setData(data);

                // 获取配送员位置
                getWorkLocation(false);
            }

            @Override
            public void onFail(int code, String errorMsg, ExpressOrderAppDetailRequestBean data) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                if (isShowLoading) {
                    ToastHelper.Companion.showToastCustom(getContext(), errorMsg);
                }
                // On failure the previous detailBean is still used, so a single failed reload does
                // not end polling while the last known status was in progress.
                getWorkLocation(false);
            }
        });
    }


    /**
     * 获取配送员位置
     */
    void getWorkLocation(boolean isShowLoading) {
        // Only the three in-progress statuses have a courier to locate. For any other status, or
        // before the first detail arrives, this returns without arming a tick, and that is how
        // polling ends.
        if (detailBean == null) return;
        String expressStatus = detailBean.getExpressStatus();
        if (!(TextUtils.equals(expressStatus, OrderStatus.Status_WaitPickUp.getStatus())
                || TextUtils.equals(expressStatus, OrderStatus.Status_Picking.getStatus())
                || TextUtils.equals(expressStatus, OrderStatus.Status_Distributtion.getStatus()))) {
            return;
        }
        if (TextUtils.isEmpty(orderNo)) return;
        AppNetHelper2.Companion.getInstance().getWorkerLocation(orderNo, new ResultCallback<ExpressOrderQueryWorkerLocationRequestBean>() {

            @Override
            public void onStart() {
                if (isShowLoading) LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
            }

            @Override
            public void onSuccess(ExpressOrderQueryWorkerLocationRequestBean data) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ((SameCityPlaceOrderDetailMapView) findViewById(R.id.sameCityPlaceOrderDetailMapView)).setCourierData(data, !isShowLoading);

                // Success and failure both re-arm, so location errors alone never stop the loop.
                startGetWorkLocationRegularly();
            }

            @Override
            public void onFail(int code, String errorMsg, ExpressOrderQueryWorkerLocationRequestBean data) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // Background failures keep the current courier marker silently; only a manual
                // refresh shows the error and resets the map.
                if (isShowLoading) {
                    ToastHelper.Companion.showToastCustom(getContext(), errorMsg);
                    ((SameCityPlaceOrderDetailMapView) findViewById(R.id.sameCityPlaceOrderDetailMapView)).reset();
                }
                startGetWorkLocationRegularly();
            }
        });
    }

    void blockCourier() {
        if (detailBean == null) return;
        // The block flag works as a toggle. An already blocked courier is unblocked at once
        // without confirmation, while blocking asks first. Either success reloads with the dialog
        // so the panel shows the new flag.
        if (detailBean.getBlockWorker()) {
            AppNetHelper2.Companion.getInstance().cancelBlockWorker(detailBean.getExpressWorkerId(), new ResultCallback<String>() {
                @Override
                public void onStart() {
                    LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
                }

                @Override
                public void onSuccess(String data) {
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    getData(true);
                }

                @Override
                public void onFail(int code, String errorMsg, String data) {
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    ToastHelper.Companion.showToastCustom(getContext(), errorMsg);
                }
            });
        } else {
            DialogHelper.Companion.showCommonTitlePatternDialog(getContext(), "是否拉黑配送员？", "拉黑后，该配送员以后将不会为您提供任何服务。", "取消", "确认",
                    new OnCommonDialogListener() {
                        @Override
                        public void onRightBtnClick() {
                            // Uses the courier id from detailBean as it is when the confirm button
                            // is tapped.
                            AppNetHelper2.Companion.getInstance().blockWorker(detailBean.getExpressWorkerId(), new ResultCallback<String>() {
                                @Override
                                public void onStart() {
                                    LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
                                }

                                @Override
                                public void onSuccess(String data) {
                                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                                    getData(true);
                                }

                                @Override
                                public void onFail(int code, String errorMsg, String data) {
                                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                                    ToastHelper.Companion.showToastCustom(getContext(), errorMsg);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * A single button whose action follows the status. Waiting-pay and waiting-take cancel; the
     * three in-progress statuses call the courier. Any other status copies, including a null or
     * unrecognised one.
     */
    public void onCancelAndContactAndCopyOrderClick(View v) {
        if (detailBean == null) return;
        String expressStatus = detailBean.getExpressStatus();
        if (TextUtils.equals(expressStatus, OrderStatus.Status_WaitPay.getStatus())
                || TextUtils.equals(expressStatus, OrderStatus.Status_WaitTake.getStatus())) {
            // 待支付、待接单
            cancelOrder();
        } else if (TextUtils.equals(expressStatus, OrderStatus.Status_WaitPickUp.getStatus())
                || TextUtils.equals(expressStatus, OrderStatus.Status_Picking.getStatus())
                || TextUtils.equals(expressStatus, OrderStatus.Status_Distributtion.getStatus())) {
            // 待取货、取货中、配送中
            contactCourier();
        } else {
            // 其他
            copyOrder();
        }
    }

    private void cancelOrder() {
        // Both outcomes reload with the loading dialog so the panel shows the status after
        // cancelling.
        OrderCancelHelper.Companion.cancelOrder(getContext(), detailBean, new OnCancelOrderListener() {
            @Override
            public void onCancelOrderSuccess() {
                getData(true);
            }

            @Override
            public void onNeedToFreshDataList() {
                getData(true);
            }
        });
    }

    private void contactCourier() {
        if (detailBean == null) return;
        String expressWorkerPhone = detailBean.getExpressWorkerPhone();
        if (TextUtils.isEmpty(expressWorkerPhone)) {
            ToastHelper.Companion.showToastCustom(getContext(), "配送员联系方式不存在");
            return;
        }
        // Reached only with a non-empty phone; an empty one stops at the toast above.
        Util.callPhone(getContext(), expressWorkerPhone);
    }

    private void copyOrder() {
        CopyOrderHelper.Companion.copy(getContext(), detailBean, new CopyOrderListener() {
            @Override
            public void onSuccess() {
                // A successful copy closes this page.
                finish();
            }
        });
    }

    /**
     * Goes straight to cancel without the status check that onCancelAndContactAndCopyOrderClick
     * applies.
     */
    public void onCancelOrderFromThirdPlatform(View v) {
        cancelOrder();
    }

    /**
     * Goes straight to contacting the courier without a status check; the empty-phone toast still
     * applies.
     */
    public void onContactDriverFromThirdPlatform(View v) {
        contactCourier();
    }

    /**
     * 在线客服
     */
    public void onContactCustomerServiceClick(View v) {
        // Before any detail has loaded, customer service is the only option.
        if (detailBean == null) {
            // 打开在线客服界面
            startActivity(new Intent(getContext(), ContactBusinessesManagerActivity.class));
            return;
        }
        String expressStatus = detailBean.getExpressStatus();
        String expressWorkerPhone = detailBean.getExpressWorkerPhone();
        // Only a completed order with a non-empty courier phone calls the courier; every other
        // combination opens customer service.
        if (TextUtils.equals(expressStatus, OrderStatus.Status_Completed.getStatus())
                && !TextUtils.isEmpty(expressWorkerPhone)) {
            // 电话联系配送员
            Util.callPhone(getContext(), expressWorkerPhone);
        } else {
            // 打开在线客服界面
            startActivity(new Intent(getContext(), ContactBusinessesManagerActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same_city_place_order_detail);

        initActivities();

        ((SameCityPlaceOrderDetailMapView) findViewById(R.id.sameCityPlaceOrderDetailMapView)).onCreate(savedInstanceState);
        // The first load shows the dialog, and its callbacks start the polling chain through
        // getWorkLocation.
        getData(true);
    }

    @Override
    public void onDestroy() {
        ((SameCityPlaceOrderDetailMapView) findViewById(R.id.sameCityPlaceOrderDetailMapView)).onDestroy();
        // Removes the pending tick and a posted refresh, so no further getData runs after the
        // Activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        // The map and the handler are both released before super.onDestroy.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The map view is given each lifecycle event this Activity receives: create with saved
        // state, resume, pause, destroy and save state.
        super.onPause();
        ((SameCityPlaceOrderDetailMapView) findViewById(R.id.sameCityPlaceOrderDetailMapView)).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SameCityPlaceOrderDetailMapView) findViewById(R.id.sameCityPlaceOrderDetailMapView)).onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The map writes its own state into the same bundle after super has saved the view
        // hierarchy.
        super.onSaveInstanceState(outState);
        ((SameCityPlaceOrderDetailMapView) findViewById(R.id.sameCityPlaceOrderDetailMapView)).onSaveInstanceState(outState);
    }
}
