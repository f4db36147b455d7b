/*
 * Uploads a record of device and app details through the shared request scheduler. upload fills a
 * RequestConfig from the context and key, attaches a ParamRequest wrapper built from those details
 * if none is present, sets a one-hour timeout and schedules it, all under a class-wide lock.
 */
package app.compat;

import android.content.Context;
import android.os.Build;

import app.net.RequestScheduler;
import app.util.CompatUtils;

import com.amap.api.col._3l.j9;

public final class StatsUploadTask extends BaseTask {
    public final Context context;
    public final String key;
    public final RequestListener listener;

    public StatsUploadTask(Context ctx, RequestListener listener, String key) {
        this.context = ctx;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void upload() {
        try {
            // Locking on SyncLock.class serialises config building and scheduling with any other
            // code holding the same lock.
            synchronized (SyncLock.class) {
                RequestConfig config = CompatUtils.newHolder();
                CompatUtils.fillInfo(context, config, key, 4096000, "1");
                config.listener = listener;
                // The wrapper is built only when fillInfo left none, so an existing wrapper is
                // kept.
                if (config.wrapper == null) {
                    Context ctx = context;
                    RequestSigner signer = new RequestSigner();
                    // Chains nest inner to outer with arguments 4, 3 and 2; only the outermost
                    // goes to the request.
                    ParamChain innerChain = new ParamChain(4);
                    ParamChain middleChain = new ParamChain(innerChain, 3);
                    ParamChain outerChain = new ParamChain(middleChain, 2);
                    // Eight values in fixed positions, the second always an empty string.
                    Object[] fields = new Object[]{j9.m(ctx), "",
                            ServiceHelper.getAppName(context),
                            j9.h(context), Build.MODEL, j9.e(context),
                            j9.i(context), Build.VERSION.RELEASE};
                    ParamRequest paramRequest = new ParamRequest(signer, outerChain,
                            "QImtleSI6IiVzIiwicGxhdGZvcm0iOiJhbmRyb2lkIiwiZGl1IjoiJXMiLCJhZGl1IjoiJXMiLCJwa2ciOiIlcyIsIm1vZGVsIjoiJXMiLCJhcHBuYW1lIjoiJXMiLCJhcHB2ZXJzaW9uIjoiJXMiLCJzeXN2ZXJzaW9uIjoiJXMi",
                            fields);
                    config.wrapper = new RequestWrapper(paramRequest);
                }
                // 3600000 ms is one hour.
                config.timeout = 3600000;
                RequestScheduler.schedule(config);
            }
        } catch (Throwable t) {
            // Any Throwable is reported with two short tags and not rethrown.
            ErrorReporter.report(t, "lg", "pul");
        }
    }
}
