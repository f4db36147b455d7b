/*
 * One row of the side drawer, in which an integer item type picks the row's icon and label and
 * decides what a tap on its background does. setItemType stores the type and restyles the row, so
 * it must run after this row's layout has been inflated. initListeners hooks the tap to
 * onItemClick, which opens an activity, a dialog, a helper page or a web page whose URL is fetched
 * from the server. Handled taps schedule closeDrawer on a main-looper handler, and the partner
 * branch does so only after its URL request succeeds. Child views are found through a map that
 * keeps each id's view after the first lookup.
 */
package com.talvaro.saas.customer.main.drawer;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.activity.AddressBookActivity;
import com.talvaro.saas.customer.activity.ContactBusinessesManagerActivity;
import com.talvaro.saas.customer.activity.HistoricalOrdersActivity;
import com.talvaro.saas.customer.activity.MyWalletActivity;
import com.talvaro.saas.customer.activity.SettingActivity;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.PartnerRecruitmentH5Url;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.PageEnterHelper;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.drawerlayout.widget.DrawerLayout;

public final class LeftDrawerItemView extends BaseKotlinRelativeLayout {

    /**
     * Starts at the int default until setItemType is called; a value that matches no
     * LeftDrawerItemType leaves the inflated icon and label unchanged and makes taps do nothing.
     */
    private int itemType;
    private DrawerLayout drawerLayout;
    /**
     * Maps view ids to views already found by _$_findCachedViewById; it is emptied only by
     * _$_clearFindViewByIdCache.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    public LeftDrawerItemView(Context context) {
        super(context);
        // Java runs field initializers, including this cache map and mHandler declared below,
        // after super() returns and before init() is reached.
        init();
    }

    /**
     * Bound to the main looper, so callbacks posted through it run on the UI thread whichever
     * thread posts them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LeftDrawerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }
    public final void setDrawerLayout(DrawerLayout drawerLayout) {
    }


    /**
     * Called from the fall-through end of onItemClick and from a successful partner URL response;
     * the callback runs 300 ms later on the main thread.
     */
    private final void closeDrawer() {
        mHandler.postDelayed(() -> afterCloseDrawer(this), 300);
    }

    // Delayed callback after an item was handled; it performs no action.
    private static final void afterCloseDrawer(LeftDrawerItemView itemView) {
    }

