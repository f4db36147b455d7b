/*
 * Plans a cycling route between two points in one of three ways, chosen by the
 * appRoutePlanningRules value from NavConfigData. A missing value or 1 uses AMap's RouteSearch
 * ride query. A value of 2 asks the app server through drivingPlan with "CYCLING". Any other value
 * runs a RetrofitRecursiveRequestManager queue. Every successful path ends in
 * OnNewRouteSearchListener.onRideRouteSearched(List<LatLng>), so a listener that overrides only
 * that method receives points whichever way was used. The constructor calls init, which creates
 * the RouteSearch and wraps AMap's callbacks. Only the newest request manager is live, and
 * activtyDestory cancels it when the screen goes away.
 */
package com.talvaro.saas.customer.map;

import android.app.Activity;
import android.content.Context;

import cn.valrivan.navconfig.bean.NavConfigBean;
import cn.valrivan.navconfig.bean.NavConfigData;
import cn.valrivan.navconfig.bean.RouteBean;
import cn.valrivan.navconfig.net.RetrofitRecursiveRequestManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.NotImplementedError;
import kotlin.text.StringsKt;

public final class RouteSearchHelper {

    /**
     * Used to build the RouteSearch. It is cast to Activity when the request-manager path runs.
     */
    private Context context;
    private RouteSearch routeSearch;
    private OnNewRouteSearchListener onNewRouteSearchListener;
    /**
     * Replaced on every request-manager search. Callbacks compare against this field to drop
     * answers from a manager that has been replaced or cleared.
     */
    private RetrofitRecursiveRequestManager retrofitRecursiveRequestManager;

    /**
     * Cancels the current queue and clears the field. Any callback still arriving from that
     * manager then fails its identity check and is dropped.
     */
    public final void activtyDestory() {
        RetrofitRecursiveRequestManager retrofitRecursiveRequestManager = this.retrofitRecursiveRequestManager;
        if (retrofitRecursiveRequestManager != null) {
            retrofitRecursiveRequestManager.cancelAllRequests();
        }
        this.retrofitRecursiveRequestManager = null;
    }

