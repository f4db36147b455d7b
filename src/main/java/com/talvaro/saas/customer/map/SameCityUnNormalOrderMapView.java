/*
 * Shows a single sender marker on an AMap MapView, built from the address_send_icon layout with an
 * optional title, and centers the camera on it at zoom 18. Each freshFromMarker call replaces the
 * previous marker and moves the camera. The host must forward lifecycle calls to the embedded
 * MapView.
 */
package com.talvaro.saas.customer.map;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.service.AMapLocationManager;

import java.util.Map;

/**
 * Uses the same layout as the order-detail map, but keeps only one sender marker and no route,
 * courier or camera tracking.
 */
public final class SameCityUnNormalOrderMapView extends BaseKotlinRelativeLayout {
    private LatLng fromLatLng;
    private Marker fromMarker;
    private MarkerOptions fromMarkerOptions;
    private AMap aMap;
    public Map<Integer, View> _$_findViewCache;

    public SameCityUnNormalOrderMapView(Context context) {
        super(context);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    public SameCityUnNormalOrderMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * Checks the cache first and falls back to findViewById; null results are never cached.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                map.put(viewId, view);
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.same_city_order_map_view;
    }

    @Override
    public void initViews() {
        aMap = ((MapView) _$_findCachedViewById(R.id.mapView)).getMap();
    }

    /**
     * Hides the zoom buttons and applies the custom map style; no camera listener is registered
     * here.
     */
    public final void onCreate(android.os.Bundle savedInstanceState) {
        ((MapView) _$_findCachedViewById(R.id.mapView)).onCreate(savedInstanceState);
        UiSettings uiSettings = aMap != null ? aMap.getUiSettings() : null;
        if (uiSettings != null) {
            uiSettings.setZoomControlsEnabled(false);
        }
        if (aMap != null) {
            aMap.setCustomMapStyle(AMapLocationManager.getMapStyleOptions(getMContext(), true));
        }
    }

    public final void onDestroy() {
        ((MapView) _$_findCachedViewById(R.id.mapView)).onDestroy();
    }

    public final void onPause() {
        ((MapView) _$_findCachedViewById(R.id.mapView)).onPause();
    }

    public final void onResume() {
        ((MapView) _$_findCachedViewById(R.id.mapView)).onResume();
    }

    public final void onSaveInstanceState(android.os.Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        ((MapView) _$_findCachedViewById(R.id.mapView)).onSaveInstanceState(outState);
    }

    /**
     * Passes an empty title, so the layout's own title text stays.
     */
    public final void freshFromMarker(LatLng latLng) {
        freshFromMarker(latLng, "");
    }

    public final void freshFromMarker(LatLng latLng, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        if (latLng == null) {
            return;
        }
        fromLatLng = latLng;
        // A new view is inflated on every call, because the marker icon is a bitmap snapshot of
        // it.
        View view = View.inflate(getMContext(), R.layout.address_send_icon, null);
        TextView tvTitle = view.findViewById(R.id.address_send_icon_title);
        // An empty title leaves whatever text the layout already defines.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        fromMarkerOptions = new MarkerOptions();
        if (fromMarkerOptions != null) {
            fromMarkerOptions.icon(BitmapDescriptorFactory.fromView(view));
        }
        if (fromMarkerOptions != null) {
            fromMarkerOptions.position(latLng);
        }
        // Any previous marker is removed and destroyed first, so at most one sender marker exists.
        if (fromMarker != null) {
            if (fromMarker != null) {
                fromMarker.remove();
            }
            if (fromMarker != null) {
                fromMarker.destroy();
            }
        }
        fromMarker = aMap != null ? aMap.addMarker(fromMarkerOptions) : null;
        // Every refresh recenters the camera on the new point, discarding any pan or zoom the user
        // made.
        positionLatLng(latLng);
    }

    private void positionLatLng(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        // Zoom 18 with no tilt and no bearing, applied without animation.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 0, 0));
        if (aMap != null) {
            aMap.moveCamera(cameraUpdate);
        }
    }
}
