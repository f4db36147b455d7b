/*
 * Shows the status header of a same-city order detail: a status title, a tip line, a payment
 * countdown with a pay button, a block-courier switch and a button group. setData reads the
 * order's express status and from it sets every text, colour and visibility. In the wait-pay state
 * with positive remaining time it starts a single countdown timer. When the timer finishes it
 * clears itself and asks the listener to refresh, so a later setData can start a new one. Clicks
 * are forwarded to the listener, and detaching cancels any running timer.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.OrderStatus;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;
import com.talvaro.saas.customer.utils.CountDownTimerSameCityOrderUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * desc ： 城配 - 订单详情 - 状态栏
 */
public final class SameCityPlaceOrderDetailStatusView extends BaseKotlinRelativeLayout {

    /**
     * Created on a setData with a pay-pending status and positive remaining time when none is
     * running. Cleared when the countdown finishes or the view is detached.
     */
    private CountDownTimerSameCityOrderUtils countDownTimerSameCityOrderUtils;
    /**
     * May stay null; every click handler and the timer callback check it before calling.
     */
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;
    /**
     * Maps a layout id to the View found for it; only successful lookups are stored.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public SameCityPlaceOrderDetailStatusView(Context context) {
        super(context);
        init();
    }

    public SameCityPlaceOrderDetailStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * After clearing, the next lookup for each id goes back to findViewById.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    // 按 id 缓存已查找到的 View
    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        // A missing id is not cached, so each later call for it searches again.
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
        return R.layout.same_city_place_order_detail_status_view;
    }

    @Override
    public void initListeners() {
        ((TextView) _$_findCachedViewById(R.id.statusTextView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSameCityOrderPanelViewListener != null) {
                    onSameCityOrderPanelViewListener.onLookTimeLine();
                }
            }
        });

        _$_findCachedViewById(R.id.blockWorkBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSameCityOrderPanelViewListener != null) {
                    onSameCityOrderPanelViewListener.onBlockCourier();
                }
            }
        });

        ((CommonNewBtnView) _$_findCachedViewById(R.id.payBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSameCityOrderPanelViewListener != null) {
                    onSameCityOrderPanelViewListener.onSureToPay();
                }
            }
        });

    }

    /**
     * Returns the title for a status and, as a side effect, writes the matching tip into
     * statusTipTextView. Wait-pay leaves the tip untouched because setData hides it in that state.
     * Any status matching none of the checks falls through to the wait-take title with the pick-up
     * tip.
     */
    private String getStatusText(String status) {
        /**
         * 判断当前状态
         */
        if (Objects.equals(status, OrderStatus.Status_WaitPay.getStatus())) {
            return OrderStatus.Status_WaitPay.getText();
        }

        if (Objects.equals(status, OrderStatus.Status_WaitTake.getStatus())) {
            ((TextView) _$_findCachedViewById(R.id.statusTipTextView)).setText("等待配送员接单，如有任何疑问，请联系客服。");
            return OrderStatus.Status_WaitTake.getText();
        }

        if (Objects.equals(status, OrderStatus.Status_WaitPickUp.getStatus())) {
            ((TextView) _$_findCachedViewById(R.id.statusTipTextView)).setText("等待配送员取件，如有任何疑问，请联系客服。");
            return OrderStatus.Status_WaitPickUp.getText();
        }

        if (Objects.equals(status, OrderStatus.Status_Picking.getStatus())) {
            ((TextView) _$_findCachedViewById(R.id.statusTipTextView)).setText("等待配送员取件，如有任何疑问，请联系客服。");
            return OrderStatus.Status_Picking.getText();
        }

        if (Objects.equals(status, OrderStatus.Status_Distributtion.getStatus())) {
            ((TextView) _$_findCachedViewById(R.id.statusTipTextView)).setText("配送员正积极配送中，如有任何疑问，请联系客服。");
            return OrderStatus.Status_Distributtion.getText();
        }

        if (Objects.equals(status, OrderStatus.Status_Completed.getStatus())) {
            ((TextView) _$_findCachedViewById(R.id.statusTipTextView)).setText("如需帮助，请联系客服。");
            return OrderStatus.Status_Completed.getText();
        }

        if (Objects.equals(status, OrderStatus.Status_Canceled.getStatus())) {
            ((TextView) _$_findCachedViewById(R.id.statusTipTextView)).setText("如需帮助，请联系客服。");
            return OrderStatus.Status_Canceled.getText();
        }

        if (Objects.equals(status, OrderStatus.Status_Refunded.getStatus())) {
            ((TextView) _$_findCachedViewById(R.id.statusTipTextView)).setText("如需帮助，请联系客服。");
            return OrderStatus.Status_Refunded.getText();
        }

        ((TextView) _$_findCachedViewById(R.id.statusTipTextView)).setText("等待配送员取件，如有任何疑问，请联系客服。");
        return OrderStatus.Status_WaitTake.getText();
    }