    /**
     * Fetches the partner page URL from the server on every tap. onStart shows the shared loading
     * dialog, and both onSuccess and onFail hide it again.
     */
    private final void goPartnerWebPage() {
        AppNetHelper2.Companion.getInstance().getPartnerRecruitmentH5Url(new ResultCallback<PartnerRecruitmentH5Url>() {
            @Override
            public void onSuccess(PartnerRecruitmentH5Url data) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // Null data and a null customer URL both collapse to the empty string, so the
                // single isEmpty check below covers all three missing cases.
                String url = "";
                if (data != null) {
                    String url2 = data.getCustomerH5Url();
                    if (url2 != null) {
                        url = url2;
                    }
                }
                // With no URL the user gets a toast and the drawer is left alone, because
                // closeDrawer runs only after a page has been opened.
                if (TextUtils.isEmpty(url)) {
                    ToastHelper.Companion.showToastCustom(getContext(), "暂停访问");
                    return;
                }
                PageEnterHelper.Companion.toWebPage(getContext(), "城市合伙人招募", url);
                LeftDrawerItemView.this.closeDrawer();
            }

            @Override
            public void onFail(String e) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // Shows the failure text from the callback unchanged; closeDrawer is not scheduled
                // on this path.
                ToastHelper.Companion.showToastCustom(getContext(), e);
            }

            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
            }
        });
    }

    /**
     * Checks itemType against each LeftDrawerItemType in turn and sets the row's icon and label.
     * Partner reuses the invite icon, and CustomService reuses the address-book icon. It needs
     * itemImageView and itemTextView inflated, because a null lookup would throw
     * NullPointerException on the method call. Example:
     * setItemType(LeftDrawerItemType.Setting.getType()) fails six checks, then shows the setting
     * icon and label.
     */
    private final void onItemTypeChange() {
        if (itemType == LeftDrawerItemType.MyOrder.getType()) {
            ((ImageView) _$_findCachedViewById(R.id.itemImageView)).setImageResource(R.mipmap.saas_icon_mine_order);
            ((TextView) _$_findCachedViewById(R.id.itemTextView)).setText("我的订单");
        } else if (itemType == LeftDrawerItemType.MyWallet.getType()) {
            ((ImageView) _$_findCachedViewById(R.id.itemImageView)).setImageResource(R.mipmap.saas_icon_mine_account);
            ((TextView) _$_findCachedViewById(R.id.itemTextView)).setText("我的钱包");
        } else if (itemType == LeftDrawerItemType.InviteCode.getType()) {
            ((ImageView) _$_findCachedViewById(R.id.itemImageView)).setImageResource(R.mipmap.saas_icon_mine_invite);
            ((TextView) _$_findCachedViewById(R.id.itemTextView)).setText("邀请码");
        } else if (itemType == LeftDrawerItemType.Partner.getType()) {
            ((ImageView) _$_findCachedViewById(R.id.itemImageView)).setImageResource(R.mipmap.saas_icon_mine_invite);
            ((TextView) _$_findCachedViewById(R.id.itemTextView)).setText("城市合伙人招募");
        } else if (itemType == LeftDrawerItemType.DefaultAddress.getType()) {
            ((ImageView) _$_findCachedViewById(R.id.itemImageView)).setImageResource(R.mipmap.saas_icon_mine_address_book);
            ((TextView) _$_findCachedViewById(R.id.itemTextView)).setText("地址簿");
        } else if (itemType == LeftDrawerItemType.CustomService.getType()) {
            ((ImageView) _$_findCachedViewById(R.id.itemImageView)).setImageResource(R.mipmap.saas_icon_mine_address_book);
            ((TextView) _$_findCachedViewById(R.id.itemTextView)).setText("客服中心");
        } else if (itemType == LeftDrawerItemType.Setting.getType()) {
            ((ImageView) _$_findCachedViewById(R.id.itemImageView)).setImageResource(R.mipmap.saas_icon_mine_setting);
            ((TextView) _$_findCachedViewById(R.id.itemTextView)).setText("设置");
        } else if (itemType == LeftDrawerItemType.ContactBusinessesManager.getType()) {
            ((ImageView) _$_findCachedViewById(R.id.itemImageView)).setImageResource(R.mipmap.saas_icon_mine_contact_businesses_manager);
            ((TextView) _$_findCachedViewById(R.id.itemTextView)).setText("联系业务经理");
        }
    }

    /**
     * Opens the release build of a WeChat mini program at its customer-centre path. The install
     * check comes before registerApp, so a device without WeChat gets a toast and no request is
     * sent. Any exception from the SDK calls is logged and shows the same toast.
     */
    private final void openCustomerService() {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
            if (!api.isWXAppInstalled()) {
                ToastHelper.Companion.showToastCustom(getContext(),"微信版本过低，或者您还未安装微信");
                return;
            }
            api.registerApp("YOUR_WECHAT_APP_ID");

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            req.path = "pages/customerCenter/index";
            // 可选打开 开发版，体验版和正式版
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        } catch (Exception e) {
         e.printStackTrace();
            ToastHelper.Companion.showToastCustom(getContext(),"微信版本过低，或者您还未安装微信");
        }
    }

    /**
     * After clearing, the next lookup of each id searches the view tree again.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Only non-null results are stored, so an id that is not found is searched again on each
        // call. Example: the first lookup of R.id.itemTextView walks the view tree and stores the
        // view, and later lookups return it straight from the map.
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
     * The lambda passes this row into the static onItemClick, which reads itemType when the tap
     * happens, so a later setItemType changes what the tap does.
     */
    @Override
    public void initListeners() {
        ((RelativeLayout) _$_findCachedViewById(R.id.drawerItemBgView)).setOnClickListener(view -> onItemClick(this, view));
    }

    /**
     * Dispatches on itemType. Branches that start an activity or the contact-service page fall
     * through to closeDrawer at the end. InviteCode, Partner and DefaultAddress return early
     * without it, and Partner leaves the close to its URL callback. An unknown type does nothing.
     */
    private static final void onItemClick(LeftDrawerItemView itemView, View view) {
        int itemType = itemView.itemType;
        if (itemType == LeftDrawerItemType.MyOrder.getType()) {
            itemView.getContext().startActivity(new Intent(itemView.getContext(), HistoricalOrdersActivity.class));
        } else if (itemType == LeftDrawerItemType.MyWallet.getType()) {
            itemView.getContext().startActivity(new Intent(itemView.getContext(), MyWalletActivity.class));
        } else if (itemType == LeftDrawerItemType.InviteCode.getType()) {
            DialogHelper.Companion.showInvitationDialog(itemView.getContext());
            return;
        } else if (itemType == LeftDrawerItemType.Partner.getType()) {
            itemView.goPartnerWebPage();
            return;
        } else if (itemType == LeftDrawerItemType.DefaultAddress.getType()) {
            itemView.getContext().startActivity(new Intent(itemView.getContext(), AddressBookActivity.class));
            return;
        } else if (itemType == LeftDrawerItemType.CustomService.getType()) {
            PageEnterHelper.Companion.toContactServicePage(itemView.getContext());
        } else if (itemType == LeftDrawerItemType.Setting.getType()) {
            itemView.getContext().startActivity(new Intent(itemView.getContext(), SettingActivity.class));
        } else if (itemType == LeftDrawerItemType.ContactBusinessesManager.getType()) {
            itemView.getContext().startActivity(new Intent(itemView.getContext(), ContactBusinessesManagerActivity.class));
        } else {
            return;
        }
        itemView.closeDrawer();
    }

    @Override
    public void initViews() {
        // The three-argument inflate attaches the layout's views to this row, which is what lets
        // _$_findCachedViewById resolve itemImageView, itemTextView and drawerItemBgView.
        inflate(getContext(), R.layout.left_drawer_item_view, this);
    }

    /**
     * Must come after this row's layout is inflated, because onItemTypeChange looks up the
     * inflated icon and label views.
     */
    public final void setItemType(int itemType) {
        this.itemType = itemType;
        onItemTypeChange();
    }


}
