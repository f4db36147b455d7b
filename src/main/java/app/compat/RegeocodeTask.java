/*
 * Runs a reverse-geocode lookup and reports to the geocoder's handler with what 201, arg1 2, and
 * arg2 set to 1000 or the AMapException code. obj is a holder carrying the listener and, on
 * success only, a RegeocodeResult pairing the query with the address.
 */
package app.compat;

import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

public final class RegeocodeTask implements Runnable {
    public final Geocoder geocoder;
    public final RegeocodeQuery query;

    public RegeocodeTask(Geocoder geocoder, RegeocodeQuery query) {
        this.geocoder = geocoder;
        this.query = query;
    }

    @Override
    public final void run() {
        RegeocodeQuery q = query;
        Geocoder g = geocoder;
        Message msg = HandlerProvider.getInstance().obtainMessage();
        try {
            msg.arg1 = 2;
            msg.what = 201;
            GeocodeResultHolder res = new GeocodeResultHolder();
            res.listener = g.listener;
            // obj is attached before the lookup, so a failed lookup still delivers the listener
            // with no result.
            msg.obj = res;
            RegeocodeAddress addr = g.getFromLocation(q);
            res.result = new RegeocodeResult(q, addr);
            msg.arg2 = 1000;
        } catch (AMapException e) {
            msg.arg2 = e.getErrorCode();
        } finally {
            // Sent in finally so failures are reported too.
            g.handler.sendMessage(msg);
        }
    }
}
