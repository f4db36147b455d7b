/*
 * Shows the sender and recipient addresses of a same-city order and lets the user pick each one.
 * Tapping an address row opens the address edit page prefilled with the current address, and
 * tapping an address-book button opens the address book. Either page returns a LocalAddressInfo
 * through an OnAddressListener, and that result goes into setFromAddress or setToAddress. Those
 * setters store the address, fill the row's text and name/phone views, tell the group listener
 * whether both addresses are now present, and hand the new address to the panel listener.
 * Address-book buttons show only while logged in, and this is rechecked whenever the window gains
 * focus.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.AddressFrom;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;
import com.talvaro.saas.customer.listener.OnValidAddressGroupListener;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.order.address.OnAddressListener;
import com.talvaro.saas.customer.utils.PageEnterHelper;
import com.talvaro.saas.customer.utils.PrefHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 同城订地址控制按钮类
 **/
public final class SameCityOrderAddressView extends BaseKotlinRelativeLayout {

    /**
     * Sender address, null until set; the row click handler reads it to prefill the edit page, and
     * hasValidAddress reads it too.
     */
    @Nullable
    private LocalAddressInfo fromAddress;

    /**
     * Recipient address, with the same null rule as fromAddress.
     */
    @Nullable
    private LocalAddressInfo toAddress;

    /**
     * Gets onHasValidAddressGroup after each non-null setFromAddress or setToAddress; while null,
     * nobody is told.
     */
    @Nullable
    private OnValidAddressGroupListener onValidAddressGroupListener;

    /**
     * Gets onFromAddressFresh or onToAddressFresh with the address just set; while null, no
     * callback is made.
     */
    @Nullable
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;

    public SameCityOrderAddressView(@NotNull Context context) {
        super(context);
        init();
    }

