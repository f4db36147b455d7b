/*
 * A tappable tip about location permission. A tap on the container asks the registered listener to
 * request permission, but only when location permission is not already held. Child views are found
 * through the same id-to-view cache used by the other page views. Both constructors call init()
 * right after the base constructor.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.listener.OnMainPagePanelViewListener;
import com.talvaro.saas.customer.permission.PermissionUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 定位权限提示
 */
public final class LocationPermissionTipView extends BaseKotlinRelativeLayout {

    private OnMainPagePanelViewListener onMainPagePanelViewListener;
    /**
     * Caches only views that were found, so a missing id is searched again on each call.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public LocationPermissionTipView(Context context) {
        super(context);
        init();
    }

    public LocationPermissionTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Returns the cached view when present. Otherwise it searches once and stores a non-null
        // result.
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        // This layout must contain locationPermissionTipContainerView, or the cast-and-click setup
        // in initListeners throws.
        return R.layout.location_permission_tip_view;
    }

    @Override
    public void initListeners() {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.locationPermissionTipContainerView))
                .setOnClickListener(v -> handleTipContainerClick());
    }

    private void handleTipContainerClick() {
        // Returns early when permission is already held, so taps then do nothing.
        if (PermissionUtils.Companion.getInstance().hasLocationPermission()) return;
        // Taps are ignored until a listener is registered.
        if (onMainPagePanelViewListener != null) {
            onMainPagePanelViewListener.onNeedLocationPermission();
        }
    }

    /**
     * Holds one listener at a time, and each call replaces the previous one.
     */
    public final void setOnMainPagePanelViewListener(OnMainPagePanelViewListener onMainPagePanelViewListener) {
        this.onMainPagePanelViewListener = onMainPagePanelViewListener;
    }
}
