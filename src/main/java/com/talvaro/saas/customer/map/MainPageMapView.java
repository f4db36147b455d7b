/*
 * Home-page map panel that centres on the user's start point and reports it to a panel listener.
 * When the window gains focus it uses a saved default sender address if there is one; otherwise it
 * takes a one-shot location fix, runs a POI search there and shows the found place as the start
 * address under a fixed centre pin. Each finished camera move triggers another search unless a
 * default address exists, so dragging the map picks a new start point. The host must call onCreate
 * before focus arrives, because the location and search helpers are built there, and must forward
 * the other lifecycle calls to the inner MapView.
 */
package com.talvaro.saas.customer.map;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.location.AMapLocation;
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
import com.amap.api.services.core.PoiItem;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.listener.OnMainPagePanelViewListener;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.service.AMapLocationManager;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.PrefHelper;
import com.talvaro.saas.customer.view.MapLocationDingView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import storage.KeyValueStore;

public final class MainPageMapView extends BaseKotlinRelativeLayout {
    /**
     * Taken from the inner MapView in initViews; every use checks it for null.
     */
    private AMap aMap;
    private LatLng fromLatLng;
    /**
     * Used only in default-address mode. It is removed and destroyed before each replacement, so
     * at most one start marker stays on the map.
     */
    private Marker fromMarker;
    private MarkerOptions fromMarkerOptions;
    /**
     * One instance is reused for every POI result and handed to the listener, so the listener gets
     * the same object each time, holding the new values.
     */
    private LocalAddressInfo currentAddress = new LocalAddressInfo();
    /**
     * Time of the last POI result or accepted camera stop; camera stops within 150 ms of it are
     * dropped.
     */
    private long lastCameraChangeTimeStamp;
    private MapLocationHelper mapLocationHelper;
    private OnMainPagePanelViewListener onMainPagePanelViewListener;
    private PoiSearchHelper poiSearchHelper;
    public Map<Integer, View> _$_findViewCache;
    /**
     * Zoom used when re-centring. Each finished camera move replaces it, so re-centring keeps the
     * zoom the user chose.
     */
    private float zoom = 18.0f;

