/*
 * Binds each same-city order in a history list to a recycled row: addresses, order-type mark,
 * creation time, source-order details, and a status section chosen by the order's express status.
 * Each bind first resets the views that only some statuses show (the pay clock, the cancel item
 * and the timing tip), so a reused row starts from a known state. For an order awaiting payment it
 * starts a countdown and keeps it in the clock's tag, so the next bind of that row can stop it.
 * Taps on the row, the cancel item and the action button, and the end of the countdown, are passed
 * with the item and position to the single registered listener, which is read when each event
 * fires.
 */
package com.talvaro.saas.customer.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.IBaseRecyclerViewAdapter2;
import com.talvaro.saas.customer.base.IBaseRecyclerViewHolder2;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.bean.OrderStatus;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.order.view.AddressViewForShow;
import com.talvaro.saas.customer.order.view.HistoryOrderForCameraSubItemView;
import com.talvaro.saas.customer.utils.CountDownTimerSameCityOrderUtils;
import com.talvaro.saas.customer.utils.TimeUtil;
import com.talvaro.saas.customer.view.ConvenientOrderAdapterItemView;
import com.talvaro.saas.customer.view.OrderTimeConsumingTipView;
import com.talvaro.saas.customer.view.OrderTypeCornerMarkView;

import java.util.List;

public final class HistoricalOrdersSameCityAdapter extends IBaseRecyclerViewAdapter2<ExpressOrderAppListPageRequestBean.ListBean> {

    /**
     * Stays null until the setter is called. While it is null, all four callbacks are skipped.
     */
    private OnHistoricalOrdersSameCityAdapterListener<ExpressOrderAppListPageRequestBean.ListBean> onHistoricalOrdersSameCityAdapterListener;

    public HistoricalOrdersSameCityAdapter(Context context, List<? extends ExpressOrderAppListPageRequestBean.ListBean> list) {
        super(context, list, R.layout.historical_order_same_city_adapter);
    }

