/*
 * No-op callback receiving the parsed LocalAddressInfo; subclasses override onSuccess.
 */
package com.talvaro.saas.customer.listener;

import com.talvaro.saas.customer.order.address.LocalAddressInfo;

/**
 * 点击预览解析成功 地址格式
 */

public class OnAddressParseViewListener {
    public void onSuccess(LocalAddressInfo localAddressInfo) {
    }
}
