/*
 * Builds the orders screen as three tabs over a ViewPager, and each tab is a
 * HistoricalOrdersSameCityFragment created with its own status string. The first fragment also
 * gets a listener that reports the ongoing-order count, which is posted to the main thread to
 * update a badge. Tab selection moves the pager and then asks the chosen fragment to reload: a
 * full refresh for the first tab, a week-period restore for the other two. Fragments and titles
 * are kept in two parallel lists, so their order must match.
 */
package com.talvaro.saas.customer.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.activity.fragment.HistoricalOrdersSameCityFragment;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.databinding.ActivityHistoricalOrdersBinding;
import com.talvaro.saas.customer.listener.OnOrdersGetForOnGoingOrdersListener;
import com.talvaro.saas.customer.listener.OnXTabSelectedListener;
import com.talvaro.saas.customer.view.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.androidkun.xtablayout.XTabLayout;

public class HistoricalOrdersActivity extends ProductBaseActivity<ActivityHistoricalOrdersBinding> {
    /**
     * Bound to the main looper, so the badge update in onGet runs on the UI thread whichever
     * thread the fragment calls back on.
     */
    Handler mHandler =new Handler(Looper.getMainLooper());
    private List<HistoricalOrdersSameCityFragment> fragmentList;
    private List<String> titleList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_historical_orders;
    }

    @Override
    public void loadData() {
        super.loadData();

        bindingView.commonTitleView.setTitle(getString(R.string.orders));
        if (fragmentList==null){
            fragmentList = new ArrayList<>();
        }
        if (titleList==null){
            titleList = new ArrayList<>();
        }
        titleList.add(getString(R.string.ordering));
        titleList.add(getString(R.string.orders_completed));
        titleList.add(getString(R.string.orders_Cancelled));

        // Insertion order defines the tab index and must match titleList: index 0 is "UNDERWAY", 1
        // is "RECEIVED" and 2 is "CANCELED". The tab listener below uses the tab position to index
        // this list.
        fragmentList.add(new HistoricalOrdersSameCityFragment("UNDERWAY", new OnOrdersGetForOnGoingOrdersListener() {
            @Override
            public void onGet(int onGoingOrdersCount) {
                mHandler.post(() -> {
                    invokeUpdateOngoingCount(onGoingOrdersCount);
                });
            }

            private void invokeUpdateOngoingCount(int orderCount) {
                bindingView.onGoingOrdersCountTextView.setText(String.valueOf(orderCount));
                // A count of 0 makes the badge INVISIBLE rather than GONE, so it keeps its layout
                // space; for example, 3 shows "3" and becomes visible.
                bindingView.onGoingOrdersCountTextView.setVisibility(orderCount == 0 ? View.INVISIBLE : View.VISIBLE);

            }
        }));
        fragmentList.add(new HistoricalOrdersSameCityFragment("RECEIVED"));
        fragmentList.add(new HistoricalOrdersSameCityFragment("CANCELED"));

        // Matches the three entries added to titleList and fragmentList.
        bindingView.tabLayout.setxTabDisplayNum(3);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(this.getSupportFragmentManager(), fragmentList, titleList);
        bindingView.viewPager.setAdapter(adapter);
        bindingView.tabLayout.setupWithViewPager(bindingView.viewPager);
        bindingView.tabLayout.setOnTabSelectedListener(new OnXTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                bindingView.viewPager.setCurrentItem(position);
                // Positions 1 and 2 restore week-period data and position 0 refreshes, so the
                // first tab reloads every time it is selected.
                if (1 == position || 2 == position) {
                    fragmentList.get(position).restoreWeekPeriodData();
                } else if (position==0){
                    fragmentList.get(position).refreshData();
                }

            }
       });

    }




    /**
     * 去预下单
     */
    public void onGotoAddOrderClick(View v) {

        goTo(MainActivity.class);

    }

    public void onSearchClick(View view) {
        goTo(OrdersSearchListActivity.class);
    }
}
