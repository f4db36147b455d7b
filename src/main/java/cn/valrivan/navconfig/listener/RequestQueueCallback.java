/*
 * Reports either a RouteBean result or a final failure message, each with its URL.
 */
package cn.valrivan.navconfig.listener;

import cn.valrivan.navconfig.bean.RouteBean;

public interface RequestQueueCallback {
    void onSuccess(String url, RouteBean result);
    void onAllFailed(String url, String message);
}
