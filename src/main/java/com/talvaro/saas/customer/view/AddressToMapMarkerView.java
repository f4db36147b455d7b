/*
 * A view holding a title text and an arrow image from its layout; its only public method,
 * setParams, hides both. Child views are reached through _$_findCachedViewById, which fills
 * _$_findViewCache the first time each id is looked up.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AddressToMapMarkerView extends BaseKotlinRelativeLayout {
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public AddressToMapMarkerView(Context context) {
        super(context);
        init();
    }

    public AddressToMapMarkerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private final void setTitle(String str) {
        ((TextView) _$_findCachedViewById(R.id.addressToTitleTextView)).setText(str);
    }

    private final void setTitleGone() {
        ((TextView) _$_findCachedViewById(R.id.addressToTitleTextView)).setVisibility(View.GONE);
        ((ImageView) _$_findCachedViewById(R.id.addressToArrowImageView)).setVisibility(View.GONE);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this._$_findViewCache;
        // A hit returns the stored view. On a miss findViewById runs and only a non-null result is
        // stored, so an id absent from the layout is searched again on every call and returns
        // null.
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
        return R.layout.address_to_map_marker_view;
    }

    /**
     * The bean is not read. The call only hides the title and the arrow, so the view shows
     * neither.
     */
    public final void setParams(ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean) {
        setTitleGone();
    }
}
