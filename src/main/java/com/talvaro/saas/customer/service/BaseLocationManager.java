/*
 * Throttles incoming location fixes and stores the latest one in BaseRuntimeData as a [longitude,
 * latitude] pair; start and stop delegate to the AMapLocationManager singleton. A fix is stored
 * only when it differs from the last stored coordinates and more than LOCATION_REPORT_DURATION ms
 * have passed since the last store.
 */
package com.talvaro.saas.customer.service;

import com.talvaro.saas.customer.base.BaseCoreActivity;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.utils.MLog;

public class BaseLocationManager implements ILocationResult {

    public static final int LOCATION_REPORT_DURATION = 3000; // 上报时间间隔是3s
    public static final int LOCATION_REQUEST_UPDATE_MAX_DURATION = 5000; // 两次位置请求间最大时间间隔，5s
    public static final int LOCATION_REQUEST_UPDATE_DURATION = 10000; // 两次位置请求间大小时间间隔，10s

    private double mLatLastest;
    private double mLngLastest;
    private long mLastReportTime;

    public static BaseLocationManager instance = null;

    /**
     * Lazy singleton with no locking. It returns a plain BaseLocationManager, which is distinct
     * from AMapLocationManager.getInstance(), the object that holds the throttle state fed by the
     * SDK.
     */
    public static BaseLocationManager getInstance() {
        if (instance == null) {
            instance = new BaseLocationManager();
        }
        return instance;
    }

    public void start(BaseCoreActivity activity) {
        AMapLocationManager.getInstance().startService(activity);
    }

    public void stop() {
        AMapLocationManager.getInstance().stopService();
    }

    @Override
    public void handleLocation(double latitude, double longitude) {
        // The fields start at 0, so the first non-zero fix passes both checks. Example: if a fix
        // was stored at t=10000, a new fix at t=12000 is dropped without updating the fields, and
        // one at t=13500 (3500 > 3000) is stored.
        if (mLatLastest != latitude || mLngLastest != longitude) {
            if (System.currentTimeMillis() - mLastReportTime > LOCATION_REPORT_DURATION) {
                MLog.d("location changed");
                mLatLastest = latitude;
                mLngLastest = longitude;
                // 按经度、纬度的顺序保存
                double[] lngLat = new double[2];
                lngLat[0] = longitude;
                lngLat[1] = latitude;
                BaseRuntimeData.Companion.getInstance().setLntLat(lngLat);
                mLastReportTime = System.currentTimeMillis();
            }
        }
    }
}
