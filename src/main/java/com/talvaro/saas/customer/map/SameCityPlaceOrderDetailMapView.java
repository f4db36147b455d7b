/*
 * Hosts an AMap MapView that shows an order's sender, receiver and courier markers and a cycling
 * route between them. setData stores the order's coordinates, creation type and status, rebuilds
 * the sender and receiver markers, then shows or requests a route. setCourierData places the
 * courier marker and then either refreshes the route or first resets the camera-fit state. Route
 * results come back through the RouteSearchHelper listener into routeLatLngList, and
 * showRouteBonds redraws everything and fits the camera unless the camera has already changed more
 * than once since the last reset. The host must forward onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy to the embedded MapView.
 */
package com.talvaro.saas.customer.map;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderQueryWorkerLocationRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.bean.OrderStatus;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.service.AMapLocationManager;
import com.talvaro.saas.customer.utils.ScreenAdaptive;
import com.talvaro.saas.customer.utils.Util;
import com.talvaro.saas.customer.view.AddressFromMapMarkerView;
import com.talvaro.saas.customer.view.AddressToMapMarkerView;
import com.talvaro.saas.customer.view.DriverMapMarkerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

/**
 * 同城下单订单详情地图
 */
public final class SameCityPlaceOrderDetailMapView extends BaseKotlinRelativeLayout {
    /**
     * Starts as a normal order; for normal orders the route runs from sender to receiver, for any
     * other type from sender to courier.
     */
    private int orderCreationType = OrderCreationType.NormalOrder.getType();
    private AddressFromMapMarkerView fromMarkerView;
    private AddressToMapMarkerView toMarkerView;
    private DriverMapMarkerView courierMarkerView;
    /**
     * Coordinates converted through LocalAddressInfo.getRealLatLan; any of them may be null when
     * the source location is missing.
     */
    private LatLng fromLatLng;
    private LatLng toLatLng;
    private LatLng courierLatLng;
    private Marker fromMarker;
    private Marker toMarker;
    private Marker courierMarker;
    /**
     * The options are kept after their markers are added so that showRouteBonds can add the
     * markers again after aMap.clear() removes them.
     */
    private MarkerOptions fromMarkerOptions;
    private MarkerOptions toMarkerOptions;
    private MarkerOptions courierMarkerOptions;
    private AMap aMap;
    private ExpressOrderAppDetailRequestBean detailBean;


    private RouteSearchHelper routeSearchHelper;
    private String expressStatus = "";
    /**
     * Holds the last route's points; it is final and only cleared and refilled, so callers can
     * rely on it never being null.
     */
    private final ArrayList<LatLng> routeLatLngList = new ArrayList<>();

    /**
     * Counts camera-change callbacks since the last reset. Trace: reset sets 0 and false; the
     * first callback leaves zoomAble false (0 > 0 fails) and makes the count 1; the second sets
     * zoomAble true, which stops showRouteBonds from moving the camera.
     */
    private int zoomCount;
    private boolean zoomAble;

    /**
     * Millisecond timestamp of the last route search that was started, used to throttle searches
     * to one per second.
     */
    private long lastRequestTime;
    private OnCommonMapViewListener onCommonMapViewListener;
    public Map<Integer, View> _$_findViewCache;

    public SameCityPlaceOrderDetailMapView(Context context) {
        super(context);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    public SameCityPlaceOrderDetailMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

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
        // Every later map call checks aMap for null, so the view degrades to doing nothing if no
        // map is available.
        aMap = ((MapView) _$_findCachedViewById(R.id.mapView)).getMap();
    }

    /**
     * Besides forwarding to the MapView, hides the zoom buttons, applies the custom style and
     * registers the camera listener that drives zoomCount and zoomAble.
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

        if (aMap != null) {
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    // zoomAble is computed before the increment, so the first camera change after
                    // a reset never blocks auto-fitting.
                    zoomAble = zoomCount > 0;
                    zoomCount++;
                    if (onCommonMapViewListener != null) {
                        onCommonMapViewListener.onCameraChange();
                    }
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    if (onCommonMapViewListener != null) {
                        onCommonMapViewListener.onCameraChangeFinish();
                    }
                }
            });
        }
    }

    public final void onDestroy() {
        ((MapView) _$_findCachedViewById(R.id.mapView)).onDestroy();
        // The helper is created lazily, so it is only released if a route search was ever
        // attempted.
        if (routeSearchHelper != null) {
            routeSearchHelper.activtyDestory();
        }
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

    public final long getLastRequestTime() {
        return lastRequestTime;
    }

    public final void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public final void setOnCommonMapViewListener(OnCommonMapViewListener onCommonMapViewListener) {
        this.onCommonMapViewListener = onCommonMapViewListener;
    }

    /**
     * Does nothing if either endpoint is null; otherwise creates the helper and its listener on
     * first use, then starts a search subject to the one-second throttle.
     */
    private final void startRouteSearch(final LatLng startLatLng, final LatLng endLatLng) {
        if ((startLatLng == null) || (endLatLng == null)) return;
        if (routeSearchHelper == null) {
            routeSearchHelper = new RouteSearchHelper(getMContext());
            routeSearchHelper.setOnNewRouteSearchListener(new OnNewRouteSearchListener() {
                @Override
                public void onRouteSearchFailed(int errorCode) {
                    if (routeSearchHelper != null) {
                        // A failed search is retried through routeStartByWeb in "CYCLING" mode
                        // with the captured endpoints.
                        routeSearchHelper.routeStartByWeb(startLatLng, endLatLng, "CYCLING");
                    }
                }

                @Override
                public void onRideRouteSearched(List<LatLng> list) {
                    Intrinsics.checkNotNullParameter(list, "list");
                    // The list is refilled in place because the field is final, then the map is
                    // redrawn with the new route.
                    routeLatLngList.clear();
                    routeLatLngList.addAll(list);
                    showRouteBonds();
                }
            });
        }

        // 1 秒内不重复发起搜索
        if ((System.currentTimeMillis() - lastRequestTime) < 1000) {
            return;
        }
        // The time is recorded before the search starts; e.g. a start at t=1000 makes a call at
        // t=1500 return early (500 < 1000), while one at t=2000 proceeds.
        lastRequestTime = System.currentTimeMillis();
        if (routeSearchHelper != null) {
            routeSearchHelper.startSearch(startLatLng, endLatLng);
        }
    }


