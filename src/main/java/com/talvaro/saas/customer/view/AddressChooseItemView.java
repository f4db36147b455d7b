/*
 * Row view holding the sender address of an order panel. Tapping the address row opens the edit
 * page seeded with the current address, and the book button opens the address book. Both pages
 * call back into setLocalAddressInfo. That method stores the address, refreshes the detail text
 * and name/phone view, and passes the address to the panel listener if one is set.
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
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.order.address.OnAddressListener;
import com.talvaro.saas.customer.utils.PageEnterHelper;

/**
 * Sender row of the camera and batch order panel: shows the pickup address, edits it on tap or
 * takes one from the address book, and reports every new address through onAddressFresh.
 */
public final class AddressChooseItemView extends BaseKotlinRelativeLayout {
    /**
     * The last address set, null until one arrives. The edit page starts from it.
     */
    private LocalAddressInfo localAddressInfo;
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;

    public AddressChooseItemView(Context context) {
        super(context);
        init();
    }

    public AddressChooseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.address_choose_item_view;
    }

    @Override
    public void initListeners() {
        // Each row gets its own click listener, told apart by the index passed.
        _$_findCachedViewById(R.id.addressTopItemView).setOnClickListener(new AddressChooseItemClickListener(this, 0));
        _$_findCachedViewById(R.id.addressBookBtn).setOnClickListener(new AddressChooseItemClickListener(this, 1));
    }

    /**
     * Opens the address edit page with the current sender, or an empty one when none is set.
     */
    public static void onLocationSelectClick(AddressChooseItemView view, View clickedView) {
        // When no address is set, an empty LocalAddressInfo is passed, so the edit page always
        // receives an object.
        LocalAddressInfo address = view.localAddressInfo != null ? view.localAddressInfo : new LocalAddressInfo();
        // The result returns through setLocalAddressInfo, so an edited address refreshes the row
        // and reaches the listener just as one from the address book does.
        PageEnterHelper.Companion.toAddressEditPage(view.getContext(), AddressFrom.SelectFromAddress.getFrom(), address, new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo newAddressInfo) {
                view.setLocalAddressInfo(newAddressInfo);
            }
        });
    }

    public static void onAddressBookClick(AddressChooseItemView view, View clickedView) {
        PageEnterHelper.Companion.toAddressBookPage(view.getContext(), AddressFrom.SelectFromAddress.getFrom(), new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo newAddressInfo) {
                view.setLocalAddressInfo(newAddressInfo);
            }
        });
    }

    /**
     * Null is stored but leaves the shown text in place and tells no listener.
     */
    public final void setLocalAddressInfo(LocalAddressInfo localAddressInfo) {
        // Stored before the null check. After a null, the next edit starts from an empty address
        // while the old text stays on screen.
        this.localAddressInfo = localAddressInfo;
        if (localAddressInfo == null) {
            return;
        }
        ((TextView) _$_findCachedViewById(R.id.addressDetailTextView)).setText(LocalAddressInfo.Companion.getUserAddress(localAddressInfo));
        ((NameAndPhoneView) _$_findCachedViewById(R.id.nameAndPhoneInfoView)).setNameAndPhone(localAddressInfo.getName(), localAddressInfo.getPhone());
        // The listener is optional. Addresses set before it is attached are shown but never
        // reported.
        if (onSameCityOrderPanelViewListener != null) {
            onSameCityOrderPanelViewListener.onAddressFresh(localAddressInfo);
        }
    }

    public final void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener;
    }
}
