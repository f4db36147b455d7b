/*
 * Builds the address-book screen from the int extra "from". With 0 it shows pick-up and recipient
 * tabs. With one of three AddressFrom values it hides the tab bar and shows a single page.
 * initViews fills the title and fragment lists that feed the pager adapter. initListeners wires
 * the title bar's right button, which either toggles management mode on every fragment or, in
 * set-default mode, confirms a default address, notifies a shared listener and closes the screen.
 */
package com.talvaro.saas.customer.activity;

import android.content.Intent;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.activity.fragment.AddressBookFragment;
import com.talvaro.saas.customer.base.BaseKotlin3Activity;
import com.talvaro.saas.customer.base.OnCommonTitleViewListener;
import com.talvaro.saas.customer.bean.AddressFrom;
import com.talvaro.saas.customer.bean.AddressListenConfig;
import com.talvaro.saas.customer.databinding.ActivityAddressBookBinding;
import com.talvaro.saas.customer.listener.OnXTabSelectedListener;
import com.talvaro.saas.customer.order.address.OnAddressListener;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.view.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.androidkun.xtablayout.XTabLayout;

/**
 * 地址簿
 */
public class AddressBookActivity extends BaseKotlin3Activity<ActivityAddressBookBinding> {

    private List<String> titleList;
    private List<AddressBookFragment> fragmentList;
    /**
     * 是否地址簿-管理模式
     */
    private boolean isMgrStatus = false;
    /**
     * Source code read from the intent; 0 selects the two-tab book.
     */
    private int from = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    public void initTitle() {
        bindingView.commonTitleView.setTitle("地址簿");
        bindingView.commonTitleView.setRightBtnText("管理");
        bindingView.commonTitleView.setTitleBackGroundColor(
                getResources().getColor(R.color.transparent));
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra also yields 0, giving the two-tab layout.
            from = intent.getIntExtra("from", 0);
        }
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        if (titleList == null) {
            titleList = new ArrayList<>();
        }
        // Titles and fragments are added in matching order, so each title sits at the same index
        // as its fragment.
        if (from == 0) {
            titleList.add("取件地址簿");
            titleList.add("收件地址簿");
            fragmentList.add(
                    AddressBookFragment.newInstance(1)
            );
            fragmentList.add(
                    AddressBookFragment.newInstance(2)
            );
        } else {
            // A nonzero from that matches none of these three values leaves both lists empty, so
            // the pager ends up with no pages.
            if (AddressFrom.SelectFromAddress.getFrom() == from) {
                bindingView.tabLayout.setVisibility(View.GONE);
                bindingView.commonTitleView.setTitle("取件地址簿");
                titleList.add("取件地址簿");
                fragmentList.add(
                        AddressBookFragment.newInstance(1)
                );
                fragmentList.get(0).setFrom(from);
            } else if (AddressFrom.SelectToAddress.getFrom() == from) {
                bindingView.tabLayout.setVisibility(View.GONE);
                bindingView.commonTitleView.setTitle("收件地址簿");
                titleList.add("收件地址簿");
                fragmentList.add(
                        AddressBookFragment.newInstance(2)
                );
                fragmentList.get(0).setFrom(from);
            } else if (AddressFrom.SetDefaultAddress.getFrom() == from) {
                // Set-default mode starts already in management mode, sets the title and right
                // button to match, and passes both values into the fragment.
                bindingView.tabLayout.setVisibility(View.GONE);
                isMgrStatus = true;
                bindingView.commonTitleView.setTitle("管理取件地址簿");
                bindingView.commonTitleView.setRightBtnText("完成");
                titleList.add("取件地址簿");
                fragmentList.add(
                        AddressBookFragment.newInstance(1,from,isMgrStatus)
                );
            }
        }

        bindingView.tabLayout.setxTabDisplayNum(2);
        MyFragmentPagerAdapter mPagerAdapter = new MyFragmentPagerAdapter(
                getSupportFragmentManager(), fragmentList, titleList);

        bindingView.viewPager.setScrollable(true);
        // A limit equal to the page count keeps every page's fragment from being destroyed when it
        // scrolls off screen.
        bindingView.viewPager.setOffscreenPageLimit(fragmentList.size());
        bindingView.viewPager.setAdapter(mPagerAdapter);
        bindingView.tabLayout.setupWithViewPager(bindingView.viewPager);
        // Selecting a tab moves the pager to the same index, keeping tabs and pages in step.
        bindingView.tabLayout.setOnTabSelectedListener(new OnXTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                bindingView.viewPager.setCurrentItem(tab.getPosition());
            }
        });
    }

    @Override
    public void initListeners() {
        bindingView.commonTitleView
                .setOnCommonTitleViewListener(
                        new OnCommonTitleViewListener() {
                    @Override
                    public void onRightBtnClick() {
                        // In set-default mode the button confirms the choice; index 0 exists here
                        // because that branch added exactly one fragment.
                        if (from == AddressFrom.SetDefaultAddress.getFrom()) {
                            if (fragmentList.get(0).hasDefaultAddress()){
                                AddressListenConfig addressListenConfig = AddressListenConfig.INSTANCE;
                                OnAddressListener onSetDefaultFromAddress = addressListenConfig.getOnSetDefaultFromAddress();
                                if (onSetDefaultFromAddress != null) {
                                    onSetDefaultFromAddress.onSetDefaultFromAddress();
                                    // The shared listener is cleared after its call, so it fires
                                    // at most once.
                                    addressListenConfig.setOnSetDefaultFromAddress(null);
                                }
                                finish();
                            }else{
                                // Without a default address the screen stays open and a toast asks
                                // the user to pick one.
                                ToastHelper.Companion.showToastCustom(getContext(),"请选择一条默认地址");
                            }
                        } else {
                            // Otherwise the button toggles management mode, flips its text between
                            // done and manage, and pushes the new state to every fragment.
                            isMgrStatus = !isMgrStatus;
                            bindingView.commonTitleView.setRightBtnText(
                                    isMgrStatus ? "完成" : "管理");
                            // The title base depends on the source; SelectToAddress with
                            // management on gives the recipient title prefixed by 管理, while from 0
                            // uses the generic 地址簿.
                            String txtTitle = AddressFrom.SelectFromAddress.getFrom() == from ?
                                    "取件地址簿"
                                    : AddressFrom.SelectToAddress.getFrom() == from ?
                                    "收件地址簿" : "地址簿";
                            bindingView.commonTitleView
                                    .setTitle(isMgrStatus ? "管理" + txtTitle : txtTitle);
                            for (AddressBookFragment fragment : fragmentList) {
                                fragment.setIsMgrStatus(isMgrStatus);
                            }
                        }

                    }

                    @Override
                    public void onLeftBtnClick() {
                        finish();
                    }
                });
    }


    @Override
    public boolean isFullScreen() {
        return true;
    }
}
