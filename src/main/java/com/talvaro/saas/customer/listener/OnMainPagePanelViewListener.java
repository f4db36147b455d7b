/*
 * Empty callbacks through which the main panel requests location permission, map relocation or the
 * left drawer, and passes a new sender address or city name.
 */
package com.talvaro.saas.customer.listener;

import com.talvaro.saas.customer.order.address.LocalAddressInfo;

public class OnMainPagePanelViewListener {
    /**
     * 需要定位权限
     */
    public void onNeedLocationPermission() {
    }

    /**
     * onFromAddressFresh 刷新寄件地址
     */
    public void onFromAddressFresh(LocalAddressInfo fromAddress) {
    }

    /**
     * 刷新城市名称
     */
    public void onCityFresh(String cityName) {
    }

    /**
     * map 重新定位
     */
    public void onMapLocationFresh() {
    }


    /**
     * 需要打开左滑动栏
     */
    public void onOpenLeftDrawer() {
    }
}