    /**
     * If only the sender is known, the camera centers on it; otherwise normal orders reuse a
     * cached route or search sender to receiver, and other order types search sender to courier.
     */
    private void startRouteSearch() {
        if ((fromLatLng != null) && (toLatLng == null) && (courierLatLng == null)) {
            positionLatLng(fromLatLng);
            return;
        }
        if (orderCreationType == OrderCreationType.NormalOrder.getType()) {
            // Once a normal-order route is cached, it is never searched again; later calls only
            // redraw markers and the polyline and refit the camera.
            if (routeLatLngList != null && (routeLatLngList.size() > 0)) {
                showRouteBonds();
                return;
            }
            startRouteSearch(fromLatLng, toLatLng);
        } else {
            startRouteSearch(fromLatLng, courierLatLng);
        }
    }

    /**
     * With no route points it returns and leaves the map as it is; otherwise aMap.clear() wipes
     * all overlays, so the markers are added again from their stored options before the polyline.
     */
    private void showRouteBonds() {
        if (routeLatLngList.isEmpty()) {
            return;
        }
        if (aMap != null) {
            aMap.clear();
        }
        if (fromMarkerOptions != null) {
            if (aMap != null) {
                fromMarker = aMap.addMarker(fromMarkerOptions);
            }
        }
        if (toMarkerOptions != null) {
            if (aMap != null) {
                toMarker = aMap.addMarker(toMarkerOptions);
            }
        }

        if (courierMarkerOptions != null) {
            if (aMap != null) {
                courierMarker = aMap.addMarker(courierMarkerOptions);
            }
        }

        // 绘制轨迹
        if (aMap != null) {
            // Width 12 in screen pixels, colored with the theme color.
            aMap.addPolyline(new PolylineOptions().addAll(routeLatLngList).width(12) //宽度
                    .color(ContextCompat.getColor(getContext(), R.color.theme_color)));
        }

        // The courier position is added to the route points so that the fitted camera keeps the
        // courier in view even when it is off the route.
        ArrayList<LatLng> bondsList = new ArrayList<>();
        bondsList.addAll(routeLatLngList);
        LatLng latStart = this.courierLatLng;
        if (latStart != null) {
            bondsList.add(latStart);
        }

        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng item : bondsList) {
            builder.include(item);
        }
        if (!zoomAble) {
            float density = ScreenAdaptive.getDensity();
            if (aMap != null) {
                // Padding is left 110, right 120, top 100, bottom 380, scaled by density; e.g. at
                // density 3 that is 330, 360, 300 and 1140 pixels.
                aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), (int) (110 * density), (int) (120 * density),
                        (int) (100 * density), (int) (380 * density)));
            }
        }
    }

    /**
     * Jumps without animation to zoom 18 with no tilt and no bearing; a null point is ignored.
     */
    private void positionLatLng(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 0, 0));
        if (aMap != null) {
            aMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * 设置数据
     */
    public final void setData(ExpressOrderAppDetailRequestBean result) {
        // A null result is ignored and the previous order state and markers are kept.
        if (result == null) {
            return;
        }
        detailBean = result;
        // A null coordinate here makes the matching freshXxxMarker return early, so the old marker
        // stays on the map.
        fromLatLng = LocalAddressInfo.Companion.getRealLatLan(result.getFromLocation());
        toLatLng = LocalAddressInfo.Companion.getRealLatLan(result.getToLocation());
        orderCreationType = result.getOrderCreationType();
        expressStatus = result.getExpressStatus();
        // detailBean is assigned above because both marker views read it through setParams.
        freshFromMarker(fromLatLng);
        freshToMarker(toLatLng);
        startRouteSearch();
    }

    /**
     * Builds a fresh icon from a new marker view on each call, then removes and destroys any
     * previous marker so that at most one sender marker exists.
     */
    private void freshFromMarker(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        fromLatLng = latLng;
        fromMarkerView = new AddressFromMapMarkerView(getContext());
        fromMarkerView.setParams(detailBean);
        fromMarkerOptions = new MarkerOptions();
        if (fromMarkerOptions != null) {
            fromMarkerOptions.icon(BitmapDescriptorFactory.fromView(fromMarkerView));
        }
        if (fromMarkerOptions != null) {
            fromMarkerOptions.position(latLng);
        }
        if (fromMarker != null) {
            if (fromMarker != null) {
                fromMarker.remove();
            }
            if (fromMarker != null) {
                fromMarker.destroy();
            }
        }
        // If aMap is null the marker is null, but the options are still stored for showRouteBonds.
        fromMarker = aMap != null ? aMap.addMarker(fromMarkerOptions) : null;
    }

    /**
     * Same steps as freshFromMarker, applied to the receiver.
     */
    private void freshToMarker(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        toLatLng = latLng;
        toMarkerView = new AddressToMapMarkerView(getContext());
        toMarkerView.setParams(detailBean);
        toMarkerOptions = new MarkerOptions();
        if (toMarkerOptions != null) {
            toMarkerOptions.icon(BitmapDescriptorFactory.fromView(toMarkerView));
        }
        if (toMarkerOptions != null) {
            toMarkerOptions.position(latLng);
        }
        if (toMarker != null) {
            if (toMarker != null) {
                toMarker.remove();
            }
            if (toMarker != null) {
                toMarker.destroy();
            }
        }
        toMarker = aMap != null ? aMap.addMarker(toMarkerOptions) : null;
    }


    /**
     * When justUpdateCourier is true the current zoom state is kept and the route is refreshed;
     * when it is false, reset re-enables auto-fitting before the refresh.
     */
    public final void setCourierData(ExpressOrderQueryWorkerLocationRequestBean workerLocationRequestBean, boolean justUpdateCourier) {
        if (workerLocationRequestBean == null) {
            return;
        }
        courierLatLng = LocalAddressInfo.Companion.getRealLatLan(workerLocationRequestBean.getLocation());
        freshCourierMarker(courierLatLng);
        if (justUpdateCourier) {
            startRouteSearch();
        } else {
            reset();
        }
    }

    /**
     * Clears the camera-change tracking so that the next showRouteBonds fits the camera again,
     * then runs the route logic.
     */
    public final void reset() {
        zoomCount = 0;
        zoomAble = false;
        startRouteSearch();
    }


    private void freshCourierMarker(LatLng latLng) {
        // Needs setData to have run first, because the marker view and the distance text both read
        // detailBean.
        if (detailBean == null) {
            return;
        }
        if (latLng == null) {
            return;
        }
        courierLatLng = latLng;
        courierMarkerView = new DriverMapMarkerView(getContext());
        // An empty distance text selects the setParams overload without a distance.
        String distanceText = getDistanceText();
        if (TextUtils.isEmpty(distanceText)) {
            courierMarkerView.setParams(detailBean);
        } else {
            courierMarkerView.setParams(distanceText, detailBean);
        }

        courierMarkerOptions = new MarkerOptions();
        courierMarkerOptions.icon(BitmapDescriptorFactory.fromView(courierMarkerView));

        if (courierMarkerOptions != null) {
            courierMarkerOptions.position(latLng);
        }
        if (courierMarker != null) {
            if (courierMarker != null) {
                courierMarker.remove();
            }
            if (courierMarker != null) {
                courierMarker.destroy();
            }
        }
        courierMarker = aMap != null ? aMap.addMarker(courierMarkerOptions) : null;
    }

    /**
     * Uses the straight-line distance in meters from calculateLineDistance, formatted by
     * Util.distanceText. While the status is waiting for pickup or picking, the distance is
     * courier to sender; during distribution of a normal order, it is courier to receiver; all
     * other cases give "".
     */
    private String getDistanceText() {
        if (detailBean == null) {
            return "";
        }
        if (fromLatLng == null) {
            return "";
        }
        if (courierLatLng == null) {
            return "";
        }

        if (Intrinsics.areEqual(expressStatus, OrderStatus.Status_WaitPickUp.getStatus())|| Intrinsics.areEqual(expressStatus, OrderStatus.Status_Picking.getStatus())) {
            float currentMeter2 = AMapUtils.calculateLineDistance(courierLatLng, fromLatLng);
            return "距您约" + Util.distanceText(currentMeter2) + "公里";
        } else if (Intrinsics.areEqual(expressStatus, OrderStatus.Status_Distributtion.getStatus())) {
            if (orderCreationType == OrderCreationType.NormalOrder.getType()) {
                float currentMeter1 = AMapUtils.calculateLineDistance(courierLatLng, toLatLng);
                return "距收件地约" + Util.distanceText(currentMeter1) + "公里";
            }
        }
        return "";
    }
}
