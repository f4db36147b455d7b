/*
 * Binds each goods entry to a row that shows its name, an icon and a framed background, and picks
 * the text color, background and icon URL from the entry's selected flag. The adapter never
 * changes the selection. A tap passes the entry and its position to the registered listener, so
 * any change of selection, and the redraw that shows it, happen outside this class.
 */
package com.talvaro.saas.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.IBaseAdapter;
import com.talvaro.saas.customer.base.ViewHolder;
import com.talvaro.saas.customer.bean.ExpressOrderBaseGoodsListRequestBean;
import com.talvaro.saas.customer.glide.GlideHelper;

import java.util.List;

public final class GoodsInfoSelectAdapter extends IBaseAdapter {
    /**
     * Stays null until the setter is called. While it is null, taps on rows are ignored.
     */
    private OnCommonAdapterItemClickListener<ExpressOrderBaseGoodsListRequestBean> onCommonAdapterItemClickListener;
    private int selectedColor;
    private int normalColor;

    public GoodsInfoSelectAdapter(Context context, List<? extends ExpressOrderBaseGoodsListRequestBean> list) {
        // The wildcard list is cast so that it can be handed to the base constructor. This class
        // only reads entries from it.
        super(context, (List<ExpressOrderBaseGoodsListRequestBean>) list, R.layout.goods_info_select_adapter);

        // Both colors are fixed once here. Each bind then only chooses selectedColor for selected text
        // and normalColor for unselected text.
        selectedColor = ContextCompat.getColor(context, R.color.theme_color);
        normalColor = Color.parseColor("#333333");
    }

    @Override
    public void getConvertView(View view, List list, int position) {
        LinearLayoutCompat itemView = (LinearLayoutCompat) ViewHolder.getView(view, R.id.itemView);
        ImageView iconImageView = (ImageView) ViewHolder.getView(view, R.id.iconImageView);
        TextView textView = (TextView) ViewHolder.getView(view, R.id.textView);

        ExpressOrderBaseGoodsListRequestBean bean = (ExpressOrderBaseGoodsListRequestBean) list.get(position);
        String name = bean.getName();
        boolean isSelected = bean.isSelected();
        String icon = bean.getIcon();
        String activeIcon = bean.getActiveIcon();

        // Text, color, background and icon are each set in both the selected and the unselected
        // case, so a reused row never keeps the previous entry's look.
        textView.setText(name);
        textView.setTextColor(isSelected ? selectedColor : normalColor);
        itemView.setBackgroundResource(isSelected ? R.drawable.bg_transparent_edge_theme_color_c4 : R.drawable.bg_body_transparent_edge_gray_c4);
        // A selected entry loads its active icon URL, and any other entry loads its plain icon
        // URL.
        GlideHelper.display(iconImageView, isSelected ? activeIcon : icon, 1);

        // The listener is read when the tap happens, not at bind time, so one set after binding
        // still receives taps from rows already shown. The entry and position are the ones
        // captured at this bind.
        view.setOnClickListener(v -> {
            if (onCommonAdapterItemClickListener != null) {
                onCommonAdapterItemClickListener.onItemClick(bean, position);
            }
        });
    }

    public final OnCommonAdapterItemClickListener<ExpressOrderBaseGoodsListRequestBean> getOnCommonAdapterItemClickListener() {
        return onCommonAdapterItemClickListener;
    }

    /**
     * Replacing the listener, or setting null, takes effect from the next tap.
     */
    public final void setOnCommonAdapterItemClickListener(OnCommonAdapterItemClickListener<ExpressOrderBaseGoodsListRequestBean> onCommonAdapterItemClickListener) {
        this.onCommonAdapterItemClickListener = onCommonAdapterItemClickListener;
    }
}
