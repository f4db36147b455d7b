/*
 * Listener whose two no-op methods callers override to hear granted or denied.
 */
package com.talvaro.saas.customer.permission;

public class OnPermissionRequestResultListener {

    //权限请求结果监听
    public void onGranted() {
    }

    //权限请求结果监听
    public void onDenied() {
    }
}
