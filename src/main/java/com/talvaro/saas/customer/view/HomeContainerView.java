/*
 * Hosts the home, order and mine pages in a swipe-disabled pager and keeps it in step with the
 * bottom tab bar. A tab change reported by HomePageTabView moves the pager, and each page
 * selection calls refresh and then pageFreshData on the page at that index. Activity lifecycle
 * calls, location refresh and the login check go only to the first page. The page list is filled
 * in initViews, and the forwarding methods read index 0, so they assume initViews has already run.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.base.BasePagerAdapter;
import com.talvaro.saas.customer.base.BasePaperView;
import com.talvaro.saas.customer.listener.OnHomePageTabViewListener;
import com.bravenia.adplatform.base.OnIPageChangeListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 首页容器View
 */
public final class HomeContainerView extends BaseKotlinRelativeLayout {
    public Map<Integer, View> _$_findViewCache;
    /**
     * Index 0 is the home page, 1 orders and 2 mine. These positions match the tab indices 0 to 2
     * that the tab bar reports, so the order of the adds in initViews must not change.
     */
    private final ArrayList<BasePaperView> list = new ArrayList<>();

    public HomeContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Created on first use, because the superclass constructor may already look views up.
        if (_$_findViewCache == null) {
            _$_findViewCache = new LinkedHashMap<>();
        }
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(i);
        if (view == null) {
            view = findViewById(i);
            // A miss is not stored, so an id absent from the layout is searched again on every
            // call.
            if (view != null) {
                map.put(i, view);
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.home_container_view;
    }

    @Override
    public void initViews() {
        list.add(new HomePageView(getContext()));
        list.add(new HomeOrderView(getContext()));
        list.add(new HomeMineView(getContext()));
        BasePagerAdapter<BasePaperView> adapter = new BasePagerAdapter<BasePaperView>(list);
        NoScrollViewPager viewPager = (NoScrollViewPager) _$_findCachedViewById(R.id.viewPager);
        // Swiping is turned off, so the visible page follows only the tab bar's setCurrentItem
        // calls and the tab highlight cannot drift from it.
        viewPager.setScrollable(false);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new OnIPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                list.get(position).refresh();
                list.get(position).pageFreshData();
            }
        });
    }

    @Override
    public void initListeners() {
        ((HomePageTabView) _$_findCachedViewById(R.id.homePageTabView))
                .setOnHomePageTabViewListener(new OnHomePageTabViewListener() {
            @Override
            public void onTabItemChange(int currentItemIndex) {
                ((NoScrollViewPager) HomeContainerView.this._$_findCachedViewById(R.id.viewPager))
                        .setCurrentItem(currentItemIndex);
            }
        });
    }

    public final boolean whetherLogin() {
        boolean login = list.get(0).whetherLogin();
        // When the first page reports no login, both the pager and the tab highlight go back to
        // index 0 before false is returned.
        if (!login) {
            toHomeTabView();
        }
        return login;
    }

    /**
     * 刷新首页的定位
     */
    public final void freshLocation() {
        list.get(0).freshLocation();
    }

    /**
     * Only the home page receives the saved state and the later lifecycle calls; the order and
     * mine pages get none of them.
     */
    public final void onCreate(Bundle savedInstanceState) {
        list.get(0).onCreate(savedInstanceState);
    }

    public final void onSaveInstanceState(@NonNull Bundle outState) {
        list.get(0).onSaveInstanceState(outState);
    }

    public final void onResume() {
        list.get(0).onResume();
    }

    public final void onPause() {
        list.get(0).onPause();
    }

    public final void onDestroy() {
        list.get(0).onDestroy();
    }

    /**
     * 切换到首页Tab。
     */
    public final void toHomeTabView() {
        ((NoScrollViewPager) _$_findCachedViewById(R.id.viewPager)).setCurrentItem(0);
        ((HomePageTabView) _$_findCachedViewById(R.id.homePageTabView)).onTabItemClick(0);
    }
}
