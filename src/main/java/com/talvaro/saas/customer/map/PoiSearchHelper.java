/*
 * Finds points of interest through AMap's PoiSearch, either near a coordinate or matching a
 * keyword, and reports the first hit as a composed address. The constructor creates the PoiSearch
 * and registers this object as its listener. The searchPOIAsyn overloads set a circular bound,
 * with a default radius of 1000, while startSearch sets a keyword query sorted by distance. Both
 * start an asynchronous search, and the answer arrives in onPoiSearched. There, the first POI's
 * city, district and snippet are joined into an address, passed to AddressCacheHelper, and sent to
 * OnNewPoiSearchListener together with the title and the full list. Both kinds of search share the
 * query field and the single PoiSearch instance.
 */
package com.talvaro.saas.customer.map;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.talvaro.saas.customer.utils.MLog;

import java.util.ArrayList;

public final class PoiSearchHelper implements PoiSearch.OnPoiSearchListener {

    private Context mContext;
    /**
     * Null until the first search. A nearby search builds it only while it is still null, and
     * startSearch replaces it on every call. So after a keyword search, later nearby searches keep
     * using that keyword query.
     */
    private PoiSearch.Query query;
    /**
     * Stays null if the context was null or construction threw AMapException. Every search method
     * then does nothing, and no callback arrives.
     */
    private PoiSearch poiSearch;
    /**
     * May be null. Every result and failure path checks it before calling.
     */
    private OnNewPoiSearchListener onNewPoiSearchListener;

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    public final OnNewPoiSearchListener getOnNewPoiSearchListener() {
        return this.onNewPoiSearchListener;
    }

    public final void setOnNewPoiSearchListener(OnNewPoiSearchListener onNewPoiSearchListener) {
        this.onNewPoiSearchListener = onNewPoiSearchListener;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Any code other than 1000 goes to onFailed unchanged. No result parsing happens in that
        // case.
        if (rCode!= 1000) {
            OnNewPoiSearchListener onNewPoiSearchListener = this.onNewPoiSearchListener;
            if (onNewPoiSearchListener != null) {
                onNewPoiSearchListener.onFailed(rCode);
                return;
            }
            return;
        }
        ArrayList<PoiItem> pois = poiResult.getPois();
        if (pois == null || pois.isEmpty()) {
            OnNewPoiSearchListener onNewPoiSearchListener2 = this.onNewPoiSearchListener;
            if (onNewPoiSearchListener2 != null) {
                // A null or empty POI list is reported as failure code 0, which keeps it apart
                // from the non-1000 codes above.
                onNewPoiSearchListener2.onFailed(0);
                return;
            }
            return;
        }
        // Only the first POI drives the address, title and cache entry. The whole list still goes
        // to onResult.
        PoiItem poiItem = pois.get(0);
        String title = poiItem.getTitle();
        String cityName = poiItem.getCityName();
        String adName = poiItem.getAdName();
        String snippet = poiItem.getSnippet();
        String address = null;
        // Composes the address from city, district and snippet with no separators. An empty city
        // leaves the address null, and each later non-empty part is appended to "" in that case.
        // If all three are empty, the address stays null.
        if (!TextUtils.isEmpty(cityName)) {
            address = cityName;
        }
        if (!TextUtils.isEmpty(adName)) {
            StringBuilder sb = new StringBuilder();
            if (address == null) {
                address = "";
            }
            sb.append(address);
            sb.append(adName);
            address = sb.toString();
        }
        if (TextUtils.isEmpty(snippet)) {
        } else {
            StringBuilder sb2 = new StringBuilder();
            if (address == null) {
                address = "";
            }
            sb2.append(address);
            sb2.append(snippet);
            address = sb2.toString();
        }
        poiItem.getCityCode();
        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
        // The location text is "longitude,latitude". For example, longitude 116.4 and latitude
        // 39.9 give "116.4,39.9".
        String location = latLonPoint.getLongitude() + "," + latLonPoint.getLatitude();
        MLog.e("===位置===00=====Address: " + address + "   AddressDetail:  " + title + "   LatLonPoint:   " + latLonPoint + "   cityName： " + cityName + "   adName: " + adName + "  snippet: " + snippet);
        // The cache receives the raw address and title, which may be null. Only the listener call
        // below substitutes "".
        AddressCacheHelper.Companion.onNewAddressFresh(address, title, location);
        OnNewPoiSearchListener onNewPoiSearchListener3 = this.onNewPoiSearchListener;
        if (onNewPoiSearchListener3 != null) {
            // Null address and title become "" for the listener. cityName is passed as it is and
            // may be null or empty.
            if (address == null) {
                address = "";
            }
            if (title == null) {
                title = "";
            }
            onNewPoiSearchListener3.onResult(address, title, poiItem, pois, cityName);
        }
    }



