/*
 * A view with layout base_footer_view and no behaviour of its own. It overrides initViews with an
 * empty body and finds children only through the id cache.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BaseFooterView extends BaseKotlinRelativeLayout {
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public BaseFooterView(Context context) {
        super(context);
        init();
    }

    public BaseFooterView(Context context, AttributeSet attributeSet) {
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
        // Only found views are cached, so an unknown id returns null and is searched again on the
        // next call.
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
        return R.layout.base_footer_view;
    }

    /**
     * Left empty, so this view does no view setup of its own.
     */
    @Override
    public void initViews() {
    }
}
