/*
 * Binds each same-city delivery order into a list row, setting the status label and color, the
 * action button text, whether cancel shows, an elapsed-time tip, the addresses, the creation time,
 * the source-order info and, for camera orders, a photo. Each bind first resets the row to
 * defaults, then the branch on expressStatus turns on only what that status needs. For WAIT_PAY
 * with positive remaining time, a CountDownTimerSameCityOrderUtils is started on the pay clock and
 * whatever start() returns is kept as the clock's tag, so the next bind of that row can cancel it.
 * The adapter passes itself as the helper's NotEditInterface, so enableEdit calls reach the
 * PayCountDownTimer given at construction.
 */
package com.talvaro.saas.customer.adapter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.order.view.AddressViewForShow;
import com.talvaro.saas.customer.order.view.HistoryOrderForCameraSubItemView;
import com.talvaro.saas.customer.utils.CountDownTimerSameCityOrderUtils;
import com.talvaro.saas.customer.utils.MLog;
import com.talvaro.saas.customer.utils.TimeUtil;
import com.talvaro.saas.customer.view.ConvenientOrderAdapterItemView;
import com.talvaro.saas.customer.view.OrderTimeConsumingTipView;
import com.talvaro.saas.customer.view.OrderTypeCornerMarkView;

/**
 * 同城快送历史订单适配器
 */
public class HistoricalOrdersSameCityNewAdapter extends BaseQuickAdapter<ExpressOrderAppListPageRequestBean.ListBean, HistoricalOrdersSameCityNewAdapter.ViewHolder> implements CountDownTimerSameCityOrderUtils.NotEditInterface {

    /**
     * Receives every flag passed to enableEdit; it is dereferenced without a null check, so a null
     * callback makes enableEdit throw.
     */
    private final PayCountDownTimer mPayCountDownTimer;
    /**
     * Holds only the most recently created countdown helper, since each WAIT_PAY bind with time
     * left replaces it; earlier timers are reached only through their clock's tag.
     */
    private CountDownTimerSameCityOrderUtils countDownTimerUtils;

    /**
     * Implemented by the host to receive the enable flag that enableEdit forwards.
     */
    public interface PayCountDownTimer {
        void payCountDownTimerEnable(boolean enable);
    }

