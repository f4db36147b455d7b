/*
 * Binds order rows from a list of beans into a fixed item layout and sends taps back to one
 * listener that the caller supplies. On each bind, getConvertView fills in the sender and
 * recipient addresses, their contacts, the amount, the note, the order time and the
 * source-platform fields from the row's bean. It then attaches a new click listener to the row and
 * to three of its views. Each listener carries the bean, the position and an action code. The
 * static perform methods forward to private dispatch methods, which read the adapter's listener
 * field at click time and call it only if it is set.
 */
package com.talvaro.saas.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.IBaseRecyclerViewAdapter2;
import com.talvaro.saas.customer.base.IBaseRecyclerViewHolder2;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;
import com.talvaro.saas.customer.utils.TimeUtil;
import com.talvaro.saas.customer.utils.Util;

import java.util.List;

/**
 * 描述 第三方自动接单订单item
 */
public final class ThirdPlatformAutoOrderItemAdapter extends IBaseRecyclerViewAdapter2<ExpressOrderAppListPageRequestBean.ListBean> {
    /**
     * This is null until the setter is called, and every dispatch method checks for null, so taps
     * made before a listener is set are dropped without error.
     */
    private OnThirdPlatformAutoOrderItemAdapterClickListener onThirdPlatformAutoOrderItemAdapterClickListener;

    public ThirdPlatformAutoOrderItemAdapter(Context context, List<? extends ExpressOrderAppListPageRequestBean.ListBean> list) {
        // The base class gets the item layout resource here, and the views looked up in
        // getConvertView come from that layout.
        super(context, list, R.layout.third_platform_auto_order_item_adapter);
    }

    /**
     * Runs on every bind of a position. Each view is set again each time because holders are
     * reused across rows.
     */
    @Override
    public void getConvertView(IBaseRecyclerViewHolder2 holder, List<? extends ExpressOrderAppListPageRequestBean.ListBean> list, final int position) {
        TextView fromAddress = (TextView) holder.getView(R.id.fromAddressTextView);
        TextView fromContact = (TextView) holder.getView(R.id.fromAddressDetailTextView);
        TextView toAddress = (TextView) holder.getView(R.id.toAddressTextView);
        TextView toContact = (TextView) holder.getView(R.id.toAddressDetailTextView);
        TextView detail = (TextView) holder.getView(R.id.detailTextView);
        TextView price = (TextView) holder.getView(R.id.priceTextView);
        TextView note = (TextView) holder.getView(R.id.noteTextView);
        TextView orderTime = (TextView) holder.getView(R.id.orderTimeTextView);
        TextView plateSource = (TextView) holder.getView(R.id.plateSourceTextView);
        TextView plateNo = (TextView) holder.getView(R.id.plateNoTextView);
        final TextView sourceOrderFlag = (TextView) holder.getView(R.id.sourceOrderTextFlag);
        final TextView cancelOrder = (TextView) holder.getView(R.id.cancelOrderTextView);
        final TextView sendOrder = (TextView) holder.getView(R.id.sendOrderTextView);
        // The bean is final so that the click listeners built below can capture it for this bind.
        final ExpressOrderAppListPageRequestBean.ListBean listBean = list.get(position);
        String fromAddressStr = listBean.getFromAddressDetail();
        String fromName = listBean.getFromName();
        String fromPhone = listBean.getFromPhone();
        String toAddressStr = listBean.getToAddressDetail();
        String toName = listBean.getToName();
        String toPhone = listBean.getToPhone();
        String priceStr = listBean.getStarTotalAmount();
        String noteStr = listBean.getCustomerNote();
        long timeCreateOrder = listBean.getExternalTimeCreateOrder();
        String plateSourceStr = listBean.getSourceOrderPlatform();
        String plateNoStr = listBean.getSourceOrderSeq();
        fromAddress.setText(fromAddressStr);
        StringBuilder sb = new StringBuilder();
        // StringBuilder.append writes "null" for a null String, so a missing name or phone is
        // replaced with an empty string. For example, name "A" with a null phone shows as "A"
        // followed by two spaces.
        if (fromName == null) {
            fromName = "";
        }
        sb.append(fromName).append("  ");
        if (fromPhone == null) {
            fromPhone = "";
        }
        sb.append(fromPhone);
        fromContact.setText(sb.toString());
        toAddress.setText(toAddressStr);
        StringBuilder sb2 = new StringBuilder();
        if (toName == null) {
            toName = "";
        }
        sb2.append(toName).append("  ");
        if (toPhone == null) {
            toPhone = "";
        }
        sb2.append(toPhone);
        toContact.setText(sb2.toString());
        // The raw amount string goes through Util.changeF2Y, and a fixed currency suffix is
        // appended to the result.
        price.setText(Util.changeF2Y(priceStr) + "元");
        note.setText(noteStr);
        // The long timestamp is turned into a decimal string because TimeUtil.stampToDateString
        // takes a String.
        orderTime.setText(TimeUtil.stampToDateString(String.valueOf(timeCreateOrder)));
        // Source info shows only when both the platform and the sequence are non-empty. If the
        // platform is set but the sequence is "", both fields are cleared and the flag is hidden.
        // The explicit clearing stops a reused holder from showing the previous row's values.
        if (TextUtils.isEmpty(plateSourceStr) || TextUtils.isEmpty(plateNoStr)) {
            plateSource.setText("");
            plateNo.setText("");
            sourceOrderFlag.setVisibility(View.GONE);
        } else {
            plateSource.setText(plateSourceStr);
            plateNo.setText(String.valueOf(plateNoStr));
            sourceOrderFlag.setVisibility(View.VISIBLE);
        }
        // New listener instances are made on every bind, each with a distinct code from 0 to 3, so
        // each tap reports the bean and position of the row as it was last bound.
        holder.itemView.setOnClickListener(new ThirdPlatformAutoOrderItemClickListener(this, listBean, position, 0));
        detail.setOnClickListener(new ThirdPlatformAutoOrderItemClickListener(this, listBean, position, 1));
        cancelOrder.setOnClickListener(new ThirdPlatformAutoOrderItemClickListener(this, listBean, position, 2));
        sendOrder.setOnClickListener(new ThirdPlatformAutoOrderItemClickListener(this, listBean, position, 3));
    }