    //更新数据
    public void setData(ExpressOrderAppDetailRequestBean result) {

        // This status decides every visibility and colour set below. The statusTextView text line
        // must run getStatusText first, because that call also writes the tip text.
        String expressStatus = result.getExpressStatus();

        ((RelativeLayout) _$_findCachedViewById(R.id.blockWorkerItemView)).setVisibility(Objects.equals(expressStatus, OrderStatus.Status_Completed.getStatus()) ? View.VISIBLE : View.GONE);

        // The switch is refreshed only for completed orders; in other states its row is hidden and
        // keeps its earlier checked state.
        if (Objects.equals(expressStatus, OrderStatus.Status_Completed.getStatus())) {
            ((CommonSwitchBtn) _$_findCachedViewById(R.id.commonSwitchBtn)).setChecked(result.getBlockWorker());
        }

        //更新状态文本
        ((TextView) _$_findCachedViewById(R.id.statusTextView)).setText(getStatusText(expressStatus));
        ((TextView) _$_findCachedViewById(R.id.statusTextView)).setTextColor(Color.parseColor(Objects.equals(expressStatus, OrderStatus.Status_WaitPay.getStatus()) ? "#E64340" : "#ff000000"));
        ((TextView) _$_findCachedViewById(R.id.statusTipTextView)).setVisibility((Objects.equals(expressStatus, OrderStatus.Status_WaitPay.getStatus()) ? View.GONE : View.VISIBLE));

        //更新状态栏参数
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.payTimerItemView)).setVisibility((Objects.equals(expressStatus, OrderStatus.Status_WaitPay.getStatus()) ? View.VISIBLE : View.GONE));

        // A timer is created only here. If the status later leaves wait-pay, an already running
        // timer is only hidden, not cancelled; it ends on finish or detach.
        if (Objects.equals(expressStatus, OrderStatus.Status_WaitPay.getStatus())) {
            try {
                // Long.parseLong throws NumberFormatException for null or non-numeric text, which
                // the catch below absorbs, so no timer starts.
                long time = Long.parseLong(result.getTimeRemaining());
                // Repeated setData calls while a timer exists do not restart it. For example, two
                // calls with "90000" start one timer, and "0" or a negative value starts none. The
                // arguments 1000 and time go to the timer utility in that order.
                if (time > 0 && countDownTimerSameCityOrderUtils == null) {
                    countDownTimerSameCityOrderUtils = new CountDownTimerSameCityOrderUtils(((TextView) _$_findCachedViewById(R.id.payTimerTextView)), 1000, time, isFinished -> {
                        // Dropping the reference on finish lets the setData that follows a refresh
                        // start a fresh timer.
                        if (isFinished) {
                            countDownTimerSameCityOrderUtils = null;
                        }
                        // Only a finished countdown triggers a data refresh; other callbacks are
                        // ignored.
                        if (isFinished && onSameCityOrderPanelViewListener != null) {
                            onSameCityOrderPanelViewListener.onFreshData();
                        }
                    }, "");
                    countDownTimerSameCityOrderUtils.start();
                }
            } catch (Exception e) {
                // Errors from parsing or from creating the timer are only logged; the rest of
                // setData still runs.
                e.printStackTrace();
            }
        }

        ((OrderDetailBtnGroupView) _$_findCachedViewById(R.id.orderDetailBtnGroupView)).onDataChange(result);

        ((CommonNewBtnView) _$_findCachedViewById(R.id.payBtn))
                .setVisibility((Objects.equals(expressStatus, OrderStatus.Status_WaitPay.getStatus()) ? View.VISIBLE : View.GONE));
    }

    /**
     * Used by all three click handlers and by the countdown's finish callback.
     */
    public void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener listener) {
        this.onSameCityOrderPanelViewListener = listener;
    }

    /**
     * Cancelling and clearing the timer here stops it from writing to the view or calling the
     * listener after detach.
     */
    @Override
    public void onDetachedFromWindow() {
        //关闭timer
        if (countDownTimerSameCityOrderUtils != null) {
            countDownTimerSameCityOrderUtils.cancel();
            countDownTimerSameCityOrderUtils = null;
        }
        super.onDetachedFromWindow();
    }
}
