/*
 * Computes a ride route off the caller's thread and posts the outcome as a Message with what 103
 * and arg1 101. A Bundle holds the result, null on failure, plus an error code, and obj holds the
 * searcher's listener for the handler to dispatch.
 */
package app.compat;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.RideRouteResultV2;
import com.amap.api.services.route.RouteSearchV2;

public final class RideRouteTask implements Runnable {
    public final RouteSearcher searcher;
    public final RouteSearchV2.RideRouteQuery query;

    public RideRouteTask(RouteSearcher searcher, RouteSearchV2.RideRouteQuery query) {
        this.searcher = searcher;
        this.query = query;
    }

    @Override
    public final void run() {
        RouteSearcher s = searcher;
        Message msg = HandlerProvider.getInstance().obtainMessage();
        msg.what = 103;
        msg.arg1 = 101;
        Bundle bundle = new Bundle();
        RideRouteResultV2 result = null;
        try {
            result = s.calculateRideRoute(query);
            // 1000 means success; a caught AMapException stores its own code instead.
            bundle.putInt("errorCode", 1000);
        } catch (AMapException e) {
            bundle.putInt("errorCode", e.getErrorCode());
        } finally {
            // In finally, so exactly one message goes out whether or not the calculation throws.
            msg.obj = s.listener;
            bundle.putParcelable("result", result);
            msg.setData(bundle);
            s.handler.sendMessage(msg);
        }
    }
}