    /**
     * latitude comes first, then longitude; radius is the search radius.
     */
    public final void searchPOIAsyn(double latitude, double longitude, int radius) {
        searchPOIAsyn(new LatLonPoint(latitude, longitude), radius);
    }

    /**
     * A null LatLng is ignored. Otherwise the search uses the default radius of 1000.
     */
    public final void searchPOIAsyn(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        searchPOIAsyn(latLng.latitude, latLng.longitude, 1000);
    }

    public final void searchPOIAsyn(LatLonPoint latLonPoint) {
        searchPOIAsyn(latLonPoint, 1000);
    }

    public final void searchPOIAsyn(LatLonPoint latLonPoint, int radius) {
        if (this.query == null) {
            // An empty keyword and type, 20 results per page, and the first page. This is built
            // only once, while no query exists yet.
            this.query = new PoiSearch.Query("", "");
            PoiSearch.Query query = this.query;
            if (query != null) {
                query.setPageSize(20);
            }
            PoiSearch.Query query2 = this.query;
            if (query2 != null) {
                query2.setPageNum(1);
            }
            // The PoiSearch was constructed while query was still null, so this is where the first
            // nearby search gets its query attached.
            PoiSearch poiSearch = this.poiSearch;
            if (poiSearch != null) {
                poiSearch.setQuery(this.query);
            }
        }
        PoiSearch poiSearch2 = this.poiSearch;
        if (poiSearch2 != null) {
            // The bound is replaced on every call, so the centre and radius always come from the
            // latest call.
            poiSearch2.setBound(new PoiSearch.SearchBound(latLonPoint, radius));
        }
        PoiSearch poiSearch3 = this.poiSearch;
        if (poiSearch3 != null) {
            poiSearch3.searchPOIAsyn();
        }
    }

    /**
     * Each call builds a fresh keyword query: 20 results, first page, sorted by distance. It does
     * not change the bound on the PoiSearch.
     */
    public final void startSearch(String keyword) {
        this.query = new PoiSearch.Query(keyword, "");
        PoiSearch.Query query = this.query;
        if (query != null) {
            query.setPageSize(20);
        }
        PoiSearch.Query query2 = this.query;
        if (query2 != null) {
            query2.setPageNum(1);
        }
        PoiSearch.Query query3 = this.query;
        if (query3 != null) {
            query3.setDistanceSort(true);
        }
        PoiSearch poiSearch = this.poiSearch;
        if (poiSearch != null) {
            poiSearch.setQuery(this.query);
        }
        PoiSearch poiSearch2 = this.poiSearch;
        if (poiSearch2 != null) {
            poiSearch2.searchPOIAsyn();
        }
    }

    /**
     * With a null context the constructor returns early, and poiSearch stays null.
     */
    public PoiSearchHelper(Context context) {
        this.mContext = context;
        if (context == null) {
            return;
        }
        try {
            // The query field is still null at this point. A query is attached later by
            // searchPOIAsyn or startSearch.
            this.poiSearch = new PoiSearch(context, this.query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        PoiSearch poiSearch = this.poiSearch;
        if (poiSearch != null) {
            poiSearch.setOnPoiSearchListener(this);
        }
    }

}
