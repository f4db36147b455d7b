/*
 * POI search callbacks that do nothing; MainPageMapView overrides only onResult, using the
 * address, detail, POI coordinates and city name.
 */
package com.talvaro.saas.customer.map;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class OnNewPoiSearchListener {
    public void onFailed(int code) {
    }

    public void onResult(String address, String addressDetail, PoiItem poiItem, List<? extends PoiItem> poiItems,
            String cityName) {
    }
}