    @Override
    public void getConvertView(IBaseRecyclerViewHolder2 holder, List<? extends ExpressOrderAppListPageRequestBean.ListBean> list, int position) {
        LinearLayoutCompat itemView = (LinearLayoutCompat) holder.getView(R.id.itemView);
        OrderTypeCornerMarkView orderTypeCornerMarkView = (OrderTypeCornerMarkView) holder.getView(R.id.orderTypeCornerMarkView);
        TextView payClock = (TextView) holder.getView(R.id.payClock);
        TextView payStatus = (TextView) holder.getView(R.id.payStatus);
        AddressViewForShow addressItemViewFrom = (AddressViewForShow) holder.getView(R.id.addressItemViewFrom);
        AddressViewForShow addressItemViewTo = (AddressViewForShow) holder.getView(R.id.addressItemViewTo);
        ConvenientOrderAdapterItemView convenientOrderAdapterItemView = (ConvenientOrderAdapterItemView) holder.getView(R.id.convenientOrderAdapterItemView);
        HistoryOrderForCameraSubItemView historyOrderForCameraSubItemView = (HistoryOrderForCameraSubItemView) holder.getView(R.id.historyOrderForCameraSubItemView);
        OrderTimeConsumingTipView orderTimeConsumingTipView = (OrderTimeConsumingTipView) holder.getView(R.id.orderTimeConsumingTipView);
        TextView timeCreateOrder = (TextView) holder.getView(R.id.timeCreateOrder);
        TextView sourceOrderPlatform = (TextView) holder.getView(R.id.sourceOrderPlatform);
        TextView sourceOrderText = (TextView) holder.getView(R.id.sourceOrderText);
        TextView sourceOrderNo = (TextView) holder.getView(R.id.sourceOrderNo);
        TextView cancelOrderItem = (TextView) holder.getView(R.id.cancelOrderItem);
        TextView actionButton = (TextView) holder.getView(R.id.actionButton);


        // Hidden here and shown again only by the status branches that need them. The timing tip
        // is reset the same way further down.
        payClock.setVisibility(View.GONE);
        // The countdown an earlier bind started on this row's clock ends before the row is reused.
        if (payClock.getTag() instanceof CountDownTimer) ((CountDownTimer) payClock.getTag()).cancel();
        cancelOrderItem.setVisibility(View.GONE);
        addressItemViewFrom.setType(0);
        addressItemViewTo.setType(1);

        ExpressOrderAppListPageRequestBean.ListBean item = list.get(position);

        int orderCreationType = item.getOrderCreationType();
        int sourceOrderSpecial = item.getSourceOrderSpecial();
        String expressStatus = item.getExpressStatus();
        int appointmentType = item.getAppointmentType();
        String timePay = item.getTimePay();
        // Only null is mapped to 0 here. Any other text must parse as a long, or Long.parseLong
        // throws.
        long timePayStampPoint = Long.parseLong(timePay == null ? "0" : timePay);

        orderTypeCornerMarkView.setOrderCreationType(orderCreationType);

        addressItemViewFrom.setAddressInfo(LocalAddressInfo.Companion.getAddress(item.getFromAddressExtra(), item.getFromAddressDetail()), item.getFromName(), item.getFromPhone());
        // A completed batch order shows only the recipient's address. Every other order also gets
        // the recipient's name and phone.
        if (orderCreationType == OrderCreationType.BatchOrder.getType() && Intrinsics.areEqual(expressStatus, OrderStatus.Status_Completed.getStatus())) {
            addressItemViewTo.setAddress(LocalAddressInfo.Companion.getAddress(item.getToAddressExtra(), item.getToAddressDetail()));
        } else {
            addressItemViewTo.setAddressInfo(LocalAddressInfo.Companion.getAddress(item.getToAddressExtra(), item.getToAddressDetail()), item.getToName(), item.getToPhone());
        }
        // The recipient view is hidden for camera orders and for batch orders that are not
        // completed. For example, a completed batch order shows it with the address only, and a
        // plain order shows it with full details.
        addressItemViewTo.setVisibility((orderCreationType == OrderCreationType.CameraOrder.getType() || (orderCreationType == OrderCreationType.BatchOrder.getType() && !Intrinsics.areEqual(expressStatus, OrderStatus.Status_Completed.getStatus()))) ? View.GONE : View.VISIBLE);

        // The convenient-order view appears exactly when a batch order is not yet completed, which
        // is also when the recipient view is hidden. Camera orders get the camera sub-view
        // instead.
        convenientOrderAdapterItemView.setVisibility((orderCreationType == OrderCreationType.BatchOrder.getType() && !Intrinsics.areEqual(expressStatus, OrderStatus.Status_Completed.getStatus())) ? View.VISIBLE : View.GONE);
        historyOrderForCameraSubItemView.setVisibility(orderCreationType == OrderCreationType.CameraOrder.getType() ? View.VISIBLE : View.GONE);
        // Hidden by default. Only the in-progress and completed branches show it again, and only
        // when the appointment type is not 1.
        orderTimeConsumingTipView.setVisibility(View.GONE);
        timeCreateOrder.setText(TimeUtil.stampToDateString(item.getTimeCreateOrder(), "yyyy-MM-dd HH:mm:ss"));

        String sourceOrderPlatformText = item.getSourceOrderPlatform();
        String sourceOrderNoText = item.getSourceOrderSeq();
        // Source details appear only when both the platform and the sequence are non-empty.
        // Otherwise both texts are cleared as well, so a recycled row shows no stale values.
        if (TextUtils.isEmpty(sourceOrderPlatformText) || TextUtils.isEmpty(sourceOrderNoText)) {
            sourceOrderNo.setText("");
            sourceOrderPlatform.setText("");
            sourceOrderText.setVisibility(View.GONE);
        } else {
            sourceOrderNo.setText(sourceOrderNoText);
            sourceOrderPlatform.setText(sourceOrderPlatformText);
            sourceOrderText.setVisibility(View.VISIBLE);
        }

        // The camera sub-view is visible only for camera orders, so only those load the photo.
        if (orderCreationType == OrderCreationType.CameraOrder.getType()) {
            historyOrderForCameraSubItemView.setImage(item.getPhotoOrderImg());
        }

        // The countdown ticks every 1000 ms and starts only when the remaining time is positive. A
        // missing or non-numeric value becomes 0, so no timer runs, but the pay clock is still made
        // visible.
        if (Intrinsics.areEqual(expressStatus, OrderStatus.Status_WaitPay.getStatus())) {
            String timeRemaining = item.getTimeRemaining();
            // Examples: "90000" gives 90000 and starts a timer, while "", "12a" or "-5" all give
            // 0, because isDigitsOnly rejects the sign.
            long stamp = Long.parseLong(TextUtils.isEmpty(timeRemaining) || !TextUtils.isDigitsOnly(timeRemaining) ? "0" : timeRemaining);
            if (stamp > 0) {
                // start() returns the timer object, which becomes the clock's tag. The reset at
                // the top of the next bind cancels it only if it is a CountDownTimer.
                payClock.setTag(new CountDownTimerSameCityOrderUtils(
                        payClock,
                        1000L,
                        stamp,
                        value -> {
                            // The listener is told only when the callback receives true, and it
                            // gets the item and position captured by this bind.
                            if (value && onHistoricalOrdersSameCityAdapterListener != null) {
                                onHistoricalOrdersSameCityAdapterListener.onTimerEnd(item, position);
                            }
                        },
                        "", item).start());
            }
            payClock.setVisibility(View.VISIBLE);
            payStatus.setText("待支付");
            // Only this status uses the second theme color for the status text. Every other branch
            // sets black, so each branch has to set the color itself for recycled rows.
            payStatus.setTextColor(mContext.getColor(R.color.theme_color_2));
            actionButton.setText("去付款");
        } else if (Intrinsics.areEqual(expressStatus, OrderStatus.Status_WaitTake.getStatus())) {
            payStatus.setText("待接单");
            payStatus.setTextColor(mContext.getColor(R.color.black));
            actionButton.setText("给小费");

            // Appointment type 1 skips the timing tip. Any other value shows a running count from
            // the pay time, which is 0 when the pay time is null.
            if (1 != appointmentType) {
                orderTimeConsumingTipView.setVisibility(View.VISIBLE);
                orderTimeConsumingTipView.setStartTimeStampPoint(timePayStampPoint, true); // 开始统计时间
            }

            // In this status the cancel item is shown whatever the special-source value or cancel
            // flag.
            cancelOrderItem.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(expressStatus, OrderStatus.Status_WaitPickUp.getStatus())) {
            payStatus.setText("待取件");
            payStatus.setTextColor(mContext.getColor(R.color.black));
            actionButton.setText("给小费");

            // A special-source value of 2 always allows cancelling. Otherwise the order's cancel
            // flag decides.
            if (2 == sourceOrderSpecial) {
                cancelOrderItem.setVisibility(View.VISIBLE);
            } else {
                cancelOrderItem.setVisibility(item.isCancelPlan() ? View.VISIBLE : View.GONE);
            }

            if (1 != appointmentType) {
                orderTimeConsumingTipView.setVisibility(View.VISIBLE);
                orderTimeConsumingTipView.setStartTimeStampPoint(timePayStampPoint, true); // 开始统计时间

            }
        } else if (Intrinsics.areEqual(expressStatus, OrderStatus.Status_Picking.getStatus())) {
            // The status text, action label, cancel rule and timing tip are the same as in the
            // branch above.
            payStatus.setText("待取件");
            payStatus.setTextColor(mContext.getColor(R.color.black));
            actionButton.setText("给小费");

            if (2 == sourceOrderSpecial) {
                cancelOrderItem.setVisibility(View.VISIBLE);
            } else {
                cancelOrderItem.setVisibility(item.isCancelPlan() ? View.VISIBLE : View.GONE);
            }

            if (1 != appointmentType) {
                orderTimeConsumingTipView.setVisibility(View.VISIBLE);
                orderTimeConsumingTipView.setStartTimeStampPoint(timePayStampPoint, true); // 开始统计时间
            }
        } else if (Intrinsics.areEqual(expressStatus, OrderStatus.Status_Distributtion.getStatus())) {
            payStatus.setText("配送中");
            payStatus.setTextColor(mContext.getColor(R.color.black));
            actionButton.setText("给小费");

            // There is no else branch, so for any special-source value other than 2 the cancel
            // item stays hidden from the reset.
            if (2 == sourceOrderSpecial) {
                cancelOrderItem.setVisibility(View.VISIBLE);
            }

            if (1 != appointmentType) {
                orderTimeConsumingTipView.setVisibility(View.VISIBLE);
                orderTimeConsumingTipView.setStartTimeStampPoint(timePayStampPoint, true); // 开始统计时间
            }
        } else if (Intrinsics.areEqual(expressStatus, OrderStatus.Status_Completed.getStatus())) {
            payStatus.setText("已完成");
            payStatus.setTextColor(mContext.getColor(R.color.black));
            actionButton.setText("再来一单");

            String timeComplete = item.getTimeComplete();
            // A null completion time becomes 0. The tip then shows a fixed span from the pay time
            // to completion instead of a running count.
            long timeCompletePoint = Long.parseLong(timeComplete == null ? "0" : timeComplete);

            if (1 != appointmentType) {
                orderTimeConsumingTipView.setVisibility(View.VISIBLE);
                orderTimeConsumingTipView.setTimePeriod(timePayStampPoint, timeCompletePoint); // 结束统计时间
            }
        } else if (Intrinsics.areEqual(expressStatus, OrderStatus.Status_Canceled.getStatus())) {
            // Cancelled and refunded orders leave the timing tip and cancel item hidden, as set by
            // the reset.
            payStatus.setText("已取消");
            payStatus.setTextColor(mContext.getColor(R.color.black));
            actionButton.setText("再来一单");

        } else if (Intrinsics.areEqual(expressStatus, OrderStatus.Status_Refunded.getStatus())) {
            payStatus.setText("已退款");
            payStatus.setTextColor(mContext.getColor(R.color.black));
            actionButton.setText("再来一单");
        }

        // The handlers are set again on every bind, so each one captures the current item and
        // position.
        itemView.setOnClickListener(v -> {
            if (onHistoricalOrdersSameCityAdapterListener != null) {
                onHistoricalOrdersSameCityAdapterListener.onItemClick(item, position);
            }
        });
        cancelOrderItem.setOnClickListener(v -> {
            if (onHistoricalOrdersSameCityAdapterListener != null) {
                onHistoricalOrdersSameCityAdapterListener.onCancel(item, position);
            }
        });
        // The same callback fires for every status, whatever label the button shows. The receiver
        // has to read the item's status to tell the actions apart.
        actionButton.setOnClickListener(v -> {
            if (onHistoricalOrdersSameCityAdapterListener != null) {
                onHistoricalOrdersSameCityAdapterListener.onPayBtnClick(item, position);
            }
        });
    }

    /**
     * The new listener is used for every later tap and timer end, including those from rows
     * already bound.
     */
    public final void setOnHistoricalOrdersSameCityAdapterListener(OnHistoricalOrdersSameCityAdapterListener<ExpressOrderAppListPageRequestBean.ListBean> onHistoricalOrdersSameCityAdapterListener) {
        this.onHistoricalOrdersSameCityAdapterListener = onHistoricalOrdersSameCityAdapterListener;
    }
}
