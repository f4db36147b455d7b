/*
 * Runs a bus route calculation off the caller's thread and posts the outcome as a Message with
 * what 100 and arg1 101. A Bundle carries the route result, or null, and an error code, while obj
 * carries the searcher's listener so the receiving handler can call it back.
 */
package app.compat;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResultV2;
import com.amap.api.services.route.RouteSearchV2;

public final class BusRouteTask implements Runnable {
    public final RouteSearcher searcher;
    public final RouteSearchV2.BusRouteQuery query;

    public BusRouteTask(RouteSearcher searcher, RouteSearchV2.BusRouteQuery query) {
        this.searcher = searcher;
        this.query = query;
    }

    @Override
    public final void run() {
        RouteSearcher s = searcher;
        Message msg = HandlerProvider.getInstance().obtainMessage();
        msg.what = 100;
        msg.arg1 = 101;
        Bundle bundle = new Bundle();
        BusRouteResultV2 result = null;
        try {
            result = s.calculateBusRoute(query);
            // 1000 marks success; on AMapException the exception's own code is stored instead and
            // result stays null.
            bundle.putInt("errorCode", 1000);
        } catch (AMapException e) {
            bundle.putInt("errorCode", e.getErrorCode());
        } finally {
            // Runs on every path, so the handler gets the message even when the search throws.
            msg.obj = s.listener;
            bundle.putParcelable("result", result);
            msg.setData(bundle);
            s.handler.sendMessage(msg);
        }
    }
}
