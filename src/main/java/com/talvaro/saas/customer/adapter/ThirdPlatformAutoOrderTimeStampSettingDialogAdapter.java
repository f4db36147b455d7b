/*
 * Grid adapter for the dispatch-time dialog: each cell is a TextView showing an entry's autoText,
 * styled from the entry's selected flag. Taps are forwarded with the entry and its position to a
 * listener that the dialog sets. The adapter changes no selection state itself, so the owner must
 * update the flags and call notifyDataSetChanged before cell styles change.
 */
package com.talvaro.saas.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.IBaseAdapter;
import com.talvaro.saas.customer.base.ViewHolder;
import com.talvaro.saas.customer.bean.ThirdPlatformAutoOrderTimeStamp;

import java.util.List;

public final class ThirdPlatformAutoOrderTimeStampSettingDialogAdapter extends IBaseAdapter<ThirdPlatformAutoOrderTimeStamp> {
    /**
     * 监听器
     */
    private OnCommonAdapterItemClickListener<ThirdPlatformAutoOrderTimeStamp> onCommonAdapterItemClickListener;
    /**
     * selectedColor is used for selected text and normalColor for all other text.
     */
    private int selectedColor = Color.parseColor("#000000");
    /**
     * Selected cells pair selectedColor text with the filled button drawable, and all other cells
     * pair normalColor with the white outlined drawable.
     */
    private int normalColor = Color.parseColor("#333333");

    public ThirdPlatformAutoOrderTimeStampSettingDialogAdapter(Context context, List<ThirdPlatformAutoOrderTimeStamp> list) {
        super(context, list, R.layout.third_platform_auto_order_timestamp_setting_dialog_adapter);
    }

    @Override
    public void getConvertView(View item, List<ThirdPlatformAutoOrderTimeStamp> list, int position) {
        TextView timeTitleTextView = (TextView) ViewHolder.getView(item, R.id.timeTitleTextView);
        ThirdPlatformAutoOrderTimeStamp thirdPlatformAutoOrderTimeStamp = list.get(position);
        boolean selected = thirdPlatformAutoOrderTimeStamp.getSelected();
        timeTitleTextView.setText(thirdPlatformAutoOrderTimeStamp.getAutoText());
        timeTitleTextView.setBackgroundResource(selected ? R.drawable.common_btn_view_selector : R.drawable.bg_solid_white_line_grey_r4);
        timeTitleTextView.setTextColor(selected ? selectedColor : normalColor);
        // The click listener is replaced on every bind, so it always captures the entry and
        // position currently shown in this cell.
        timeTitleTextView.setOnClickListener(v -> handleItemClick(this, thirdPlatformAutoOrderTimeStamp, position, v));
    }

    /**
     * Does nothing when no listener has been set, so taps before
     * setOnCommonAdapterItemClickListener are ignored.
     */
    private static final void handleItemClick(ThirdPlatformAutoOrderTimeStampSettingDialogAdapter adapter, ThirdPlatformAutoOrderTimeStamp thirdPlatformAutoOrderTimeStamp, int i, View view) {
        OnCommonAdapterItemClickListener<ThirdPlatformAutoOrderTimeStamp> onCommonAdapterItemClickListener = adapter.onCommonAdapterItemClickListener;
        if (onCommonAdapterItemClickListener != null) {
            onCommonAdapterItemClickListener.onItemClick(thirdPlatformAutoOrderTimeStamp, i);
        }
    }

    public final OnCommonAdapterItemClickListener<ThirdPlatformAutoOrderTimeStamp> getOnCommonAdapterItemClickListener() {
        return this.onCommonAdapterItemClickListener;
    }

    public final void setOnCommonAdapterItemClickListener(OnCommonAdapterItemClickListener<ThirdPlatformAutoOrderTimeStamp> onCommonAdapterItemClickListener) {
        this.onCommonAdapterItemClickListener = onCommonAdapterItemClickListener;
    }
}
