/*
 * Builds the orders page: a title bar, a search button, and a tab layout bound to a pager of three
 * HistoricalOrderPageView lists for underway, received and canceled orders. Only the underway list
 * gets a listener, which reports the ongoing-order count. That count is posted to the main thread
 * and shown in a badge that hides at zero. Selecting a tab moves the pager and refreshes that
 * list: tab 0 reloads through pageFreshData, while tabs 1 and 2 use restoreWeekPeriodData. The
 * first list is loaded once at the end of initViews.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.activity.OrdersSearchListActivity;
import com.talvaro.saas.customer.base.BasePagerAdapter;
import com.talvaro.saas.customer.base.BasePaperView;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.listener.OnOrdersGetForOnGoingOrdersListener;
import com.talvaro.saas.customer.listener.OnXTabSelectedListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;


/**
 * 首页-订单 View
 */
public final class HomeOrderView extends BasePaperView {
    public HomeOrderView(Context context) {
        super(context);
    }

    public Map<Integer, View> _$_findViewCache;
    private ArrayList<BasePaperView> list = new ArrayList<>();
    private ArrayList<String> titleList = new ArrayList<String>();
    /**
     * Bound to the main looper, so the count callback, which may arrive on another thread, updates
     * the badge on the UI thread.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());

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
            if (view != null) {
                map.put(i, view);
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.home_order_view;
    }

    @Override
    public void initViews() {
        CommonTitleView commonTitleView = (CommonTitleView) _$_findCachedViewById(R.id.commonTitleView);
        commonTitleView.setTitle(getContext().getString(R.string.orders));
        commonTitleView.setLeftBtnVisibility(false);

        // Titles are added in the same order as the pages below, because the adapter receives both
        // lists and index i of each belongs to the same tab.
        titleList.add(getContext().getString(R.string.ordering));
        titleList.add(getContext().getString(R.string.orders_completed));
        titleList.add(getContext().getString(R.string.orders_Cancelled));

        OnOrdersGetForOnGoingOrdersListener ordersListener = new OnOrdersGetForOnGoingOrdersListener() {
            @Override
            public void onGet(final int ongoingNum) {
                mHandler.post(() -> showOngoingCount(ongoingNum));
            }
        };

        // Each list gets its status string. Only the UNDERWAY list is passed ordersListener, so
        // only ongoing orders can update the badge.
        list.add(new HistoricalOrderPageView(getContext(), "UNDERWAY", ordersListener));
        list.add(new HistoricalOrderPageView(getContext(), "RECEIVED"));
        list.add(new HistoricalOrderPageView(getContext(), "CANCELED"));

        XTabLayout tabLayout = (XTabLayout) _$_findCachedViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.viewPager);
        // The display count matches the three pages and three titles added above.
        tabLayout.setxTabDisplayNum(3);
        BasePagerAdapter<BasePaperView> adapter = new BasePagerAdapter<BasePaperView>(list, titleList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setOnTabSelectedListener(new OnXTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int tabIndex = tab.getPosition();
                ((ViewPager) HomeOrderView.this._$_findCachedViewById(R.id.viewPager)).setCurrentItem(tabIndex);
                list.get(tabIndex).refresh();
                // Selecting "completed" (index 1) calls refresh and then restoreWeekPeriodData,
                // never pageFreshData. Only index 0 reloads through pageFreshData.
                if (1 == tabIndex || 2 == tabIndex) {
                    list.get(tabIndex).restoreWeekPeriodData();
                } else if (0 == tabIndex) {
                    list.get(tabIndex).pageFreshData();
                }
            }
        });

        // The tab listener is attached after setupWithViewPager, so the tab already selected at
        // that point gets no callback, and the first list is loaded here directly.
        list.get(0).refresh();
        list.get(0).pageFreshData();
    }

    @Override
    public void initListeners() {
        ((ImageView) _$_findCachedViewById(R.id.searchBtnImageView)).setOnClickListener(view ->
                getContext().startActivity(new Intent(getContext(), OrdersSearchListActivity.class)));
    }

    private void showOngoingCount(int count) {
        TextView onGoingOrdersCountTextView = (TextView) _$_findCachedViewById(R.id.onGoingOrdersCountTextView);
        onGoingOrdersCountTextView.setText(String.valueOf(count));
        // INVISIBLE rather than GONE keeps the badge's space in the layout. A count of 0 sets the
        // text "0" but hides it, while 3 shows "3".
        onGoingOrdersCountTextView.setVisibility(count == 0 ? INVISIBLE : VISIBLE);
    }

}
