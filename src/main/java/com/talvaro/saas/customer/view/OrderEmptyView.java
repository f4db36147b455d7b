/*
 * Empty-state panel showing the layout_empty layout, whose description text can be replaced
 * through setEmptyText. Both constructors call the base init after super, and getLayoutViewId
 * names the layout to use. Views are looked up through a per-instance id-to-view cache.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderEmptyView extends BaseKotlinRelativeLayout {
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public OrderEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderEmptyView(Context context) {
        super(context);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        // Hits come from the map. A miss falls back to findViewById and is stored only when found,
        // so an absent id returns null on every call.
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(viewId));
        if (view == null) {
            View findViewById = findViewById(viewId);
            if (findViewById != null) {
                map.put(Integer.valueOf(viewId), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.layout_empty;
    }

    /**
     * Only the description text changes; other views in the layout keep their content.
     */
    public final void setEmptyText(String text) {
        ((TextView) _$_findCachedViewById(R.id.tv_describe)).setText(text);
    }
}
