/*
 * Shows a same-city order on an AMap map: a sending marker, a receiving marker and, once both
 * points are known, a route line fitted into view. The fresh*Marker methods record a point and
 * rebuild its marker from an inflated layout. When both points are set they start a search through
 * a RouteSearchHelper that is created on first use; its callback stores the path and redraws
 * everything in showRouteBonds. The host must forward its lifecycle calls to the inner MapView
 * through the matching methods here. freshLocation reuses the last stored path, or centres on
 * whichever single point is known.
 */
package com.talvaro.saas.customer.map;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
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
import com.talvaro.saas.customer.service.AMapLocationManager;
import com.talvaro.saas.customer.utils.ScreenAdaptive;

import java.util.ArrayList;
import java.util.List;

public final class SameCityOrderMapView extends BaseKotlinRelativeLayout {
    /**
     * Kept after the marker is added so showRouteBonds can add both markers again after
     * aMap.clear() wipes the map.
     */
    private MarkerOptions fromMarkerOptions;
    private MarkerOptions toMarkerOptions;
    private AMap aMap;
    private Marker fromMarker;
    private Marker toMarker;
    private LatLng fromLatLng;
    private LatLng toLatLng;
    /**
     * Holds the most recent route from the search callback. It stays empty until the first search
     * returns, and freshLocation reuses it to refit the camera.
     */
    private final ArrayList<LatLng> routeLatLngList = new ArrayList<>();
    private RouteSearchHelper routeSearchHelper;

    public SameCityOrderMapView(Context context) {
        super(context);
        init();
    }

