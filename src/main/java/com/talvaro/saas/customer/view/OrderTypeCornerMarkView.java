/*
 * Shows a small corner label naming how an order was created. setOrderCreationType picks the label
 * text and a matching background drawable by comparing the given code with the OrderCreationType
 * values, with a fallback for any other code.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.OrderCreationType;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderTypeCornerMarkView extends BaseKotlinRelativeLayout {
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public OrderTypeCornerMarkView(Context context) {
        super(context);
        init();
    }

    public OrderTypeCornerMarkView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    /**
     * Camera orders get the camera text and drawable and batch orders the batch ones. Any
     * unmatched code falls back to the delivery text and the normal drawable. The two ternaries
     * test the types in a different order but map each type to the same pair.
     */
    public final void setOrderCreationType(int type) {
        ((TextView) _$_findCachedViewById(R.id.orderTypeTextView)).setText(type == OrderCreationType.CameraOrder.getType()? "拍照发单" : (type == OrderCreationType.BatchOrder.getType()? "一键呼单" : "配送"));
        ((TextView) _$_findCachedViewById(R.id.orderTypeTextView)).setBackgroundResource(type == OrderCreationType.BatchOrder.getType()? R.drawable.batch_order_corner_mark_bg : (type == OrderCreationType.CameraOrder.getType()? R.drawable.camera_order_corner_mark_bg : R.drawable.normal_order_corner_mark_bg));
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
        return R.layout.order_type_corner_mark_view;
    }
}
