/*
 * Wraps an AMap location client to take one high-accuracy fix per startLocation call. The client
 * and its options are built on the first call and reused after that. Each result passes through
 * onNewLocationChanged, which calls the listener's onLocationChanged on success and onFailed(0)
 * otherwise. The listener is read when a result arrives, so it can be set at any time before then.
 */
package com.talvaro.saas.customer.map;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public final class MapLocationHelper {
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    private OnNewMapLocationListener onNewMapLocationListener;
    private Context mContext;

    public MapLocationHelper(Context context) {
        this.mContext = context;
    }

    private final void initLocation() {
        // Setup runs only while no client exists. If construction throws, the error is printed and
        // setup goes on with whatever was built; while the client is still null, the next call
        // tries again.
        if (this.mlocationClient == null) {
            try {
                this.mlocationClient = new AMapLocationClient(this.mContext);
                this.mLocationOption = new AMapLocationClientOption();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AMapLocationClient locationClient = this.mlocationClient;
            if (locationClient != null) {
                locationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        MapLocationHelper.this.onNewLocationChanged(location);
                    }
                });
            }
            AMapLocationClientOption locationOption = this.mLocationOption;
            if (locationOption != null) {
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            }
            AMapLocationClientOption onceOption = this.mLocationOption;
            if (onceOption != null) {
                // One fix per start call rather than continuous updates.
                onceOption.setOnceLocation(true);
            }
            AMapLocationClient configuredClient = this.mlocationClient;
            if (configuredClient != null) {
                configuredClient.setLocationOption(this.mLocationOption);
            }
        }
    }

    private final void onNewLocationChanged(AMapLocation aMapLocation) {
        // A null result and any non-zero error code both lead to onFailed(0), so the listener
        // cannot tell the causes apart; error code 0 means success.
        if (aMapLocation == null) {
            OnNewMapLocationListener listener = this.onNewMapLocationListener;
            if (listener != null) {
                listener.onFailed(0);
            }
        } else if (aMapLocation.getErrorCode() != 0) {
            OnNewMapLocationListener listener = this.onNewMapLocationListener;
            if (listener != null) {
                listener.onFailed(0);
            }
        } else {
            OnNewMapLocationListener listener = this.onNewMapLocationListener;
            if (listener != null) {
                listener.onLocationChanged(aMapLocation);
            }
        }
    }

    public final OnNewMapLocationListener getOnNewMapLocationListener() {
        return this.onNewMapLocationListener;
    }

    public final void setOnNewMapLocationListener(OnNewMapLocationListener onNewMapLocationListener) {
        this.onNewMapLocationListener = onNewMapLocationListener;
    }

    public final void startLocation() {
        initLocation();
        AMapLocationClient locationClient = this.mlocationClient;
        if (locationClient != null) {
            locationClient.startLocation();
        } else {
            // Without a client, the failure is reported straight away, on the caller's thread.
            onNewLocationChanged(null);
        }
    }
}