    public final OnThirdPlatformAutoOrderItemAdapterClickListener getOnThirdPlatformAutoOrderItemAdapterClickListener() {
        return this.onThirdPlatformAutoOrderItemAdapterClickListener;
    }

    /**
     * Replacing the listener takes effect for rows that are already bound, because dispatch reads
     * the field at click time. Passing null turns off all callbacks.
     */
    public final void setOnThirdPlatformAutoOrderItemAdapterClickListener(OnThirdPlatformAutoOrderItemAdapterClickListener onThirdPlatformAutoOrderItemAdapterClickListener) {
        this.onThirdPlatformAutoOrderItemAdapterClickListener = onThirdPlatformAutoOrderItemAdapterClickListener;
    }

    /**
     * The listener is fetched from the adapter when the tap happens, not when the row is bound.
     */
    private static final void dispatchDetailPriceClick(ThirdPlatformAutoOrderItemAdapter thirdPlatformAutoOrderItemAdapter, ExpressOrderAppListPageRequestBean.ListBean listBean, int position, View view) {
        OnThirdPlatformAutoOrderItemAdapterClickListener listener = thirdPlatformAutoOrderItemAdapter.onThirdPlatformAutoOrderItemAdapterClickListener;
        if (listener != null) {
            listener.onDetailPriceClick(listBean, position);
        }
    }

    private static final void dispatchCancelOrderBtnClick(ThirdPlatformAutoOrderItemAdapter thirdPlatformAutoOrderItemAdapter, ExpressOrderAppListPageRequestBean.ListBean listBean, int position, View view) {
        OnThirdPlatformAutoOrderItemAdapterClickListener listener = thirdPlatformAutoOrderItemAdapter.onThirdPlatformAutoOrderItemAdapterClickListener;
        if (listener != null) {
            listener.onCancelOrderBtnClick(listBean, position);
        }
    }

    private static final void dispatchSendOrderBtnClick(ThirdPlatformAutoOrderItemAdapter thirdPlatformAutoOrderItemAdapter, ExpressOrderAppListPageRequestBean.ListBean listBean, int position, View view) {
        OnThirdPlatformAutoOrderItemAdapterClickListener listener = thirdPlatformAutoOrderItemAdapter.onThirdPlatformAutoOrderItemAdapterClickListener;
        if (listener != null) {
            listener.onSendOrderBtnClick(listBean, position);
        }
    }

    private static final void dispatchItemClick(ThirdPlatformAutoOrderItemAdapter thirdPlatformAutoOrderItemAdapter, ExpressOrderAppListPageRequestBean.ListBean listBean, int position, View view) {
        // The interface field is assigned to an OnCommonAdapterItemClickListener variable, so it
        // must be a subtype of that interface. onItemClick is called through that supertype.
        OnCommonAdapterItemClickListener onCommonAdapterItemClickListener = thirdPlatformAutoOrderItemAdapter.onThirdPlatformAutoOrderItemAdapterClickListener;
        if (onCommonAdapterItemClickListener != null) {
            onCommonAdapterItemClickListener.onItemClick(listBean, position);
        }
    }

    // Entry points used by ThirdPlatformAutoOrderItemClickListener
    public static void performDetailPriceClick(ThirdPlatformAutoOrderItemAdapter adapter, ExpressOrderAppListPageRequestBean.ListBean bean, int position, View view) {
        // Each public perform method passes its four arguments unchanged to the matching private
        // dispatch method.
        dispatchDetailPriceClick(adapter, bean, position, view);
    }

    public static void performCancelOrderBtnClick(ThirdPlatformAutoOrderItemAdapter adapter, ExpressOrderAppListPageRequestBean.ListBean bean, int position, View view) {
        // The bean and position passed on are the ones captured at bind time.
        dispatchCancelOrderBtnClick(adapter, bean, position, view);
    }

    public static void performItemClick(ThirdPlatformAutoOrderItemAdapter adapter, ExpressOrderAppListPageRequestBean.ListBean bean, int position, View view) {
        // A whole-row tap reaches the caller as onItemClick, not as one of the button callbacks.
        dispatchItemClick(adapter, bean, position, view);
    }

    public static void performSendOrderBtnClick(ThirdPlatformAutoOrderItemAdapter adapter, ExpressOrderAppListPageRequestBean.ListBean bean, int position, View view) {
        // Like the other entry points, this does nothing when no adapter listener is set.
        dispatchSendOrderBtnClick(adapter, bean, position, view);
    }
}
