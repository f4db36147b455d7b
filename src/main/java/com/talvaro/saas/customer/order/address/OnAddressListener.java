package com.talvaro.saas.customer.order.address;

/**
 * @ Description：地址回调
 */
public class OnAddressListener {
    // 获取用户地址
    public void onAddressGet(LocalAddressInfo newAddressInfo) {
    }

    // 从地址簿获取到地址
    public void onAddressGotFromAddressBook() {
    }

    // 设置为默认地址
    public void onSetDefaultFromAddress() {
    }
}
