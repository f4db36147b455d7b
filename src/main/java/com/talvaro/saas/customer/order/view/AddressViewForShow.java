/*
 * Shows an address read-only, as an address text line plus a NameAndPhoneView whose visibility
 * depends on which setter ran last. setAddress shows the address alone and removes the name row
 * from the layout with GONE, setAddressInfo fills that row and shows it again, and setType swaps
 * only the icon.
 */
package com.talvaro.saas.customer.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.view.NameAndPhoneView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddressViewForShow extends BaseKotlinRelativeLayout {
    public AddressViewForShow(@NotNull Context context) {
        super(context);
        init();
    }

    public AddressViewForShow(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void initViews() {
        inflate(getContext(), R.layout.address_view_for_show, this);
    }

    public final void setAddress(@Nullable String address) {
        ((TextView) this._$_findCachedViewById(R.id.readAddressTextView)).setText(address);
        ((NameAndPhoneView) this._$_findCachedViewById(R.id.nameAndPhoneView)).setVisibility(View.GONE);
    }

    /**
     * Sets name and phone before making the row VISIBLE, which undoes a previous setAddress.
     */
    public final void setAddressInfo(@Nullable String address, @Nullable String name, @Nullable String phone) {
        ((TextView) this._$_findCachedViewById(R.id.readAddressTextView)).setText(address);
        ((NameAndPhoneView) this._$_findCachedViewById(R.id.nameAndPhoneView)).setNameAndPhone(name, phone);
        ((NameAndPhoneView) this._$_findCachedViewById(R.id.nameAndPhoneView)).setVisibility(View.VISIBLE);
    }

    /**
     * Type 1 shows the to icon and every other value shows the from icon; e.g. setType(2) gives
     * the from icon.
     */
    public final void setType(int type) {
        ((ImageView) this._$_findCachedViewById(R.id.addressItemIconImageView)).setImageResource(1 == type ? R.mipmap.saas_icon_address_to : R.mipmap.saas_icon_address_from);
    }
}
