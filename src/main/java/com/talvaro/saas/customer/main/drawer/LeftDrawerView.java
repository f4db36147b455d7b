/*
 * The drawer panel inflates a layout holding eight LeftDrawerItemView rows and gives each row a
 * fixed item type by its position. It wires a close button and a personal-info header through
 * DrawerClickListener with action codes 0 and 1. Those codes reach the public static bridges
 * onCloseClick and onPersonalInfoClick, which forward to private handlers; these may open
 * PersonalDataActivity and then schedule closeDrawer on a main-looper handler. onUserInfoFresh
 * copies the stored avatar and phone into the header, and setDrawerLayout hands the same
 * DrawerLayout to every row.
 */
package com.talvaro.saas.customer.main.drawer;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.activity.PersonalDataActivity;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.glide.GlideHelper;
import com.talvaro.saas.customer.utils.PrefHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.drawerlayout.widget.DrawerLayout;

public final class LeftDrawerView extends BaseKotlinRelativeLayout {

    private DrawerLayout drawerLayout;
    /**
     * Uses the same id-to-view cache scheme as LeftDrawerItemView, and here it also holds the
     * eight row views looked up in initViews.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    public LeftDrawerView(Context context) {
        super(context);
        init();
    }
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    public LeftDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Public so that DrawerClickListener, built with any code other than 0, can reach the private
     * openPersonalData.
     */
    public static void onPersonalInfoClick(LeftDrawerView view, View clickedView) {
        openPersonalData(view, clickedView);
    }

    /**
     * Reached from DrawerClickListener built with code 0; forwards to the private
     * handleCloseClick.
     */
    public static void onCloseClick(LeftDrawerView view, View clickedView) {
        handleCloseClick(view, clickedView);
    }

    /**
     * Forwards the given layout to all eight rows. The rows must already be inflated, because each
     * lookup result is used without a null check.
     */
    public final void setDrawerLayout(DrawerLayout drawerLayout) {

        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView1)).setDrawerLayout(drawerLayout);
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView2)).setDrawerLayout(drawerLayout);
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView3)).setDrawerLayout(drawerLayout);
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView4)).setDrawerLayout(drawerLayout);
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView5)).setDrawerLayout(drawerLayout);
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView6)).setDrawerLayout(drawerLayout);
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView7)).setDrawerLayout(drawerLayout);
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView8)).setDrawerLayout(drawerLayout);
    }

    private final void closeDrawer(boolean withAnim) {

        // Example: the close button passes true and waits 100 ms, while opening personal data
        // passes false and waits 350 ms after startActivity.
        long delayTime = withAnim ? (long) 100 : (long) 350;

        this.mHandler.postDelayed(() -> afterCloseDrawer(this), delayTime);
    }

    // Delayed callback after a click was handled; it performs no action.
    private static final void afterCloseDrawer(LeftDrawerView drawerView) {
    }

    /**
     * Reads the avatar and phone from PrefHelper on each call, so it must be called again to show
     * changed values.
     */
    public final void onUserInfoFresh() {
        String userImage = PrefHelper.Companion.getUserImage();
        String phone = PrefHelper.Companion.getUserPhone();
        GlideHelper.display((ImageView) _$_findCachedViewById(R.id.userImage), userImage, 359, R.mipmap.saas_icon_def_head_img);
        ((TextView) _$_findCachedViewById(R.id.userPhoneTextView)).setText(phone);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = _$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                return null;
            }
            cache.put(id, view);
        }
        return view;
    }

    /**
     * The codes 0 and 1 must match DrawerClickListener's switch, where 0 is the close case and any
     * other value opens personal data.
     */
    @Override
    public void initListeners() {
        ((ImageView) _$_findCachedViewById(R.id.closeDrawerImageView)).setOnClickListener(new com.talvaro.saas.customer.main.drawer.DrawerClickListener(this, 0));
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.personalInfoView)).setOnClickListener(new com.talvaro.saas.customer.main.drawer.DrawerClickListener(this, 1));
    }

    private static final void handleCloseClick(LeftDrawerView drawerView, View view) {
        drawerView.closeDrawer(true);
    }

    /**
     * Starts the activity first, then schedules the longer 350 ms close.
     */
    private static final void openPersonalData(LeftDrawerView drawerView, View view) {
        drawerView.getContext().startActivity(new Intent(drawerView.getContext(), PersonalDataActivity.class));
        drawerView.closeDrawer(false);
    }

    @Override
    public void initViews() {
        // Inflation must come before the lookups below. Rows 1 to 8 get MyOrder, MyWallet,
        // InviteCode, Partner, DefaultAddress, CustomService, Setting and ContactBusinessesManager
        // in that order, which ties each type to one layout id.
        inflate(getContext(), R.layout.left_drawer_view, this);
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView1)).setItemType(LeftDrawerItemType.MyOrder.getType());
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView2)).setItemType(LeftDrawerItemType.MyWallet.getType());
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView3)).setItemType(LeftDrawerItemType.InviteCode.getType());
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView4)).setItemType(LeftDrawerItemType.Partner.getType());
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView5)).setItemType(LeftDrawerItemType.DefaultAddress.getType());
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView6)).setItemType(LeftDrawerItemType.CustomService.getType());
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView7)).setItemType(LeftDrawerItemType.Setting.getType());
        ((LeftDrawerItemView) _$_findCachedViewById(R.id.leftDrawerItemView8)).setItemType(LeftDrawerItemType.ContactBusinessesManager.getType());
    }
}
