/*
 * Receives route search results for the map code, and every method body is empty, so a caller
 * subclasses it and overrides only the callbacks it needs. RouteSearchHelper forwards AMap's four
 * OnRouteSearchListener callbacks here and adds three of its own: a failure code, ride points as a
 * LatLng list together with the raw result, and the same points on their own.
 */
package com.talvaro.saas.customer.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.List;

public class OnNewRouteSearchListener implements RouteSearch.OnRouteSearchListener {
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {

    }

    public void onRouteSearchFailed(int errorCode) {

    }

    public void onRideRouteSearched(RideRouteResult result, int rCode, List<LatLng> list) {
    }

    public void onRideRouteSearched(List<LatLng> list) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {

    }
}