    /**
     * Every row inflates historical_order_same_city_adapter into a ViewHolder.
     */
    public HistoricalOrdersSameCityNewAdapter(PayCountDownTimer payCountDownTimer) {
        super(R.layout.historical_order_same_city_adapter);
        this.mPayCountDownTimer = payCountDownTimer;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(ViewHolder holder, ExpressOrderAppListPageRequestBean.ListBean item) {
        // Clicks on the pay button and the cancel item go to the adapter's child-click listener;
        // both are registered on every bind, whether or not the views end up visible.
        holder.addOnClickListener(R.id.payBtn);
        holder.addOnClickListener(R.id.cancelOrderItem);

        // Holders are reused, so the pay button is shown and the cancel item and clock are hidden
        // here; the status branches below only switch on what they need.
        holder.payBtn.setVisibility(View.VISIBLE);
        holder.cancelOrderItem.setVisibility(View.GONE);
        holder.payClock.setVisibility(View.GONE);
        // The countdown an earlier bind started on this row's clock ends before the row is reused.
        if (holder.payClock.getTag() instanceof CountDownTimer) ((CountDownTimer) holder.payClock.getTag()).cancel();

        final int orderCreationType = item.getOrderCreationType();
        int sourceOrderSpecial = item.getSourceOrderSpecial();
        String expressStatus = item.getExpressStatus();

        // True only for batch orders that are already RECEIVED; the visibility rules and the
        // address binding below treat these like ordinary orders.
        boolean isSameCityOrderPlatformType = OrderCreationType.BatchOrder.getType() == orderCreationType && "RECEIVED".equals(expressStatus);

        holder.historyOrderForCameraSubItemView.setVisibility(OrderCreationType.CameraOrder.getType() == orderCreationType ? View.VISIBLE : View.GONE);
        // For a batch order exactly one of the destination address view and the convenient item
        // view is shown: a batch order in DISTRIBUTION shows the convenient view, while a RECEIVED
        // one shows the address view. Camera orders show neither.
        holder.addressItemViewTo.setVisibility(OrderCreationType.CameraOrder.getType() != orderCreationType && (OrderCreationType.BatchOrder.getType() != orderCreationType || isSameCityOrderPlatformType) ? View.VISIBLE : View.GONE);
        holder.convenientOrderAdapterItemView.setVisibility(OrderCreationType.BatchOrder.getType() == orderCreationType && !isSameCityOrderPlatformType ? View.VISIBLE : View.GONE);
        holder.orderTimeConsumingTipView.setVisibility(View.GONE);

        int appointmentType = item.getAppointmentType();

        String timePay = item.getTimePay();
        // A null, empty or non-digit value such as "-5" or "12.5" becomes "0", so parseLong does
        // not throw on it.
        timePay = timePay == null || TextUtils.isEmpty(timePay) || !TextUtils.isDigitsOnly(timePay) ? "0" : timePay;
        long timePayValue = Long.parseLong(timePay);

        if ("WAIT_PAY".equals(expressStatus)) {
            //待支付-payStatus
            holder.payClock.setVisibility(View.VISIBLE);
            initInfo(holder, "待支付", R.color.theme_color_2, "去付款");
            // Keeps a row that may hold a running countdown from being handed to another position.
            holder.setIsRecyclable(false);

            String timeRemaining = item.getTimeRemaining();
            timeRemaining = timeRemaining == null || TextUtils.isEmpty(timeRemaining) || !TextUtils.isDigitsOnly(timeRemaining) ? "0" : timeRemaining;
            long remainingMillis = Long.parseLong(timeRemaining);
            // A zero value, which includes a missing or malformed one, leaves the clock visible
            // but starts no countdown.
            if (remainingMillis > 0) {
                countDownTimerUtils = new CountDownTimerSameCityOrderUtils(
                        holder.payClock, 1000, remainingMillis, this, "", item);
                // Storing the returned timer as the tag lets the cancel step near the top of
                // convert stop it when this row is bound again.
                holder.payClock.setTag(countDownTimerUtils.start());
            }
        } else if ("WAIT_TAKE".equals(expressStatus)) {
            //待接单WAIT_TAKE
            initInfo(holder, "待接单", R.color.black, "给小费");
            // Orders waiting to be taken can always be cancelled.
            holder.cancelOrderItem.setVisibility(View.VISIBLE);
            // 当 预约状态 为1 (预约时，没倒计时，隐藏)
            if (1 != appointmentType) {
                holder.orderTimeConsumingTipView.setVisibility(View.VISIBLE);
                holder.orderTimeConsumingTipView.setStartTimeStampPoint(timePayValue, true);
            }
        } else if ("WAIT_PICKUP".equals(expressStatus) || "PICKING".equals(expressStatus)) {
            //待取件-pickStatus 取件中
            initInfo(holder, "待取件", R.color.black, "给小费");

            // A sourceOrderSpecial of 2 always allows cancelling; otherwise the item's
            // isCancelPlan flag decides.
            if (2 == sourceOrderSpecial) {
                holder.cancelOrderItem.setVisibility(View.VISIBLE);
            } else {
                boolean isCancelPlan = item.isCancelPlan();
                holder.cancelOrderItem.setVisibility(isCancelPlan ? View.VISIBLE : View.GONE);
            }

            // 当 预约状态 为1 (预约时，没倒计时，隐藏)
            if (1 != appointmentType) {
                holder.orderTimeConsumingTipView.setVisibility(View.VISIBLE);
                holder.orderTimeConsumingTipView.setStartTimeStampPoint(timePayValue, true);
            }
        } else if ("DISTRIBUTION".equals(expressStatus)) {
            //配送中DISTRIBUTION
            initInfo(holder, "配送中", R.color.black, "给小费");

            // In DISTRIBUTION only a sourceOrderSpecial of 2 shows cancel; otherwise it stays
            // hidden from the reset.
            if (2 == sourceOrderSpecial) {
                holder.cancelOrderItem.setVisibility(View.VISIBLE);
            }

            // 当 预约状态 为1 (预约时，没倒计时，隐藏)
            if (1 != appointmentType) {
                holder.orderTimeConsumingTipView.setVisibility(View.VISIBLE);
                holder.orderTimeConsumingTipView.setStartTimeStampPoint(timePayValue, true);
            }
        } else if ("RECEIVED".equals(expressStatus)) {
            //已收件RECEIVED
            initDone(holder, "已完成");

            String timeComplete = item.getTimeComplete();
            // Normalized the same way as timePay, so an unparsable completion time becomes 0.
            timeComplete = timeComplete == null || TextUtils.isEmpty(timeComplete) || !TextUtils.isDigitsOnly(timeComplete) ? "0" : timeComplete;
            long timeCompleteValue = Long.parseLong(timeComplete);

            // 当 预约状态 为1 时不显示耗时
            if (1 != appointmentType) {
                holder.orderTimeConsumingTipView.setVisibility(View.VISIBLE);
                // Completed orders show the span from timePayValue to the completion time rather
                // than a running count.
                holder.orderTimeConsumingTipView.setTimePeriod(timePayValue, timeCompleteValue);
            }
        } else if ("CANCELED".equals(expressStatus)) {
            // Cancelled and refunded orders get no elapsed-time tip, because it stays hidden from
            // the reset.
            initDone(holder, "已取消");
        } else if ("REFUNDED".equals(expressStatus)) {
            initDone(holder, "已退款");
        }

        // With an extra part, detail and extra are joined with no separator, and a null detail
        // counts as "": detail "Road 1" with extra "Room 5" gives "Road 1Room 5". With no extra,
        // the detail is used as is and may be null.
        String from = TextUtils.isEmpty(item.getFromAddressExtra()) ? (item.getFromAddressDetail()) : ((item.getFromAddressDetail() == null ? "" : item.getFromAddressDetail()) + item.getFromAddressExtra());
        String to = TextUtils.isEmpty(item.getToAddressExtra()) ? (item.getToAddressDetail()) : ((item.getToAddressDetail() == null ? "" : item.getToAddressDetail()) + item.getToAddressExtra());

        holder.addressItemViewFrom.setAddressInfo(from, item.getFromName(), item.getFromPhone());

        // Received batch orders show only the destination address, without name and phone.
        if (OrderCreationType.BatchOrder.getType() == orderCreationType && "RECEIVED".equals(expressStatus)) {
            holder.addressItemViewTo.setAddress(to);
        } else {
            holder.addressItemViewTo.setAddressInfo(to, item.getToName(), item.getToPhone());
        }

        holder.timeCreateOrder.setText(TimeUtil.stampToDateString(item.getTimeCreateOrder(), "yyyy-MM-dd HH:mm:ss"));

        // The source-order label is shown only when both the platform and the sequence are
        // non-empty; otherwise both texts are cleared so a reused row shows nothing stale.
        if (TextUtils.isEmpty(item.getSourceOrderPlatform()) || TextUtils.isEmpty(item.getSourceOrderSeq())) {
            holder.sourceOrderNo.setText("");
            holder.sourceOrderPlatform.setText("");
            holder.sourceOrderText.setVisibility(View.GONE);
        } else {
            holder.sourceOrderNo.setText(item.getSourceOrderSeq());
            holder.sourceOrderPlatform.setText(item.getSourceOrderPlatform());
            holder.sourceOrderText.setVisibility(View.VISIBLE);
        }

        // The photo path is loaded only for camera orders, the only type whose sub-item view is
        // visible.
        if (OrderCreationType.CameraOrder.getType() == orderCreationType) {
            String path = item.getPhotoOrderImg();
            MLog.e("======拍照下单=======photoOrderImg======: " + path);
            holder.historyOrderForCameraSubItemView.setImage(path);
        }

        holder.orderTypeCornerMarkView.setOrderCreationType(orderCreationType);
    }

    /**
     * Used by the in-progress statuses: it resolves the status color from the resource id through
     * mContext and always shows the button.
     */
    @SuppressLint("SetTextI18n")
    private void initInfo(ViewHolder holder, String status, int colorId, String btnText) {
        holder.payStatus.setText(status);
        holder.payStatus.setTextColor(mContext.getResources().getColor(colorId));
        holder.payBtn.setText(btnText);
        holder.payBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Every finished status uses the same black_title color and the same "再来一单" button text.
     */
    @SuppressLint("SetTextI18n")
    private void initDone(ViewHolder holder, String status) {
        holder.payStatus.setText(status);
        holder.payStatus.setTextColor(mContext.getResources().getColor(R.color.black_title));
        holder.payBtn.setVisibility(View.VISIBLE);
        holder.payBtn.setText("再来一单");
    }

    /**
     * Called back by CountDownTimerSameCityOrderUtils and forwards the flag unchanged to the host.
     */
    @Override
    public void enableEdit(boolean enable) {
        this.mPayCountDownTimer.payCountDownTimerEnable(enable);
    }

    /**
     * Looks up each row view once per holder so convert does not search the layout on every bind.
     */
    public static class ViewHolder extends BaseViewHolder {
        private final TextView payBtn;
        private final TextView payStatus;

        private OrderTypeCornerMarkView orderTypeCornerMarkView = null;
        private AddressViewForShow addressItemViewFrom = null;
        private AddressViewForShow addressItemViewTo = null;
        private HistoryOrderForCameraSubItemView historyOrderForCameraSubItemView;

        private final TextView timeCreateOrder;
        private final TextView cancelOrderItem;
        private final TextView payClock;

        private final TextView sourceOrderPlatform;
        private final TextView sourceOrderText;
        private final TextView sourceOrderNo;
        private OrderTimeConsumingTipView orderTimeConsumingTipView = null;

        private ConvenientOrderAdapterItemView convenientOrderAdapterItemView = null;

        public ViewHolder(View view) {
            super(view);
            payBtn = view.findViewById(R.id.payBtn);
            payStatus = view.findViewById(R.id.payStatus);
            addressItemViewFrom = view.findViewById(R.id.addressItemViewFrom);
            addressItemViewTo = view.findViewById(R.id.addressItemViewTo);

            // Both address views must exist in the layout, or these calls throw; the from view
            // gets type 0 and the to view type 1.
            addressItemViewFrom.setType(0);
            addressItemViewTo.setType(1);
            historyOrderForCameraSubItemView = view.findViewById(R.id.historyOrderForCameraSubItemView);
            timeCreateOrder = view.findViewById(R.id.timeCreateOrder);
            cancelOrderItem = view.findViewById(R.id.cancelOrderItem);
            payClock = view.findViewById(R.id.payClock);
            sourceOrderPlatform = view.findViewById(R.id.sourceOrderPlatform);
            sourceOrderText = view.findViewById(R.id.sourceOrderText);
            sourceOrderNo = view.findViewById(R.id.sourceOrderNo);
            orderTimeConsumingTipView = view.findViewById(R.id.orderTimeConsumingTipView);
            orderTypeCornerMarkView = view.findViewById(R.id.orderTypeCornerMarkView);
            convenientOrderAdapterItemView = view.findViewById(R.id.convenientOrderAdapterItemView);
        }
    }
}
