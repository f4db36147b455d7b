/*
 * Draws the three-item bottom tab bar (home, orders, mine) and reports tab changes to a single
 * registered listener. The home tab switches at once. The order and mine tabs first check
 * PrefHelper.isLogin; when not logged in, they clear the token and the stored user image and
 * phone, open LoginActivity, and leave the selection unchanged. onTabItemClick only repaints icons
 * and text colors, without notifying the listener. Callers that move the pager themselves, such as
 * the container's toHomeTabView, use it to update the highlight alone.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.activity.LoginActivity;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.listener.OnHomePageTabViewListener;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.utils.PrefHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 首页Tab
 */
public final class HomePageTabView extends BaseKotlinRelativeLayout {
    public HomePageTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called after super() so that selectedTextColor and normalTextColor, which field initializers set only after
        // the superclass constructor returns, are ready when init() runs.
        init();
    }

    /**
     * Holds at most one listener. A later call to setOnHomePageTabViewListener replaces it, and
     * null turns off reporting, which the click handlers check for.
     */
    private OnHomePageTabViewListener onHomePageTabViewListener;
    public Map<Integer, View> _$_findViewCache;
    /**
     * selectedTextColor marks the selected tab's text, normalTextColor the other two.
     */
    private final int selectedTextColor = Color.parseColor("#FE5711");
    private final int normalTextColor = Color.parseColor("#666666");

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
        return R.layout.home_page_tab_view;
    }

    /**
     * Each handler repaints the highlight before notifying the listener, so the tab bar updates
     * even when no listener is set.
     */
    @Override
    public void initListeners() {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.tabHomeItemView)).setOnClickListener(view -> {
            onTabItemClick(0);
            // Copied to a local, so the null check and the call use the same reference.
            OnHomePageTabViewListener listener = onHomePageTabViewListener;
            if (listener != null) {
                listener.onTabItemChange(0);
            }
        });
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.tabOrderItemView))
                .setOnClickListener(view -> responseClickByCheckWhetherLogin(1));
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.tabMineItemView))
                .setOnClickListener(view -> responseClickByCheckWhetherLogin(2));
    }

    /**
     * 检测是否已经登陆
     */
    private boolean checkWhetherLogin() {
        // A false result comes with the logout side effects of goLogin. Every tap made while
        // logged out opens LoginActivity again.
        if (PrefHelper.Companion.isLogin()) {
            return true;
        }
        goLogin();
        return false;
    }

    /**
     * 注销，到登录页面
     */
    private void goLogin() {
        // The nulls written here are what HomeMineView reads back on its next refresh, so after
        // logout its header receives a null image and phone.
        BaseRuntimeData.Companion.getInstance().clearToken();
        PrefHelper.Companion.setUserImage(null);
        PrefHelper.Companion.setUserPhone(null);
        getContext().startActivity(new Intent(getContext(), LoginActivity.class));
    }

    /**
     * 已登录时才切换到对应Tab
     */
    private void responseClickByCheckWhetherLogin(int itemIndex) {
        // Tapping the mine tab while logged out calls goLogin and returns here. The icons, colors
        // and pager stay on the current tab, and the listener is not called.
        if (!checkWhetherLogin()) {
            return;
        }
        onTabItemClick(itemIndex);
        OnHomePageTabViewListener listener = onHomePageTabViewListener;
        if (listener != null) {
            listener.onTabItemChange(itemIndex);
        }
    }

    /**
     * 按钮操作
     */
    public final void onTabItemClick(int itemIndex) {
        //首页
        ((ImageView) _$_findCachedViewById(R.id.tabHomeImageView))
                .setImageResource(itemIndex == 0 ? R.mipmap.tab_home_s : R.mipmap.tab_home_n);
        //订单
        ((ImageView) _$_findCachedViewById(R.id.tabOrderImageView))
                .setImageResource(1 == itemIndex ? R.mipmap.tab_order_s : R.mipmap.tab_order_n);
        //我的
        ((ImageView) _$_findCachedViewById(R.id.tabMineImageView))
                .setImageResource(2 == itemIndex ? R.mipmap.tab_mine_s : R.mipmap.tab_mine_n);
        //首页
        ((TextView) _$_findCachedViewById(R.id.tabHomeTextView)).setTextColor(itemIndex == 0 ? selectedTextColor : normalTextColor);
        //订单
        ((TextView) _$_findCachedViewById(R.id.tabOrderTextView)).setTextColor(1 == itemIndex ? selectedTextColor : normalTextColor);
        //我的
        ((TextView) _$_findCachedViewById(R.id.tabMineTextView)).setTextColor(2 == itemIndex ? selectedTextColor : normalTextColor);
    }

    public final void setOnHomePageTabViewListener(OnHomePageTabViewListener onHomePageTabViewListener) {
        this.onHomePageTabViewListener = onHomePageTabViewListener;
    }

}
