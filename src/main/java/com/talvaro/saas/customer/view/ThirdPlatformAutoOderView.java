/*
 * Gives the page a clickable entry that opens ThirdPlatformAutoOrderActivity for a logged-in user
 * who has a default sender address. A tap goes to the login page when the user is logged out.
 * Otherwise it requests the default sender address and shows a loading dialog while it waits. If
 * the request fails, a dialog asks the user to set a default address. On confirmation it registers
 * a callback and opens the address book, so the activity starts once a default from address is
 * set.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.activity.ThirdPlatformAutoOrderActivity;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.AddressFrom;
import com.talvaro.saas.customer.bean.AddressListenConfig;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnCommonDialogListener;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.order.address.OnAddressListener;
import com.talvaro.saas.customer.presenter.SendSmsType;
import com.talvaro.saas.customer.utils.PageEnterHelper;
import com.talvaro.saas.customer.utils.PrefHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ThirdPlatformAutoOderView extends BaseKotlinRelativeLayout {

    public ThirdPlatformAutoOderView(Context context) {
        super(context);
        // Assigned before init() because _$_findCachedViewById reads this map without a null
        // check.
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    public ThirdPlatformAutoOderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public void initViews() {
        // Inflates the layout directly into this view, so its children are found by findViewById
        // on this instance.
        View.inflate(getContext(), R.layout.third_platform_auto_order_view, this);
    }


    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public void initListeners() {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.autoOrderView)).setOnClickListener(v -> onViewClick(this, v));
    }

    // Entry point for the auto order view click listener
    public static void onViewClick(ThirdPlatformAutoOderView view, View clickedView) {
        openAutoOrderPage(view, clickedView);
    }

    private static final void openAutoOrderPage(final ThirdPlatformAutoOderView thirdPlatformAutoOderView, View view) {
        // Login is checked first, so no request is sent for a logged-out user. The SameCity type
        // is passed along to the login page.
        if (!PrefHelper.Companion.isLogin()) {
            PageEnterHelper.Companion.toLogin(thirdPlatformAutoOderView.getContext(), SendSmsType.SameCity.getType());
        } else {
            AppNetHelper.Companion.getInstance().getDefaultSenderAddress(new ResultCallback<LocalAddressInfo>() {
                @Override // com.talvaro.saas.customer.net.ResultCallback
                public void onStart() {
                    LoadingDialogHelper.Companion.getInstance().showLoading(thirdPlatformAutoOderView.getContext());
                }

                @Override // com.talvaro.saas.customer.net.ResultCallback
                public void onSuccess(LocalAddressInfo localAddressInfo) {
                    // Hides the loading dialog shown in onStart before starting the activity.
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    thirdPlatformAutoOderView.getContext().startActivity(new Intent(thirdPlatformAutoOderView.getContext(), ThirdPlatformAutoOrderActivity.class));
                }

                @Override // com.talvaro.saas.customer.net.ResultCallback
                public void onFail(String str) {
                    // Any failure, whatever its message, is treated as no default address being
                    // set.
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    thirdPlatformAutoOderView.onNotHaveDefAddress();
                }
            });
        }
    }

    /**
     * Shows a two-button prompt saying a default address must be set before one-click order
     * sending can be turned on, with Cancel and Go to settings. Only the right button is handled,
     * and it leads to setDefAddress.
     */
    final void onNotHaveDefAddress() {
        DialogHelper.Companion.showCommonPatternDialog(getContext(), "请先设置默认地址,\n才能打开一键发单功能。", "取消", "去设置", new OnCommonDialogListener() {
            @Override // com.talvaro.saas.customer.dialog.OnCommonDialogListener
            public void onRightBtnClick() {
                ThirdPlatformAutoOderView.this.setDefAddress();
            }
        });
    }

    private final void setDefAddress() {
        // Registers the callback on the shared AddressListenConfig before opening the address book
        // in SetDefaultAddress mode. That order lets the activity start once a default from
        // address is set on that page. The callback keeps a reference to this view.
        AddressListenConfig.INSTANCE.setOnSetDefaultFromAddress(new OnAddressListener() {
            @Override // com.talvaro.saas.customer.order.address.OnAddressListener
            public void onSetDefaultFromAddress() {
                ThirdPlatformAutoOderView.this.getContext().startActivity(new Intent(ThirdPlatformAutoOderView.this.getContext(), ThirdPlatformAutoOrderActivity.class));
            }
        });
        PageEnterHelper.Companion.toAddressBookPage(getContext(), AddressFrom.SetDefaultAddress.getFrom());
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    public Map<Integer, View> _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
            } else {
                findViewById = null;
            }
            return findViewById;
        }
        return view;
    }
}
