/*
 * Forwards four unrelated callback types to static handlers on specific activities, using the
 * single activity stored at construction. Each method casts that activity to a different concrete
 * class. An instance therefore works only for the callback that matches its activity's class, and
 * any other callback fails with ClassCastException.
 */
package com.talvaro.saas.customer.activity;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvaro.saas.customer.view.dialog.DialogForBusinessType;

import java.util.Map;

import refresh.OnRefreshListener;

/** 通过继承不同接口的合成类统一承接 Activity 内匿名/函数类型回调转发 */
public final class ActivityCallbacks implements DialogForBusinessType.DialogItemClickListener, ActivityResultCallback, BaseQuickAdapter.OnItemClickListener, OnRefreshListener {
    /**
     * Activity passed to every forwarded handler; whether it is the right class is checked only by
     * each method's cast.
     */
    public final Activity activity;

    public ActivityCallbacks(Activity activity) {
        this.activity = activity;


    }

    @Override
    public final void onActivityResult(Object permissions) {
        LocationPermissionRequestActivity.onLocationPermissionResult((LocationPermissionRequestActivity) activity, (Map) permissions);
    }

    @Override
    public final void onBusinessTypeItemClick(int index) {
        BalanceListActivity.dispatchBusinessTypeItemClick((BalanceListActivity) activity, index);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View appView, int pos) {
        MapSearchAddressActivity.onHistoryItemClick((MapSearchAddressActivity) activity, baseQuickAdapter, appView, pos);
    }

    @Override
    public final void onRefresh() {
        OrdersSearchListActivity.callRefreshData((OrdersSearchListActivity) activity);
    }

}
