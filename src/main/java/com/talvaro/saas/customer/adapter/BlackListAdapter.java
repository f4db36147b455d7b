/*
 * Lists blacklisted DeliveryMan entries, each row showing nickname, formatted phone and creation
 * time, plus a remove button. The button hands the entry and its position to the listener set
 * through setOnBlackListAdapterListener. With no listener set the tap does nothing.
 */
package com.talvaro.saas.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.DeliveryMan;
import com.talvaro.saas.customer.base.IBaseAdapter;
import com.talvaro.saas.customer.base.ViewHolder;
import com.talvaro.saas.customer.utils.FormatHelper;

import app.util.TimeUtils;

import java.util.List;

public final class BlackListAdapter extends IBaseAdapter<DeliveryMan> {
    private OnBlackListAdapterListener<DeliveryMan> onBlackListAdapterListener;

    public BlackListAdapter(Context context, List<DeliveryMan> list) {
        super(context, list, R.layout.black_list_adapter);
    }

    @Override
    public void getConvertView(View baseViewHolder, List<DeliveryMan> list, final int position) {
        TextView nickNameTextView = (TextView) ViewHolder.getView(baseViewHolder, R.id.nickNameTextView);
        TextView createTimeTextView = (TextView) ViewHolder.getView(baseViewHolder, R.id.createTimeTextView);
        TextView removerBtn = (TextView) ViewHolder.getView(baseViewHolder, R.id.removerBlackListBtn);

        final DeliveryMan deliveryMan = list.get(position);
        String nickName = deliveryMan.getNickName();
        String phone = deliveryMan.getPhone();
        long createTime = deliveryMan.getCreateTime();

        // Nickname and phone share one TextView, separated by two spaces, with the phone passed
        // through FormatHelper.Companion.formatPhone.
        nickNameTextView.setText(nickName + "  " + FormatHelper.Companion.formatPhone(phone));

        // createTime is a long timestamp shown with the pattern yyyy-MM-dd HH:mm:ss via
        // TimeUtils.formatTime.
        createTimeTextView.setText(TimeUtils.formatTime(createTime, "yyyy-MM-dd HH:mm:ss"));

        // The lambda captures this bind's entry and position, so removal reports the row as it was
        // last bound.
        removerBtn.setOnClickListener(v -> notifyRemove(this, deliveryMan, position, v));
    }

    /**
     * Reads the listener at tap time, so a listener set after rows are bound still receives
     * removals.
     */
    private static final void notifyRemove(BlackListAdapter adapter, DeliveryMan deliveryMan, int position, View it) {
        OnBlackListAdapterListener<DeliveryMan> listener = adapter.onBlackListAdapterListener;
        if (listener != null) {
            listener.onRemoveOutBlackList(deliveryMan, position);
        }
    }

    public final OnBlackListAdapterListener<DeliveryMan> getOnBlackListAdapterListener() {
        return this.onBlackListAdapterListener;
    }

    public final void setOnBlackListAdapterListener(OnBlackListAdapterListener<DeliveryMan> onBlackListAdapterListener) {
        this.onBlackListAdapterListener = onBlackListAdapterListener;
    }
}