    public SameCityOrderAddressView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.same_city_order_address_view;
    }

    /**
     * When logged in, the address-book buttons show and the row arrows hide; when logged out, the
     * reverse happens, so each row shows exactly one of the two.
     */
    private void hasLogin() {
        boolean isLogin = PrefHelper.Companion.isLogin();
        _$_findCachedViewById(R.id.openFromAddressBookBtn).setVisibility(isLogin? VISIBLE : GONE);
        _$_findCachedViewById(R.id.fromAddressArrowImageView).setVisibility(isLogin? GONE : VISIBLE);
        _$_findCachedViewById(R.id.openToAddressBookBtn).setVisibility(isLogin? VISIBLE : GONE);
        _$_findCachedViewById(R.id.toAddressArrowImageView).setVisibility(isLogin? GONE : VISIBLE);
    }

    /**
     * True only when both addresses are set: after setting the sender with the recipient still
     * null it is false, and it turns true once the recipient is set.
     */
    private boolean hasValidAddress() {
        return fromAddress != null && toAddress != null;
    }

    /**
     * 初始化视图数据
     **/
    @Override
    public void initViews() {
        ((NameAndPhoneView) _$_findCachedViewById(R.id.fromNameAndPhoneView)).setHint("请填写寄件人信息");
    }

    /**
     * 初始化点击事件
     **/
    @Override
    public void initListeners() {
        // Each clickable view gets its own listener that holds this view and an index from 0 to 3,
        // which tells the four apart.
        _$_findCachedViewById(R.id.formAddressItemView).setOnClickListener(new SameCityOrderAddressClickListener(this, 0));
        _$_findCachedViewById(R.id.toAddressItemView).setOnClickListener(new SameCityOrderAddressClickListener(this, 1));
        _$_findCachedViewById(R.id.openFromAddressBookBtn).setOnClickListener(new SameCityOrderAddressClickListener(this, 2));
        _$_findCachedViewById(R.id.openToAddressBookBtn).setOnClickListener(new SameCityOrderAddressClickListener(this, 3));
    }

    public static void onFromAddressItemClick(SameCityOrderAddressView addressView, View it) {
        // With no sender yet, an empty LocalAddressInfo is passed so the edit page always gets a
        // non-null address; that empty object is not stored on the view.
        LocalAddressInfo fromAddress = addressView.fromAddress;
        if (fromAddress == null) {
            fromAddress = new LocalAddressInfo();
        }
        PageEnterHelper.Companion.toAddressEditPage(addressView.getContext(), AddressFrom.SelectFromAddress.getFrom(),
                fromAddress, new OnAddressListener() {
                    @Override
                    public void onAddressGet(@NotNull LocalAddressInfo newAddressInfo) {
                        // The edited result goes through setFromAddress so the row text and both
                        // listeners are refreshed, not just the field.
                        addressView.setFromAddress(newAddressInfo);
                    }
                });
    }

    public static void onToAddressItemClick(SameCityOrderAddressView addressView, View it) {
        // Same prefill rule as the sender row, applied to the recipient.
        LocalAddressInfo toAddress = addressView.toAddress;
        if (toAddress == null) {
            toAddress = new LocalAddressInfo();
        }
        PageEnterHelper.Companion.toAddressEditPage(addressView.getContext(), AddressFrom.SelectToAddress.getFrom(),
                toAddress, new OnAddressListener() {
                    @Override
                    public void onAddressGet(@NotNull LocalAddressInfo newAddressInfo) {
                        addressView.setToAddress(newAddressInfo);
                    }
                });
    }

    /**
     * Unlike the row click, no current address is passed; the picked entry replaces the sender
     * through setFromAddress.
     */
    public static void onOpenFromAddressBookClick(SameCityOrderAddressView addressView, View it) {
        PageEnterHelper.Companion.toAddressBookPage(addressView.getContext(), AddressFrom.SelectFromAddress.getFrom(),
                new OnAddressListener() {
                    @Override
                    public void onAddressGet(@NotNull LocalAddressInfo newAddressInfo) {
                        addressView.setFromAddress(newAddressInfo);
                    }
                });
    }

    public static void onOpenToAddressBookClick(SameCityOrderAddressView addressView, View it) {
        PageEnterHelper.Companion.toAddressBookPage(addressView.getContext(), AddressFrom.SelectToAddress.getFrom(),
                new OnAddressListener() {
                    @Override
                    public void onAddressGet(@NotNull LocalAddressInfo newAddressInfo) {
                        addressView.setToAddress(newAddressInfo);
                    }
                });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus rechecks login, so a login made while another window had focus shows
        // up on return.
        if (hasFocus) {
            hasLogin();
        }
    }

    public final void setOnSameCityOrderPanelViewListener(@Nullable OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener;
    }

    public final void setOnValidAddressGroupListener(@Nullable OnValidAddressGroupListener onValidAddressGroupListener) {
        this.onValidAddressGroupListener = onValidAddressGroupListener;
    }

    public final void setFromAddress(@Nullable LocalAddressInfo fromAddress) {
        this.fromAddress = fromAddress;
        // A null clears the stored address but returns before touching the text views or any
        // listener, so the shown address and the last group state stay as they were.
        if (fromAddress == null) {
            return;
        }
        ((TextView) _$_findCachedViewById(R.id.fromAddressTextView)).setText(LocalAddressInfo.Companion.getUserAddress(fromAddress));
        ((NameAndPhoneView) _$_findCachedViewById(R.id.fromNameAndPhoneView)).setNameAndPhone(fromAddress.getName(), fromAddress.getPhone());
        // Sent on every non-null set, even when the valid state has not changed.
        if (onValidAddressGroupListener != null) {
            onValidAddressGroupListener.onHasValidAddressGroup(hasValidAddress());
        }
        if (onSameCityOrderPanelViewListener != null) {
            onSameCityOrderPanelViewListener.onFromAddressFresh(fromAddress);
        }
    }

    public final void setToAddress(@Nullable LocalAddressInfo toAddress) {
        this.toAddress = toAddress;
        // Same early return for null as in setFromAddress.
        if (toAddress == null) {
            return;
        }
        ((TextView) _$_findCachedViewById(R.id.toAddressTextView)).setText(LocalAddressInfo.Companion.getUserAddress(toAddress));
        ((NameAndPhoneView) _$_findCachedViewById(R.id.toAddressNameAndPhoneView)).setNameAndPhone(toAddress.getName(), toAddress.getPhone());
        if (onValidAddressGroupListener != null) {
            onValidAddressGroupListener.onHasValidAddressGroup(hasValidAddress());
        }
        if (onSameCityOrderPanelViewListener != null) {
            onSameCityOrderPanelViewListener.onToAddressFresh(toAddress);
        }
    }

}
