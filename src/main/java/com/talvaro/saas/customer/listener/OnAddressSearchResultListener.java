/*
 * Empty callbacks for address search: one gets the AMap input tip list, the other a chosen point
 * as LocalAddressInfo.
 */
package com.talvaro.saas.customer.listener;

import com.amap.api.services.help.Tip;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;

import java.util.List;

public class OnAddressSearchResultListener {
    /**
     * 搜索提示结果回调
     */
    public void onResult(List<? extends Tip> list) {
    }

    /**
     * POI点击回调
     */
    public void onPioSearchResult(LocalAddressInfo localAddressInfo) {
    }
}
