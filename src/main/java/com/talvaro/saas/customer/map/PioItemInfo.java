/*
 * Holds one point of interest in the form the map screens use: a composed address, the POI title
 * as the detailed address, its city code, and its position in three forms (LatLonPoint, LatLng,
 * and "longitude,latitude" text). Companion.getPioItemInfoFromPioItem fills every field from an
 * AMap PoiItem, joining city, district and snippet the same way PoiSearchHelper does.
 */
package com.talvaro.saas.customer.map;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public final class PioItemInfo {

    /**
     * The Companion constructor is private, so this field is the only Companion instance.
     */
    public static final Companion Companion = new Companion();
    private String address;
    private String addressDetailed;
    private LatLng latLng;
    private LatLonPoint latLonPoint;
    private String latLonPointText;
    private String cityCode;

    public final String getAddress() {
        return this.address;
    }

    public final String getAddressDetailed() {
        return this.addressDetailed;
    }

    public final String getCityCode() {
        return this.cityCode;
    }

    public final LatLng getLatLng() {
        return this.latLng;
    }

    public final LatLonPoint getLatLonPoint() {
        return this.latLonPoint;
    }

    public final String getLatLonPointText() {
        return this.latLonPointText;
    }

    public final void setAddress(String str) {
        this.address = str;
    }

    public final void setAddressDetailed(String str) {
        this.addressDetailed = str;
    }

    public final void setCityCode(String str) {
        this.cityCode = str;
    }

    public final void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public final void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public final void setLatLonPointText(String str) {
        this.latLonPointText = str;
    }

    public static final class Companion {
        private Companion() {
        }

        public final PioItemInfo getPioItemInfoFromPioItem(PoiItem poiItem) {
            String title = poiItem.getTitle();
            String address = poiItem.getCityName();
            String adName = poiItem.getAdName();
            String snippet = poiItem.getSnippet();
            // A null or empty city name becomes null, so the joins below start from "" rather than
            // from an empty city.
            if (TextUtils.isEmpty(address)) {
                address = null;
            }
            if (!TextUtils.isEmpty(adName)) {
                // The parts are joined with no separator. For example, city "CityA", district
                // "DistB" and snippet "Road 5" give "CityADistBRoad 5". If all three are empty,
                // the address stays null.
                address = (address == null ? "" : address) + adName;
            }
            if (!TextUtils.isEmpty(snippet)) {
                address = (address == null ? "" : address) + snippet;
            }
            PioItemInfo pioItemInfo = new PioItemInfo();
            pioItemInfo.setAddress(address);
            // The POI title, not the joined address, becomes the detailed address.
            pioItemInfo.setAddressDetailed(title);
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            pioItemInfo.setLatLonPoint(latLonPoint);
            pioItemInfo.setCityCode(poiItem.getCityCode());
            // The text form puts longitude first. For example, latitude 30.2 and longitude 120.1
            // give "120.1,30.2".
            pioItemInfo.setLatLonPointText(latLonPoint.getLongitude() + "," + latLonPoint.getLatitude());
            // LatLng takes latitude first, so the order is swapped back here compared with the
            // text form.
            pioItemInfo.setLatLng(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
            return pioItemInfo;
        }
    }
}
