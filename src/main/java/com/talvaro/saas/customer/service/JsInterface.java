/*
 * Exposes one method to page JavaScript through @JavascriptInterface; it returns the value
 * KeyValueStore holds under the key "token".
 */
package com.talvaro.saas.customer.service;

import android.webkit.JavascriptInterface;

import com.talvaro.saas.customer.utils.MLog;

import storage.KeyValueStore;

/**
 * H5 调用native方法的接口类
 */
public class JsInterface {

    @JavascriptInterface
    public String getNativeToken() {
        MLog.d("H5调用token", "-------");
        return KeyValueStore.get("", "token");
    }

}