    public SameCityOrderMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.same_city_order_map_view;
    }

    @Override
    public void initViews() {
        // Every later map call checks aMap for null, so a missing map only skips drawing.
        aMap = ((MapView) findViewById(R.id.mapView)).getMap();
    }

    /**
     * Records the sending point and replaces its marker. If the receiving point is known, a route
     * search starts; otherwise the camera centres on this point. A null point changes nothing;
     * skip set to true only redraws the marker with its title, without the camera move or search.
     */
    public final void freshFromMarker(LatLng latLng, String title, boolean skip) {
        if (latLng == null) {
            return;
        }
        fromLatLng = latLng;
        // The marker icon is this view rendered to a bitmap; an empty title leaves the layout's
        // own text in place.
        View markerView = View.inflate(getMContext(), R.layout.address_send_icon, null);
        TextView textView = markerView.findViewById(R.id.address_send_icon_title);
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
        // Fresh options each time, so a later re-add in showRouteBonds uses the latest icon and
        // position.
        fromMarkerOptions = new MarkerOptions();
        MarkerOptions markerOptions = fromMarkerOptions;
        if (markerOptions != null) {
            markerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
        }
        MarkerOptions markerOptions2 = fromMarkerOptions;
        if (markerOptions2 != null) {
            markerOptions2.position(latLng);
        }
        // The old marker is removed and destroyed first, so only one sending marker is ever on the
        // map.
        if (fromMarker != null) {
            Marker marker = fromMarker;
            if (marker != null) {
                marker.remove();
            }
            Marker marker2 = fromMarker;
            if (marker2 != null) {
                marker2.destroy();
            }
        }
        fromMarker = aMap == null ? null : aMap.addMarker(fromMarkerOptions);
        if (skip) {
            return;
        }

        if (toLatLng == null) {
            positionLatLng(latLng);
        } else {
            startRouteSearch();
        }
    }

    /**
     * Redraws the sending marker with a new title at the stored point, with no camera move or
     * search. It does nothing while no sending point is recorded, because freshFromMarker returns
     * on a null point.
     */
    public final void freshFromMarkerTitle(String title) {
        LatLng latLng = fromLatLng;
        String titleText = title == null ? "" : title;
        freshFromMarker(latLng, titleText, true);
    }

    /**
     * Mirrors freshFromMarker for the receiving point, using the receipt icon layout and the
     * toMarker fields.
     */
    public final void freshToMarker(LatLng latLng, String title, boolean skip) {
        if (latLng == null) {
            return;
        }
        toLatLng = latLng;
        View markerView = View.inflate(getMContext(), R.layout.address_receipt_icon, null);
        TextView textView = markerView.findViewById(R.id.address_receipt_icon_title);
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
        toMarkerOptions = new MarkerOptions();
        MarkerOptions markerOptions = toMarkerOptions;
        if (markerOptions != null) {
            markerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
        }
        MarkerOptions markerOptions2 = toMarkerOptions;
        if (markerOptions2 != null) {
            markerOptions2.position(latLng);
        }
        if (toMarker != null) {
            Marker marker = toMarker;
            if (marker != null) {
                marker.remove();
            }
            Marker marker2 = toMarker;
            if (marker2 != null) {
                marker2.destroy();
            }
        }
        toMarker = aMap == null ? null : aMap.addMarker(toMarkerOptions);
        if (skip) {
            return;
        }
        if (fromLatLng == null) {
            positionLatLng(latLng);
        } else {
            startRouteSearch();
        }
    }

    /**
     * Title-only redraw of the receiving marker; it does nothing until a receiving point exists.
     */
    public final void freshToMarkerTitle(String title) {
        LatLng latLng = toLatLng;
        String titleText = title == null ? "" : title;
        freshToMarker(latLng, titleText, true);
    }

    /**
     * With only the receiving point set, the camera centres on it at zoom 18. With both points set
     * but no route received yet, the list is empty and showRouteBonds leaves the map unchanged.
     */
    public final void freshLocation() {
        if (fromLatLng == null && toLatLng == null) {
            return;
        }
        if (fromLatLng != null && toLatLng != null) {
            showRouteBonds(routeLatLngList);
        } else {
            LatLng latLng = fromLatLng;
            if (latLng == null) {
                latLng = toLatLng;
            }
            positionLatLng(latLng);
        }
    }

    /**
     * The saved state reaches the MapView before any map settings change; then the zoom buttons
     * are hidden and the custom style is applied.
     */
    public final void onCreate(Bundle savedInstanceState) {
        ((MapView) findViewById(R.id.mapView)).onCreate(savedInstanceState);
        UiSettings uiSettings = aMap == null ? null : aMap.getUiSettings();
        if (uiSettings != null) {
            uiSettings.setZoomControlsEnabled(false);
        }
        if (aMap != null) {
            aMap.setCustomMapStyle(AMapLocationManager.getMapStyleOptions(getMContext(), true));
        }
    }

    public final void onResume() {
        ((MapView) findViewById(R.id.mapView)).onResume();
    }

    public final void onPause() {
        ((MapView) findViewById(R.id.mapView)).onPause();
    }

    public final void onDestroy() {
        ((MapView) findViewById(R.id.mapView)).onDestroy();
        // The helper exists only after the first route search, so it may still be null here.
        if (routeSearchHelper != null) {
            RouteSearchHelper routeSearchHelper = this.routeSearchHelper;
            if (routeSearchHelper != null) {
                routeSearchHelper.activtyDestory();
            }
        }
    }

    public final void onSaveInstanceState(Bundle outState) {
        ((MapView) findViewById(R.id.mapView)).onSaveInstanceState(outState);
    }

    private void positionLatLng(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        // Target the point at zoom 18 with no tilt and no rotation.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 0, 0));
        if (aMap != null) {
            aMap.moveCamera(mCameraUpdate);
        }

    }

    private void startRouteSearch() {
        if (fromLatLng == null || toLatLng == null) {
            return;
        }

        // The helper and its listener are built once; later searches reuse them and each result
        // replaces the stored path.
        if (routeSearchHelper == null) {
            routeSearchHelper = new RouteSearchHelper(getMContext());
            routeSearchHelper.setOnNewRouteSearchListener(new OnNewRouteSearchListener() {
                @Override
                public void onRideRouteSearched(List<LatLng> list) {
                    // Clearing first leaves only the latest route in the list for freshLocation to
                    // reuse.
                    routeLatLngList.clear();
                    routeLatLngList.addAll(list);
                    showRouteBonds(list);
                }
            });
        }

        if (routeSearchHelper != null) {
            routeSearchHelper.startSearch(fromLatLng, toLatLng);
        }
    }

    private void showRouteBonds(List<LatLng> list) {
        // An empty path leaves the map untouched, so calling this before any route arrives is
        // harmless.
        if (list.isEmpty()) {
            return;
        }
        if (aMap != null) {
            // clear() removes every marker and the old line. Both markers are then added again
            // from their saved options, and the fields are reassigned so later fresh calls remove
            // the markers actually on the map.
            aMap.clear();
        }
        if (aMap != null) {
            fromMarker = aMap.addMarker(fromMarkerOptions);
        }

        if (aMap != null) {
            toMarker = aMap.addMarker(toMarkerOptions);
        }

        if (aMap != null) {
            aMap.addPolyline(new PolylineOptions()
                    .addAll(list)
                    .width(12f)
                    .color(ContextCompat.getColor(getContext(), R.color.theme_color)));
        }

        // The bounds enclose every point of the route, so the whole line fits on screen.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : list) {
            builder.include(latLng);
        }
        LatLngBounds mLatLngBounds = builder.build();
        // The padding values are in dp and are converted to pixels with the screen density. For
        // example, density 3 gives 330, 360, 360 and 1140 pixels.
        float density = ScreenAdaptive.getDensity();
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(mLatLngBounds, (int) (110 * density), (int) (120 * density), (int) (120 * density), (int) (380 * density)));
        }
    }
}
