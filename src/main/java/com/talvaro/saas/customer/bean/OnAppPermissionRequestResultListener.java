/*
 * Callback base whose onGranted and onDenied do nothing unless a subclass overrides them.
 */
package com.talvaro.saas.customer.bean;

public class OnAppPermissionRequestResultListener {

    public void onGranted() {
    }  //申请权限成功回调

    public void onDenied() {
    }
}
