/*
 * Location callbacks that do nothing; MapLocationHelper always passes 0 to onFailed.
 */
package com.talvaro.saas.customer.map;

import com.amap.api.location.AMapLocation;

public class OnNewMapLocationListener {
    public void onFailed(int code) {
    }

    public void onLocationChanged(AMapLocation aMapLocation) {
    }
}
