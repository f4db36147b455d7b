// Stand-in for AMap's route planning web service (RouteSearch, ride routes), which cannot be had: routes computed from the two points.
package stubshadows;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A ride route is the straight line between the two points cut into four steps, as the app
 * server's stand-in plans it: distance is the great-circle distance and duration follows from
 * 15 km/h; each step names the road at its start (StubGeo) and its heading. The answer reaches
 * onRideRouteSearched on the main looper with code 1000, or 1901 (invalid parameter) and no result
 * when a point is missing.
 */
@Implements(value = RouteSearch.class, isInAndroidSdk = false)
public class ShadowRouteSearch {
    private static final int STEPS = 4;
    private static final double RIDE_KMH = 15;

    private RouteSearch.OnRouteSearchListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setRouteSearchListener(RouteSearch.OnRouteSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void calculateRideRouteAsyn(RouteSearch.RideRouteQuery query) {
        RideRouteResult result = ride(query);
        int code = result == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        handler.post(() -> {
            if (listener != null) listener.onRideRouteSearched(result, code);
        });
    }

    /** The ride route for a query, or null when it lacks a point. */
    public static RideRouteResult ride(RouteSearch.RideRouteQuery query) {
        RouteSearch.FromAndTo fromAndTo = query == null ? null : query.getFromAndTo();
        LatLonPoint from = fromAndTo == null ? null : fromAndTo.getFrom();
        LatLonPoint to = fromAndTo == null ? null : fromAndTo.getTo();
        if (from == null || to == null) return null;
        double meters = StubGeo.meters(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
        long seconds = Math.round(meters / 1000 / RIDE_KMH * 3600);
        String heading = StubGeo.orientation(StubGeo.bearing(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude()));

        List<LatLonPoint> line = new ArrayList<>();
        for (int i = 0; i <= STEPS; i++) {
            double f = (double) i / STEPS;
            line.add(new LatLonPoint(StubGeo.round6(from.getLatitude() + (to.getLatitude() - from.getLatitude()) * f),
                    StubGeo.round6(from.getLongitude() + (to.getLongitude() - from.getLongitude()) * f)));
        }
        List<RideStep> steps = new ArrayList<>();
        for (int i = 0; i < STEPS; i++) {
            LatLonPoint start = line.get(i);
            String road = StubGeo.place(start.getLatitude(), start.getLongitude()).road;
            RideStep step = new RideStep();
            step.setRoad(road);
            step.setOrientation(heading);
            step.setDistance((float) (meters / STEPS));
            step.setDuration((float) seconds / STEPS);
            step.setInstruction("沿" + road + "向" + heading + "骑行" + Math.round(meters / STEPS) + "米");
            step.setPolyline(new ArrayList<>(line.subList(i, i + 2)));
            steps.add(step);
        }
        RidePath path = new RidePath();
        path.setDistance((float) meters);
        path.setDuration(seconds);
        path.setPolyline(line);
        path.setSteps(steps);

        RideRouteResult result = new RideRouteResult();
        result.setStartPos(from);
        result.setTargetPos(to);
        result.setRideQuery(query);
        result.setPaths(new ArrayList<>(Collections.singletonList(path)));
        return result;
    }
}