    /**
     * If RouteSearch construction throws, routeSearch stays null, and startSearch(FromAndTo)
     * silently does nothing.
     */
    private final void init() {
        try {
            this.routeSearch = new RouteSearch(this.context);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        RouteSearch routeSearch = this.routeSearch;
        if (routeSearch != null) {
            // Each callback reads the listener through the getter at call time, so a listener set
            // after construction still receives results.
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                    OnNewRouteSearchListener onNewRouteSearchListener = RouteSearchHelper.this.getOnNewRouteSearchListener();
                    if (onNewRouteSearchListener != null) {
                        onNewRouteSearchListener.onBusRouteSearched(busRouteResult, i);
                    }
                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                    OnNewRouteSearchListener onNewRouteSearchListener = RouteSearchHelper.this.getOnNewRouteSearchListener();
                    if (onNewRouteSearchListener != null) {
                        onNewRouteSearchListener.onDriveRouteSearched(driveRouteResult, i);
                    }
                }

                @Override
                public void onRideRouteSearched(RideRouteResult result, int rCode) {
                    // The raw result is forwarded before the code is checked. On failure the
                    // listener therefore receives this call as well as onRouteSearchFailed.
                    OnNewRouteSearchListener onNewRouteSearchListener = RouteSearchHelper.this.getOnNewRouteSearchListener();
                    if (onNewRouteSearchListener != null) {
                        onNewRouteSearchListener.onRideRouteSearched(result, rCode);
                    }
                    if (rCode!= 1000) {
                        OnNewRouteSearchListener onNewRouteSearchListener2 = RouteSearchHelper.this.getOnNewRouteSearchListener();
                        if (onNewRouteSearchListener2 != null) {
                            onNewRouteSearchListener2.onRouteSearchFailed(rCode);
                            return;
                        }
                        return;
                    }
                    // A null result, or one with no paths, ends here with no further callback.
                    if (result == null) {
                        return;
                    }
                    List<RidePath> ridePaths = result.getPaths();
                    if (ridePaths == null || ridePaths.isEmpty()) {
                        return;
                    }
                    // Only the first path is used. The polylines of its steps are concatenated in
                    // step order. For example, steps with 3 and 2 points give a list of 5 LatLng
                    // values.
                    List<RideStep> ridePathSteps = ridePaths.get(0).getSteps();
                    List<LatLng> lnglatList = new ArrayList<>();

                    for (RideStep rideStep : ridePathSteps) {
                        List<LatLonPoint> polyline = rideStep.getPolyline();

                        for (LatLonPoint it : polyline) {
                            lnglatList.add(new LatLng(it.getLatitude(), it.getLongitude()));
                        }
                    }
                    OnNewRouteSearchListener onNewRouteSearchListener3 = RouteSearchHelper.this.getOnNewRouteSearchListener();
                    if (onNewRouteSearchListener3 != null) {
                        // The same point list goes out twice: once with the raw result and code,
                        // and once alone. The list-only form matches what parseRouteResult
                        // delivers for the server paths.
                        onNewRouteSearchListener3.onRideRouteSearched(result, rCode, lnglatList);
                    }
                    OnNewRouteSearchListener onNewRouteSearchListener4 = RouteSearchHelper.this.getOnNewRouteSearchListener();
                    if (onNewRouteSearchListener4 != null) {
                        onNewRouteSearchListener4.onRideRouteSearched(lnglatList);
                    }
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                    OnNewRouteSearchListener onNewRouteSearchListener = RouteSearchHelper.this.getOnNewRouteSearchListener();
                    if (onNewRouteSearchListener != null) {
                        onNewRouteSearchListener.onWalkRouteSearched(walkRouteResult, i);
                    }
                }
            });
        }
    }

    /**
     * The listener may be null. Every forwarding site checks for null before calling it.
     */
    public final OnNewRouteSearchListener getOnNewRouteSearchListener() {
        return this.onNewRouteSearchListener;
    }

    public final RetrofitRecursiveRequestManager getRetrofitRecursiveRequestManager() {
        return this.retrofitRecursiveRequestManager;
    }

    /**
     * Turns each step's polyline, written as "lng,lat;lng,lat", into LatLng values in order. For
     * example, "120.1,30.2;120.3,30.4" gives LatLng(30.2,120.1) and then LatLng(30.4,120.3). A
     * null bean or a null step list returns with no callback.
     */
    public final void parseRouteResult(RouteBean routeBean) {
        ArrayList latLngList = new ArrayList();
        if (routeBean == null || routeBean.getSteps() == null) {
            return;
        }

        List<RouteBean.Ride> list = routeBean.getSteps();
        Iterator<RouteBean.Ride> rideIterator = list.iterator();

        while (rideIterator.hasNext()) {
            RouteBean.Ride rideData = rideIterator.next();
            String polyline = rideData.getPolyline();
            // Splits on ';' with no limit, so empty segments are kept as empty strings.
            String[] points = StringsKt.split(polyline, new String[]{";"}, false, 0).toArray(new String[0]);
            int pointCount = points.length;

            for(int pointIndex = 0; pointIndex < pointCount; ++pointIndex) {
                String point = points[pointIndex];
                // Splits a segment on every comma and keeps empty pieces. For example, "a,,b,"
                // gives ["a","","b",""], and a segment with no comma gives a one-element list.
                Pattern pattern = Pattern.compile(",");
                Matcher matcher = pattern.matcher(point);
                List parts;
                if (!matcher.find()) {
                    parts = Collections.singletonList(point);
                } else {
                    ArrayList found = new ArrayList<>(10);
                    int start = 0;
                    do {
                        found.add(point.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    found.add(point.subSequence(start, point.length()).toString());
                    parts = found;
                }
                // keep the parts up to the last non-empty one
                Collection trimmed = Collections.emptyList();
                // Walks backwards past empty parts. nextIndex()+1 is then the number of parts to
                // keep. For example, ["120.1","30.2",""] stops at "30.2" with nextIndex 1, so 2
                // parts are kept. If every part is empty, the loop breaks out and the result stays
                // the empty list.
                trim: {
                    if (!parts.isEmpty()) {
                        ListIterator partIterator = parts.listIterator(parts.size());
                        do {
                            if (!partIterator.hasPrevious()) {
                                break trim;
                            }
                        } while (((String) partIterator.previous()).length() == 0);
                        int count = partIterator.nextIndex() + 1;
                        if (count < 0) {
                            String message = "Requested element count " + count + " is less than zero.";
                            throw new IllegalArgumentException(message.toString());
                        }
                        if (count != 0) {
                            if (count >= parts.size()) {
                                trimmed = new ArrayList<>(parts);
                            } else if (count == 1) {
                                if (parts.isEmpty()) {
                                    throw new NoSuchElementException("List is empty.");
                                }
                                trimmed = Collections.singletonList(parts.get(0));
                            } else {
                                ArrayList head = new ArrayList<>(count);
                                Iterator partsIterator = parts.iterator();
                                int taken = 0;
                                while (partsIterator.hasNext()) {
                                    head.add(partsIterator.next());
                                    if (++taken == count) {
                                        break;
                                    }
                                }
                                trimmed = head;
                            }
                        }
                    }
                }
                String[] lnglat = (String[]) trimmed.toArray(new String[0]);
                // Index 0 is longitude and index 1 is latitude. A segment with fewer than two
                // remaining parts throws ArrayIndexOutOfBoundsException, and a non-numeric part
                // throws NumberFormatException.
                LatLng latLng = new LatLng(Double.parseDouble(lnglat[1]), Double.parseDouble(lnglat[0]));
                latLngList.add(latLng);
            }
        }

        // Delivered even when empty, for example when the step list exists but has no entries.
        OnNewRouteSearchListener onNewRouteSearchListener1 = this.onNewRouteSearchListener;
        if (onNewRouteSearchListener1 != null) {
            onNewRouteSearchListener1.onRideRouteSearched(latLngList);
        }

    }

    public final void routeStartByWeb(LatLng startPoint, LatLng endPoint, String routePlanning) {
        //APP调用接口获取轨迹信息
        if (startPoint == null || endPoint == null) {
            return;
        }

        // The server expects "longitude,latitude" strings. routePlanning is passed through
        // unchanged.
        String start = startPoint.longitude + "," + startPoint.latitude;
        String end = endPoint.longitude + "," + endPoint.latitude;
        AppNetHelper.Companion.getInstance().drivingPlan(start, end, routePlanning, new ResultCallback<RouteBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(RouteBean t) {
                // A successful reply is parsed, and the resulting points reach the listener from
                // inside parseRouteResult.
                RouteSearchHelper.this.parseRouteResult(t);
            }

            @Override
            public void onFail(int errorCode, String msg, RouteBean body) {
            }
        });
    }

    public final void setOnNewRouteSearchListener(OnNewRouteSearchListener onNewRouteSearchListener) {
        this.onNewRouteSearchListener = onNewRouteSearchListener;
    }

    public final void setRetrofitRecursiveRequestManager(RetrofitRecursiveRequestManager retrofitRecursiveRequestManager) {
        this.retrofitRecursiveRequestManager = retrofitRecursiveRequestManager;
    }

    /**
     * A null argument is ignored. The ride query runs asynchronously, and its answer arrives in
     * the listener set up by init.
     */
    public final void startSearch(RouteSearch.FromAndTo fromAndTo) {
        if (fromAndTo == null) {
            return;
        }
        RouteSearch.RideRouteQuery ridePlanQuery = new RouteSearch.RideRouteQuery(fromAndTo);
        RouteSearch routeSearch = this.routeSearch;
        if (routeSearch != null) {
            routeSearch.calculateRideRouteAsyn(ridePlanQuery);
        }
    }

    public final void startSearch(LatLonPoint start, LatLonPoint end) {
        startSearch(new RouteSearch.FromAndTo(start, end));
    }

    /**
     * A null start or end returns at once. A missing config or a null rule counts as 1. For
     * example, rule 2 calls routeStartByWeb with "CYCLING", and rule 0 or 3 takes the last branch.
     */
    public final void startSearch(LatLng start, LatLng end) {
        if (start == null || end == null) return;
        NavConfigBean navConfigBean = NavConfigData.getConfigData();
        int appRoutePlanningRules = 1;
        if (navConfigBean != null) {
            Integer type = navConfigBean.getAppRoutePlanningRules();
            appRoutePlanningRules = type != null ? type : 1;
        }

        if (appRoutePlanningRules == 1 ) {
            LatLonPoint startPoint = new LatLonPoint(start.latitude, start.longitude);
            LatLonPoint endPoint = new LatLonPoint(end.latitude, end.longitude);
            startSearch(startPoint, endPoint);
        } else if (appRoutePlanningRules == 2) {
            routeStartByWeb(start, end, "CYCLING");
        } else {
            // With a null context this branch does nothing. A context that is not an Activity
            // fails the cast with ClassCastException.
            Context context = this.context;
            if (context != null) {
                // The previous queue is cancelled before it is replaced, so only the newest one
                // can reach the listener.
                if (this.retrofitRecursiveRequestManager != null) {
                    this.retrofitRecursiveRequestManager.cancelAllRequests();
                }
                this.retrofitRecursiveRequestManager = new RetrofitRecursiveRequestManager((Activity) context);
                // Copied into a local variable so the callbacks can compare it with the field when
                // they fire.
                RetrofitRecursiveRequestManager requestManager = this.retrofitRecursiveRequestManager;
                if (requestManager != null) {
                    // Start and end are sent as "longitude,latitude" strings, the same format
                    // routeStartByWeb uses.
                    requestManager.startRequestQueue("CYCLING", "" + start.longitude + "," + start.latitude, "" + end.longitude + "," + end.latitude, new RetrofitRecursiveRequestManager.UnifiedRequestCallback() {
                        @Override
                        public void onSuccess(RouteBean data) {
                            // A manager replaced by a newer search answers no more.
                            if (RouteSearchHelper.this.retrofitRecursiveRequestManager != requestManager) return;
                            RouteSearchHelper.this.parseRouteResult(data);
                        }

                        @Override
                        public void onAllFailed(String error) {
                            if (RouteSearchHelper.this.retrofitRecursiveRequestManager != requestManager) return;
                            throw new NotImplementedError();
                        }
                    });
                }
            }
        }
    }

    /**
     * init runs straight away, so the RouteSearch exists before any startSearch call.
     */
    public RouteSearchHelper(Context context) {
        this.context = context;
        init();
    }
}
