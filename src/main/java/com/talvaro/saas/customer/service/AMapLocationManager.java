/*
 * Wraps the AMap location SDK as a process-wide singleton that owns at most one
 * AMapLocationClient. startService tears down any previous client, then builds a new one in
 * high-accuracy mode with a 30-second interval and registers this object as its listener;
 * stopService stops and destroys it. Each successful fix arrives in onLocationChanged and goes to
 * the inherited handleLocation, so the throttling state lives on this singleton, not on
 * BaseLocationManager.getInstance(). Static helpers read two style blobs from assets into a
 * CustomMapStyleOptions for map views.
 */
package com.talvaro.saas.customer.service;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.talvaro.saas.customer.base.BaseCoreActivity;

import java.io.IOException;
import java.io.InputStream;

// 高德地图定位实现
public class AMapLocationManager extends BaseLocationManager implements AMapLocationListener {
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mlocationClient;
    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully built object
     * to other threads. It hides the base class's public static instance field, so the two
     * singletons are separate objects.
     */
    private static volatile AMapLocationManager instance = null;

    /**
     * Reads the whole asset into an array sized by available(). On an IOException, such as a
     * missing asset, the trace is printed and null is returned. The stream is closed in finally on
     * both paths.
     */
    public static byte[] getAssetsStyle(Context context) {
        InputStream inputStream = null;
        byte[] b = null;
        try {
            inputStream = context.getResources().getAssets().open("amap/style.data");
            b = new byte[inputStream.available()];
            inputStream.read(b);

        } catch (IOException e) {

            e.printStackTrace();

        } finally {

            try {
                if (inputStream != null) {
                    inputStream.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return b;
    }

    /**
     * Reads the extra style asset with the same read-and-close pattern as getAssetsStyle, and also
     * returns null on failure.
     */
    public static byte[] getAssetsStyleExtra(Context context) {
        InputStream inputStream = null;
        byte[] b = null;
        try {
            inputStream = context.getResources().getAssets().open("amap/style_extra.data");
            b = new byte[inputStream.available()];
            inputStream.read(b);

        } catch (IOException e) {

            e.printStackTrace();

        } finally {

            try {
                if (inputStream != null) {
                    inputStream.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return b;
    }

    /**
     * isCustom only toggles setEnable. Both asset files are read on every call, and a null from
     * either reader is passed through unchanged.
     */
    public static CustomMapStyleOptions getMapStyleOptions(Context context, boolean isCustom) {
        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
        customMapStyleOptions.setEnable(isCustom);
        customMapStyleOptions.setStyleData(getAssetsStyle(context));
        customMapStyleOptions.setStyleExtraData(getAssetsStyleExtra(context));

        return customMapStyleOptions;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static AMapLocationManager getInstance() {
        if (instance == null) {
            synchronized (AMapLocationManager.class) {
                if (instance == null) {
                    instance = new AMapLocationManager();
                }

            }
        }

        return instance;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a successful fix. Failed fixes are dropped silently, so
        // handleLocation only ever receives coordinates from successful fixes.
        if (aMapLocation.getErrorCode() == 0) {
            //可在其中解析amapLocation获取相应内容。
            handleLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }

    }

    /**
     * 开启定位服务
     *
     * @param activity 上下文
     */
    public void startService(BaseCoreActivity activity) {
        try {
            // Calling stopService first keeps at most one live client, so repeated startService
            // calls do not stack listeners or leave old clients running.
            stopService();
            mlocationClient = new AMapLocationClient(activity);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(30000);
            // The option object is attached to the client before startLocation, so its mode and
            // interval apply to this session.
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.disableBackgroundLocation(false);
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            // Any exception from building or configuring the client is only printed. If the
            // constructor threw, mlocationClient stays null after the stopService above; otherwise
            // a configured but unstarted client remains.
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no client exists. Nulling the field after onDestroy stops a later call
     * from destroying the same client twice.
     */
    public void stopService() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }

    }

}
