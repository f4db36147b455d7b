/*
 * Runs a bus line query on whatever thread executes it and reports the outcome through the query's
 * own handler. The message comes from the shared handler provider, carries the listener and the
 * search result, and is sent in the finally block, so it goes out even when the search throws.
 */
package app.compat;

import android.os.Message;

import com.amap.api.services.core.AMapException;

public final class BusLineSearchRunnable implements Runnable {
    public final BusLineQuery query;

    public BusLineSearchRunnable(BusLineQuery query) {
        this.query = query;
    }

    @Override
    public final void run() {
        BusLineQuery query = this.query;
        Message message = HandlerProvider.getHandler().obtainMessage();
        try {
            message.arg1 = 3;
            message.what = 1000;
            BusLineMessage busLineMessage = new BusLineMessage();
            message.obj = busLineMessage;
            busLineMessage.listener = query.listener;
            busLineMessage.result = query.searchBusLine();
        } catch (AMapException e) {
            // On failure the what code becomes the library's error code, so a receiver can tell it
            // from the success code 1000; obj still holds the message with the listener but no
            // result.
            message.what = e.getErrorCode();
        }
        finally {
            query.handler.sendMessage(message);
        }
    }
}