    public MainPageMapView(Context context) {
        super(context);
        // Created before init() so the map already exists if init() looks up views through
        // _$_findCachedViewById.
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    public MainPageMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    /**
     * The server request only acts as a trigger: its result is not stored here. On failure, or on
     * a non-null success, it reruns start2Location, which reads the default from PrefHelper. A
     * null success changes nothing.
     */
    private final void getDefaultAddress() {
        AppNetHelper.Companion.getInstance().getDefaultSenderAddress(new ResultCallback<LocalAddressInfo>() {
            @Override
            public void onFail(int code, String errorMsg, LocalAddressInfo info) {
                MainPageMapView.this.start2Location();
            }

            @Override
            public void onSuccess(LocalAddressInfo info) {
                if (info == null) {
                    return;
                }
                MainPageMapView.this.start2Location();
            }
        });
    }

    private final boolean hasDefaultAddress() {
        PrefHelper.Companion companion = PrefHelper.Companion;
        String location = companion.getDefaultAddress().getLocation();
        // True only when the saved location has more than 5 characters and the user is logged in.
        // For example, a 6-character location passes while logged in, but logging out switches the
        // view to search mode.
        return !TextUtils.isEmpty(location) && location.length() > 5 && companion.isLogin();
    }

    private final void positionLatLng(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        // Zero tilt and bearing at the current zoom; moveCamera jumps to the position without
        // animation.
        CameraUpdate newCameraPosition = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, this.zoom, 0.0f, 0.0f));
        AMap aMap = this.aMap;
        if (aMap != null) {
            aMap.moveCamera(newCameraPosition);
        }
    }

    /**
     * In default-address mode, the marker goes to the saved location and that address is reported.
     * A fix is still started so that onResult can refresh the city. Otherwise the old marker is
     * removed and all map overlays are cleared before locating, so search mode shows only the
     * centre pin.
     */
    private final void start2Location() {
        if (hasDefaultAddress()) {
            LocalAddressInfo defaultAddress = PrefHelper.Companion.getDefaultAddress();
            freshFromMarker(LocalAddressInfo.Companion.getRealLatLan(defaultAddress.getLocation()));
            OnMainPagePanelViewListener onMainPagePanelViewListener = this.onMainPagePanelViewListener;
            if (onMainPagePanelViewListener != null) {
                onMainPagePanelViewListener.onFromAddressFresh(defaultAddress);
            }
            startLocation();
            return;
        }
        Marker marker = this.fromMarker;
        if (marker != null) {
            marker.remove();
        }
        Marker currentMarker = this.fromMarker;
        if (currentMarker != null) {
            currentMarker.destroy();
        }
        AMap aMap = this.aMap;
        if (aMap != null) {
            aMap.clear();
        }
        startLocation();
    }

    private final void startLocation() {
        // Does nothing before onCreate, because the helper is created there.
        MapLocationHelper mapLocationHelper = this.mapLocationHelper;
        if (mapLocationHelper != null) {
            mapLocationHelper.startLocation();
        }
    }

    private final void startSearchPio(LatLng latLng) {
        PoiSearchHelper poiSearchHelper = this.poiSearchHelper;
        if (poiSearchHelper != null) {
            poiSearchHelper.searchPOIAsyn(latLng);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Only views that are found get cached; an id that is missing is looked up again on every
        // call.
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

    /**
     * Records latLng and moves the camera to it; null input does nothing. Without a default
     * address, the pin is a view fixed at the map centre, so moving the camera is enough. With
     * one, that view is hidden, and the same layout is inflated and turned into a marker icon
     * placed at latLng, replacing the previous marker.
     */
    public final void freshFromMarker(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        this.fromLatLng = latLng;
        // The fixed centre pin is shown only when there is no default address.
        if (!hasDefaultAddress()) {
            ((MapLocationDingView) _$_findCachedViewById(R.id.mapLocationDingView)).setVisibility(View.VISIBLE);
        } else {
            ((MapLocationDingView) _$_findCachedViewById(R.id.mapLocationDingView)).setVisibility(View.GONE);
            // Inflated without a parent, because only its drawn image is used, as the marker
            // bitmap.
            View inflate = View.inflate(getMContext(), R.layout.map_location_ding_view, null);
            MarkerOptions markerOptions = new MarkerOptions();
            this.fromMarkerOptions = markerOptions;
            markerOptions.icon(BitmapDescriptorFactory.fromView(inflate));
            MarkerOptions positionedOptions = this.fromMarkerOptions;
            if (positionedOptions != null) {
                positionedOptions.position(latLng);
            }
            Marker marker = this.fromMarker;
            if (marker != null) {
                marker.remove();
            }
            Marker currentMarker = this.fromMarker;
            if (currentMarker != null) {
                currentMarker.destroy();
            }
            AMap aMap = this.aMap;
            // If the map is null, fromMarker becomes null, so the next replacement has nothing to
            // remove.
            this.fromMarker = aMap != null ? aMap.addMarker(this.fromMarkerOptions) : null;
        }
        positionLatLng(latLng);
    }

    /**
     * Public entry point that reruns the whole default-or-locate flow.
     */
    public final void freshLocation() {
        start2Location();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.main_page_map_view;
    }

    @Override
    public void initViews() {
        this.aMap = ((MapView) _$_findCachedViewById(R.id.mapView)).getMap();
    }

    /**
     * MapView.onCreate must receive the saved state before the map is used. After it, zoom
     * controls are hidden, the custom style is applied, and the location, camera and search
     * callbacks are wired.
     */
    public final void onCreate(Bundle bundle) {
        UiSettings uiSettings;
        ((MapView) _$_findCachedViewById(R.id.mapView)).onCreate(bundle);
        AMap aMap = this.aMap;
        if (aMap != null) {
            uiSettings = aMap.getUiSettings();
        } else {
            uiSettings = null;
        }
        if (uiSettings != null) {
            uiSettings.setZoomControlsEnabled(false);
        }
        AMap styledMap = this.aMap;
        if (styledMap != null) {
            styledMap.setCustomMapStyle(AMapLocationManager.getMapStyleOptions(getMContext(), true));
        }
        Context context = getContext();
        MapLocationHelper locationHelper = new MapLocationHelper(context);
        this.mapLocationHelper = locationHelper;
        locationHelper.setOnNewMapLocationListener(new OnNewMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                ILog.Companion.e("======\u5b9a\u4f4d\u6210\u529f,\u53bb\u641c\u7d22\u5174\u8da3\u70b9=====");
                if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                    // The city code is stored only when the city name is non-empty;
                    // getLastLocationCity reads this key.
                    KeyValueStore.put(aMapLocation.getCityCode(), "locationCityCode");
                }
                // Stored as [latitude, longitude]; anyone reading the runtime data must use that
                // order.
                double[] latLng = {aMapLocation.getLatitude(), aMapLocation.getLongitude()};
                BaseRuntimeData.Companion.getInstance().setLntLat(latLng);
                MainPageMapView.this.hasDefaultAddress();
                // Searches around the fix; the result comes back in onResult below.
                MainPageMapView.this.startSearchPio(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            }
        });
        AMap cameraMap = this.aMap;
        if (cameraMap != null) {
            cameraMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition position) {
                }

                @Override
                public void onCameraChangeFinish(CameraPosition position) {
                    // Keeps the zoom the user stopped at, falling back to 18 when there is no
                    // position.
                    MainPageMapView.this.zoom = position != null ? position.zoom : 18.0f;
                    ILog.Companion.e("======\u505c\u6b62\u65f6\u518d\u53bb\u641c\u7d22\u5174\u8da3\u70b9=====");
                    long currentTimeMillis = System.currentTimeMillis();
                    // Ignore camera stops that follow the last search too closely
                    if (currentTimeMillis - MainPageMapView.this.lastCameraChangeTimeStamp < 150L) {
                        return;
                    }
                    // Example: a POI result at t=1000 ms followed by a stop at 1100 ms gives a 100
                    // ms gap, so the stop is dropped. A stop at 1200 ms is accepted and becomes
                    // the new timestamp.
                    MainPageMapView.this.lastCameraChangeTimeStamp = currentTimeMillis;
                    // In default-address mode the start point is fixed, so camera stops never
                    // start a search.
                    if (MainPageMapView.this.hasDefaultAddress()) {
                        return;
                    }
                    MainPageMapView.this.startSearchPio(position != null ? position.target : null);
                }
            });
        }
        Context searchContext = getContext();
        PoiSearchHelper searchHelper = new PoiSearchHelper(searchContext);
        this.poiSearchHelper = searchHelper;
        searchHelper.setOnNewPoiSearchListener(new OnNewPoiSearchListener() {
            @Override
            public void onResult(String address, String addressDetail, PoiItem poiItem,
                    List<? extends PoiItem> poiItems, String cityName) {
                // The time is stamped before freshFromMarker moves the camera. If that move
                // reports a camera stop within 150 ms, the stop is dropped and does not start a
                // fresh search.
                MainPageMapView.this.lastCameraChangeTimeStamp = System.currentTimeMillis();
                boolean hasDefault = MainPageMapView.this.hasDefaultAddress();
                String city = "";
                OnMainPagePanelViewListener listener;
                // Default mode forwards only the city; the start address stays the saved default.
                if (hasDefault) {
                    listener = MainPageMapView.this.onMainPagePanelViewListener;
                    if (listener != null) {
                        if (cityName != null) {
                            city = cityName;
                        }
                        listener.onCityFresh(city);
                    }
                } else {
                    MainPageMapView.this.currentAddress.setAddress(address);
                    MainPageMapView.this.currentAddress.setAddressDetail(addressDetail);
                    // Built as "longitude,latitude", e.g. "116.4,39.9", then passed to
                    // getRealLatLan to get the marker position.
                    MainPageMapView.this.currentAddress.setLocation(poiItem.getLatLonPoint().getLongitude() + ","
                            + poiItem.getLatLonPoint().getLatitude());
                    MainPageMapView view = MainPageMapView.this;
                    view.freshFromMarker(LocalAddressInfo.Companion.getRealLatLan(view.currentAddress.getLocation()));
                    OnMainPagePanelViewListener addressListener = MainPageMapView.this.onMainPagePanelViewListener;
                    if (addressListener != null) {
                        addressListener.onFromAddressFresh(MainPageMapView.this.currentAddress);
                    }
                    listener = MainPageMapView.this.onMainPagePanelViewListener;
                    if (listener != null) {
                        // A null city name reaches the listener as an empty string.
                        if (cityName != null) {
                            city = cityName;
                        }
                        listener.onCityFresh(city);
                    }
                }
                // Runs in both modes, even when cityName is null.
                AddressCacheHelper.Companion.setLastLocationCityName(cityName);
            }
        });
    }

    /**
     * The host must forward each of these lifecycle calls from its matching callback so the inner
     * MapView manages its resources.
     */
    public final void onDestroy() {
        ((MapView) _$_findCachedViewById(R.id.mapView)).onDestroy();
    }

    public final void onPause() {
        ((MapView) _$_findCachedViewById(R.id.mapView)).onPause();
    }

    public final void onResume() {
        ((MapView) _$_findCachedViewById(R.id.mapView)).onResume();
    }

    public final void onSaveInstanceState(Bundle outState) {
        ((MapView) _$_findCachedViewById(R.id.mapView)).onSaveInstanceState(outState);
    }

    @Override
    public void onWindowFocusChanged(boolean focus) {
        super.onWindowFocusChanged(focus);
        if (focus) {
            // start2Location runs at once, and again when getDefaultAddress's request completes. A
            // single gain of focus can therefore start two fixes and two searches.
            start2Location();
            getDefaultAddress();
        }
    }

    public final void setOnMainPagePanelViewListener(OnMainPagePanelViewListener onMainPagePanelViewListener) {
        // May stay null; every notification checks it first.
        this.onMainPagePanelViewListener = onMainPagePanelViewListener;
    }
}
