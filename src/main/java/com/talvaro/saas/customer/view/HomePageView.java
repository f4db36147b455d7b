/*
 * Hosts a map view and a panel view from R.layout.home_page_view and connects them. City and
 * start-address updates from the map are pushed into the panel. Permission requests and
 * map-location refreshes from the panel go through a location-permission check; a grant updates
 * the panel and then refreshes the map, a denial only updates the panel. Lifecycle and saved-state
 * calls go to the map, and login status is read from the panel. Both children are fetched through
 * a per-instance id-to-view cache.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BasePaperView;
import com.talvaro.saas.customer.listener.OnMainPagePanelViewListener;
import com.talvaro.saas.customer.map.MainPageMapView;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.permission.OnPermissionRequestResultListener;
import com.talvaro.saas.customer.permission.PermissionHelper;
import com.talvaro.saas.customer.utils.ILog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 主页界面
 */
public final class HomePageView extends BasePaperView {
    /**
     * Maps a view id to the view found for it. Only successful lookups are stored, so an id that
     * is not found is searched again on every call until the cache is cleared.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public HomePageView(Context context) {
        super(context);
        refresh();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Checks the cache first and searches the view tree only on a miss. For example, the first
        // call for R.id.mainPageMapView searches and stores the map view, and later calls return
        // the stored view directly.
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        // Every id looked up in this class must exist in this layout. Otherwise the lookup returns
        // null and the method call made on the cast result throws NullPointerException.
        return R.layout.home_page_view;
    }

    /**
     * Each anonymous listener overrides only the callbacks its source view raises. The map's
     * listener feeds the panel, and the panel's listener feeds the permission check.
     */
    @Override
    public void initListeners() {
        ((MainPageMapView) _$_findCachedViewById(R.id.mainPageMapView))
                .setOnMainPagePanelViewListener(new OnMainPagePanelViewListener() {
            @Override
            public void onCityFresh(String cityName) {
                ((MainPagePanelView) _$_findCachedViewById(R.id.mainPagePanelView)).setCityName(cityName);
            }

            @Override
            public void onFromAddressFresh(LocalAddressInfo fromAddress) {
                ((MainPagePanelView) _$_findCachedViewById(R.id.mainPagePanelView)).setFromAddress(fromAddress);
            }
        });
        ((MainPagePanelView) _$_findCachedViewById(R.id.mainPagePanelView))
                .setOnMainPagePanelViewListener(new OnMainPagePanelViewListener() {
            @Override
            public void onNeedLocationPermission() {
                realCheckPermissionEnabled();
            }

            @Override
            public void onMapLocationFresh() {
                // A location refresh requested by the panel uses the same check as an explicit
                // permission request. The map is therefore refreshed only after the grant
                // callback.
                realCheckPermissionEnabled();
            }

            @Override
            public void onOpenLeftDrawer() {
                // This home screen has no drawer: the user's rows stand in the Mine tab, opened as
                // a tap on its tab does.
                getRootView().findViewById(R.id.tabMineItemView).performClick();
            }
        });
    }

    /**
     * The grant and denial callbacks each tell the panel the new permission state. Only a grant
     * goes on to refresh the map's location, and the panel is updated before the map.
     */
    private final void realCheckPermissionEnabled() {
        PermissionHelper.Companion.checkLocationPermission(getContext(), new OnPermissionRequestResultListener() {

            @Override
            public void onGranted() {
                ILog.Companion.e("http_message====定位权限t====返回结果=====onGranted===");
                ((MainPagePanelView) _$_findCachedViewById(R.id.mainPagePanelView)).onLocationPermissionChange(true);
                ((MainPageMapView) _$_findCachedViewById(R.id.mainPageMapView)).freshLocation();
            }

            @Override
            public void onDenied() {
                ILog.Companion.e("http_message====定位权限t====返回结果=====onDenied===");
                ((MainPagePanelView) _$_findCachedViewById(R.id.mainPagePanelView)).onLocationPermissionChange(false);
            }
        });
    }

    @Override
    public void freshLocation() {
        ((MainPageMapView) _$_findCachedViewById(R.id.mainPageMapView)).freshLocation();
    }

    @Override
    public void onCreate(Bundle outState) {
        ((MainPageMapView) _$_findCachedViewById(R.id.mainPageMapView)).onCreate(outState);
        ((MainPagePanelView) _$_findCachedViewById(R.id.mainPagePanelView)).whetherLogin();
    }

    @Override
    public void onResume() {
        ((MainPageMapView) _$_findCachedViewById(R.id.mainPageMapView)).onResume();
    }

    @Override
    public void onPause() {
        ((MainPageMapView) _$_findCachedViewById(R.id.mainPageMapView)).onPause();
    }

    @Override
    public boolean whetherLogin() {
        // Returns whatever the panel reports.
        return ((MainPagePanelView) _$_findCachedViewById(R.id.mainPagePanelView)).whetherLogin();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        ((MainPageMapView) _$_findCachedViewById(R.id.mainPageMapView)).onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        ((MainPageMapView) _$_findCachedViewById(R.id.mainPageMapView)).onDestroy();
    }
}
