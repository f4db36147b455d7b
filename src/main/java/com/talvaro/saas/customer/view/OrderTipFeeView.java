/*
 * Displays an order's tip amount and lets the user pick a new one. Tapping the tip row opens the
 * tips page; the chosen amount, converted by Util.changeF2YTrimLastZero, is written into the
 * content text with a tip suffix and passed to the optional panel listener through onTipFeesFresh.
 * setTipFee applies a preset amount through the same display-and-notify path but skips a zero tip.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;
import com.talvaro.saas.customer.order.view.OnTipsResultListener;
import com.talvaro.saas.customer.utils.PageEnterHelper;
import com.talvaro.saas.customer.utils.Util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderTipFeeView extends BaseKotlinRelativeLayout {
    /**
     * Optional; every notification checks it for null, so without a listener a tip change only
     * updates the text.
     */
    OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public OrderTipFeeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public final void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener;
    }

    @Override
    public void initListeners() {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.orderTipFeeClickView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result arrives later through the callback, so the listener is read when the
                // result comes back, not when the row was tapped.
                PageEnterHelper.Companion.toTipsPage(OrderTipFeeView.this.getContext(), new OnTipsResultListener() {
                    @Override
                    public void onResult(String tipFee) {
                        ((TextView) _$_findCachedViewById(R.id.orderTipFeeContentTextView)).setText(Util.changeF2YTrimLastZero(tipFee) + "元小费");
                        if(onSameCityOrderPanelViewListener != null) {
                            onSameCityOrderPanelViewListener.onTipFeesFresh(tipFee);
                        }
                    }
                });
            }
        });
    }

    /**
     * A null fee is treated as "0", and a zero fee returns early, leaving the previous text and
     * sending no notification.
     */
    public final void setTipFee(String tipFee) {
        if(tipFee == null) {
            tipFee = "0";
        }
        // Only the exact string "0" is skipped; values such as "0.0" or an empty string still
        // reach the display and the listener.
        if("0".equals(tipFee)) {
            return;
        }
        ((TextView) _$_findCachedViewById(R.id.orderTipFeeContentTextView)).setText(Util.changeF2YTrimLastZero(tipFee) + "元小费");
        if(onSameCityOrderPanelViewListener != null) {
            onSameCityOrderPanelViewListener.onTipFeesFresh(tipFee);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    // Looks up a child view once and caches it by id
    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.order_tip_fee_view;
    }
}
