/*
 * A view with an icon and a message, both set by callers through setEmptyIcon and setEmptyText.
 * Child views are looked up through the cache in _$_findCachedViewById.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BaseEmptyView extends BaseKotlinRelativeLayout {
    /**
     * Keyed by view id and holding only non-null lookups. _$_clearFindViewByIdCache empties it so
     * that later calls search the hierarchy again.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public BaseEmptyView(Context context) {
        super(context);
        init();
    }

    public BaseEmptyView(Context context, AttributeSet attributeSet) {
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
        return R.layout.base_empty_view;
    }

    /**
     * Takes a drawable resource id, passed straight to ImageView.setImageResource.
     */
    public final void setEmptyIcon(int resId) {
        ((ImageView) _$_findCachedViewById(R.id.emptyIconImageView)).setImageResource(resId);
    }

    /**
     * A null string leaves the message empty, because TextView shows null as empty text.
     */
    public final void setEmptyText(String str) {
        ((TextView) _$_findCachedViewById(R.id.emptyTextView)).setText(str);
    }
}
