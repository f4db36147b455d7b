/*
 * Layout-only custom view: it gives the base layout class the map_location_fresh_view layout id
 * and adds only a per-instance view lookup cache.
 */
package com.talvaro.saas.customer.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapLocationFreshBtnView extends BaseKotlinRelativeLayout {
    public Map<Integer, View> _$_findViewCache;

    public MapLocationFreshBtnView(Context context) {
        super(context);
        // Assigned before init() so the map already exists if init() looks up views through the
        // cache.
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    public MapLocationFreshBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Only views that are found get stored; a missing id is searched again on every call.
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                map.put(Integer.valueOf(id), findViewById);
            } else {
                findViewById = null;
            }
            view = findViewById;
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.map_location_fresh_view;
    }
}
