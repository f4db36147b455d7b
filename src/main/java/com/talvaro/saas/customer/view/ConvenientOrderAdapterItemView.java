/*
 * A layout-only view: it supplies convenient_order_adapter_item_view and the id-to-view cache,
 * with no setters or listeners of its own.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConvenientOrderAdapterItemView extends BaseKotlinRelativeLayout {
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public ConvenientOrderAdapterItemView(Context context) {
        super(context);
        init();
    }

    public ConvenientOrderAdapterItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this._$_findViewCache;
        // On a miss findViewById runs and only non-null results are stored in _$_findViewCache.
        // _$_clearFindViewByIdCache empties it so that the next lookups search again.
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.convenient_order_adapter_item_view;
    }
}
