/*
 * A map address picker built on an AMap MapView, with keyword tip search beside it. The host must
 * forward its lifecycle calls to the inner map. onCreate installs the camera listener and creates
 * the POI helper, so map panning causes no searches before it runs. When a user drag ends, a POI
 * search runs at the new map centre, and the result is written into one shared LocalAddressInfo
 * and handed to the listener. position moves the camera from code and sets a flag so that one move
 * is not searched. startSearch sends a keyword tip query and returns the tips ordered by city.
 */
package com.talvaro.saas.customer.map;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.listener.OnAddressSearchResultListener;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.service.AMapLocationManager;
import com.talvaro.saas.customer.utils.ILog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SearchMapView extends BaseKotlinRelativeLayout {

    private OnAddressSearchResultListener onAddressSearchResultListener;
    /**
     * Set by positionLatLng and cleared by the next camera-finish callback, so exactly one
     * code-driven move skips the POI search.
     */
    private boolean isPositioning;
    /**
     * Zoom level for every code-driven camera move; nothing in this class changes it.
     */
    private float zoom = 18;
    private AMap aMap;
    private PoiSearchHelper poiSearchHelper;
    /**
     * Set false when a pan starts a POI search, and true once a keyword search has been sent.
     */
    private boolean isPoiSearched;
    /**
     * A single instance is reused for every POI result, so the listener always receives the same
     * object with its fields overwritten; a listener that keeps a reference will see later
     * results.
     */
    private final LocalAddressInfo localAddressInfo = new LocalAddressInfo();
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();


    public SearchMapView(Context context) {
        super(context);
        init();
    }

    public SearchMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Looks in the cache first; on a miss it calls findViewById and caches only non-null
        // views, so an absent id is looked up again on every call.
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.search_map_view;
    }

    @Override
    public void initViews() {
        // aMap is taken once here; later code null-checks it before use.
        aMap = ((MapView) _$_findCachedViewById(R.id.mapView)).getMap();
    }

    public final void onCreate(Bundle savedInstanceState) {
        ((MapView) _$_findCachedViewById(R.id.mapView)).onCreate(savedInstanceState);
        if (aMap != null) {
            UiSettings uiSettings = aMap.getUiSettings();
            if (uiSettings != null) {
                uiSettings.setZoomControlsEnabled(false);
            }

            aMap.setCustomMapStyle(AMapLocationManager.getMapStyleOptions(getMContext(), true));

            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // A camera move started by positionLatLng does not trigger a new POI search
                    if (isPositioning) {
                        isPositioning = false;
                    } else {
                        isPoiSearched = false;
                        // A null camera position passes null straight through to the helper's
                        // search.
                        startSearchPio(cameraPosition == null ? null : cameraPosition.target);
                    }
                }
            });
        }
        poiSearchHelper = new PoiSearchHelper(getContext());
        poiSearchHelper.setOnNewPoiSearchListener(new OnNewPoiSearchListener() {
            @Override
            public void onResult(String address, String addressDetail, PoiItem poiItem, List<? extends PoiItem> poiItems, String cityName) {
                ILog.Companion.e("http_message========兴趣点搜索==address: " + address + "   addressDetail: " + addressDetail);
                localAddressInfo.setAddressDetail(addressDetail);
                localAddressInfo.setAddress(address);
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                // Stored as "longitude,latitude", so a point at longitude 120.15 and latitude
                // 30.28 becomes "120.15,30.28".
                localAddressInfo.setLocation(latLonPoint.getLongitude() + "," + latLonPoint.getLatitude());
                if (onAddressSearchResultListener != null) {
                    onAddressSearchResultListener.onPioSearchResult(localAddressInfo);
                }
            }
        });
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

    public final void onSaveInstanceState(Bundle outState) {
        ((MapView) _$_findCachedViewById(R.id.mapView)).onSaveInstanceState(outState);
    }


    public final void position(LatLonPoint latLonPoint) {
        if (latLonPoint == null) {
            return;
        }
        // Converts the service-layer point into the map's LatLng type, keeping latitude first.
        positionLatLng(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
    }


    private void positionLatLng(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        // The flag must be set before moveCamera so that the camera-finish callback for this move
        // clears it instead of searching.
        isPositioning = true;
        // The camera is placed at the fixed zoom with tilt and bearing of 0.
        CameraUpdate mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng, zoom, 0, 0));
        if (aMap != null) {
            aMap.moveCamera(mUpdate);
        }
    }

    private void startSearchPio(LatLng latLng) {
        if (poiSearchHelper != null) {
            poiSearchHelper.searchPOIAsyn(latLng);
        }
    }

    /**
     * Switches both the title text and the marker icon between pickup and delivery.
     */
    public final void setAddressType(boolean fromPickup) {
        ((TextView) _$_findCachedViewById(R.id.addressTitleTextView)).setText(fromPickup ? "从这里取件" : "送到这里");
        ((ImageView) _$_findCachedViewById(R.id.mapDingImageVIew)).setImageResource(fromPickup ? R.mipmap.saas_icon_map_location_from : R.mipmap.saas_icon_map_location_to);
    }

    public final void setOnAddressSearchResultListener(OnAddressSearchResultListener onAddressSearchResultListener) {
        this.onAddressSearchResultListener = onAddressSearchResultListener;
    }

    public final void startSearch(String inputValue) {
        // The cached city name is used twice: as the query city, and later to split the returned
        // tips.
        String lastLocationCityName = AddressCacheHelper.Companion.getLastLocationCityName();
        InputtipsQuery inputQuery = new InputtipsQuery(inputValue, lastLocationCityName);
        double[] lntLat = BaseRuntimeData.Companion.getInstance().getLntLat();
        // When runtime coordinates are available they are attached to the query; otherwise the
        // query carries only text and city.
        if (lntLat != null) inputQuery.setLocation(new LatLonPoint(lntLat[0], lntLat[1]));
        Inputtips inputTips = new Inputtips(getContext(), inputQuery);
        inputTips.setInputtipsListener((tipList, rCode) -> {
            Iterable<Tip> iterable = tipList;
            ArrayList<Tip> currentCityTips = new ArrayList<>();
            for (Tip it : iterable) {
                // A tip goes into this list only if its district contains the city name; tips with
                // an empty district fall into neither list and are dropped. For city "X" and
                // districts "X East", "" and "Y", the result is ["X East", "Y"].
                boolean contains = !TextUtils.isEmpty(it.getDistrict()) && it.getDistrict().contains(lastLocationCityName);
                if (contains) {
                    currentCityTips.add(it);
                }
            }
            ArrayList<Tip> otherCityTips = new ArrayList<>();
            for (Tip it : iterable) {
                boolean add = !TextUtils.isEmpty(it.getDistrict()) && !it.getDistrict().contains(lastLocationCityName);
                if (add) {
                    otherCityTips.add(it);
                }
            }
            // Tips in the current city come first, followed by tips in other cities
            Tip[] currentCityArray = currentCityTips.toArray(new Tip[0]);
            int index = currentCityArray.length;
            // copyOf pads the current-city array with null slots up to the combined size, and the
            // loop below fills those slots in order.
            Tip[] mergedTips = Arrays.copyOf(currentCityArray, index + otherCityTips.size());
            for (Tip tip : otherCityTips) {
                mergedTips[index] = tip;
                index++;
            }
            // The list is fixed-size and backed by mergedTips.
            List<Tip> tipsResult = Arrays.asList(mergedTips);
            if (onAddressSearchResultListener != null) {
                onAddressSearchResultListener.onResult(tipsResult);
            }
        });
        // The request is asynchronous, so isPoiSearched becomes true before any tips arrive.
        inputTips.requestInputtipsAsyn();
        isPoiSearched = true;
    }

}
