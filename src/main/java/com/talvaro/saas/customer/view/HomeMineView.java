/*
 * Builds the "mine" page: eight drawer-style entries, each given a fixed item type, the current
 * service name, a row that opens agent switching, and a header that opens personal data. The user
 * avatar, the phone and the agent row's visibility are read from PrefHelper in pageFreshData. The
 * container calls pageFreshData whenever this page is selected, so these values reflect what is
 * stored at selection time, not at construction. View lookups go through the same lazy id cache as
 * the other home views.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.activity.PersonalDataActivity;
import com.talvaro.saas.customer.activity.SwitchAgentActivity;
import com.talvaro.saas.customer.base.BasePaperView;
import com.talvaro.saas.customer.glide.GlideHelper;
import com.talvaro.saas.customer.main.drawer.LeftDrawerItemType;
import com.talvaro.saas.customer.main.drawer.LeftDrawerItemView;
import com.talvaro.saas.customer.utils.PrefHelper;
import storage.KeyValueStore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 首页-我的 View
 */
public final class HomeMineView extends BasePaperView {
    /**
     * Lazily created id-to-view map. Clearing it only drops cached references, and later lookups
     * fill it again from findViewById.
     */
    public Map<Integer, View> _$_findViewCache;

    public HomeMineView(Context context) {
        super(context);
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
            if (view != null) {
                map.put(i, view);
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.home_mine_view;
    }

    /**
     * The item types and the agent name are set only here. pageFreshData does not touch
     * tv_agent_name, so a later change to ServiceName in KeyValueStore is not shown by a page
     * refresh.
     */
    @Override
    public void initViews() {
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView1))
                .setItemType(LeftDrawerItemType.MyOrder.getType());
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView2))
                .setItemType(LeftDrawerItemType.MyWallet.getType());
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView3))
                .setItemType(LeftDrawerItemType.InviteCode.getType());
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView4))
                .setItemType(LeftDrawerItemType.Partner.getType());
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView5))
                .setItemType(LeftDrawerItemType.DefaultAddress.getType());
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView6))
                .setItemType(LeftDrawerItemType.CustomService.getType());
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView7))
                .setItemType(LeftDrawerItemType.Setting.getType());
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView8))
                .setItemType(LeftDrawerItemType.ContactBusinessesManager.getType());

        ((TextView) _$_findCachedViewById(R.id.tv_agent_name))
                .setText((CharSequence) KeyValueStore.get("", "ServiceName"));
        ((RelativeLayout) _$_findCachedViewById(R.id.rl_agent)).setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), SwitchAgentActivity.class);
            intent.putExtra("isFromLogin", false);
            getContext().startActivity(intent);
        });
    }

    @Override
    public void initListeners() {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.personalInfoView)).setOnClickListener(view ->
                getContext().startActivity(new Intent(getContext(), PersonalDataActivity.class)));
    }

    /**
     * Runs each time the container selects this page, and re-reads only the user data.
     */
    @Override
    public void pageFreshData() {
        onUserInfoFresh();
    }

    private void onUserInfoFresh() {
        // Both values can be null after goLogin in HomePageTabView clears them. The default head
        // image resource is passed alongside the URL for that case.
        String image = PrefHelper.Companion.getUserImage();
        String phone = PrefHelper.Companion.getUserPhone();
        GlideHelper.display((ImageView) _$_findCachedViewById(R.id.userImage), image, 30,
                R.mipmap.saas_icon_def_head_img);
        ((TextView) _$_findCachedViewById(R.id.userPhoneTextView)).setText(phone);
        // Only the exact string "1" hides the agent row; null, empty or any other value shows it.
        // Because this runs on every page selection, a change to the stored flag takes effect the
        // next time the page is shown.
        if ("1".equals(PrefHelper.Companion.getIsSubAccount())) {
            ((RelativeLayout) _$_findCachedViewById(R.id.rl_agent)).setVisibility(GONE);
        } else {
            ((RelativeLayout) _$_findCachedViewById(R.id.rl_agent)).setVisibility(VISIBLE);
        }

    }

}
