/*
 * Binds LocalAddressInfo entries into address book rows and forwards row taps to one
 * OnAddressBookItemAdapterListener. Two flags shape every row: isMgrStatus shows the management
 * strip with its default, top, edit and delete controls, and isFromAddress decides whether the
 * default-setting control and the default badge can appear. Each bind fills text from the entry,
 * sets visibilities, and installs click lambdas that call the static notify methods with the entry
 * and its position. Those methods do nothing while no listener is set. Management mode changes go
 * through freshMgrStatus so every visible row is rebound.
 */
package com.talvaro.saas.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.IBaseRecyclerViewAdapter;
import com.talvaro.saas.customer.base.IBaseRecyclerViewHolder;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.utils.DeviceInfoHelper;
import com.talvaro.saas.customer.view.NameAndPhoneView;

import java.util.List;

public final class AddressBookItemAdapter extends IBaseRecyclerViewAdapter {
    private OnAddressBookItemAdapterListener onAddressBookItemAdapterListener;
    /**
     * Defaults to true, so the default-setting control shows unless setFromAddress(false) is
     * called. The setter does not notify, so a change reaches rows only on their next bind.
     */
    private boolean isFromAddress = true;
    /**
     * Row width in pixels, fixed once in the constructor as screen width minus the pixel value of
     * 24dp. For example, a 1080px screen where dip2px returns 72 gives 1008.
     */
    private int itemWidth = 0;
    private boolean isMgrStatus = false;

    public final boolean isFromAddress() {
        return isFromAddress;
    }

    public final void setFromAddress(boolean fromAddress) {
        isFromAddress = fromAddress;
    }

    public AddressBookItemAdapter(Context context, List<LocalAddressInfo> addressBookList) {
        super(context, addressBookList, R.layout.address_book_item_adapter);
        itemWidth = context.getResources().getDisplayMetrics().widthPixels - DeviceInfoHelper.dip2px(context, 24.0F);
    }

    public final void setOnAddressBookItemAdapterListener(OnAddressBookItemAdapterListener onAddressBookItemAdapterListener) {
        this.onAddressBookItemAdapterListener = onAddressBookItemAdapterListener;
    }

    /**
     * notifyDataSetChanged is needed because isMgrStatus is read only inside getConvertView.
     * Without it, rows already on screen would keep the old controls.
     */
    public final void freshMgrStatus(boolean isMgrStatus) {
        this.isMgrStatus = isMgrStatus;
        notifyDataSetChanged();
    }


    @Override
    public void getConvertView(IBaseRecyclerViewHolder holder, List list, int position) {
        LinearLayoutCompat bgItemView = (LinearLayoutCompat) holder.getView(R.id.bgItemView);

        // Mutates the existing layout params in place, so every row gets the same
        // constructor-computed width.
        bgItemView.getLayoutParams().width = itemWidth;
        View footerView = holder.getView(R.id.footerView);

        // True only for the last position. With 5 items, getItemCount() - 1 is 4, so only position
        // 4 shows the footer.
        footerView.setVisibility(getItemCount() - 1 <= position ? View.VISIBLE : View.GONE);
        TextView storeNameTextView = (TextView) holder.getView(R.id.storeNameTextView);
        ImageView addressSelectedFlagImageView = (ImageView) holder.getView(R.id.addressSelectedFlagImageView);
        TextView addressTextView = (TextView) holder.getView(R.id.address);
        NameAndPhoneView nameAndPhoneView = (NameAndPhoneView) holder.getView(R.id.nameAndPhoneView);
        TextView defaultAddressFlagTextView = (TextView) holder.getView(R.id.defaultAddressFlagTextView);
        //管理模式
        LinearLayoutCompat mgrItemView = (LinearLayoutCompat) holder.getView(R.id.mgrItemView);
        LinearLayoutCompat defaultAddressSetBtnView = (LinearLayoutCompat) holder.getView(R.id.defaultAddressSetBtnView);
        ImageView defaultAddressFlagImageView = (ImageView) holder.getView(R.id.defaultAddressFlagImageView);
        TextView topTextView = (TextView) holder.getView(R.id.makeTopTextView);
        ImageView addressEditImageView = (ImageView) holder.getView(R.id.addressEditImageView);
        ImageView addressDelImageView = (ImageView) holder.getView(R.id.addressDelImageView);

        mgrItemView.setVisibility(isMgrStatus ? View.VISIBLE : View.GONE);
        // Visibility of the default-setting control follows isFromAddress alone, independent of
        // management mode. The strip containing it is hidden unless isMgrStatus is true.
        defaultAddressSetBtnView.setVisibility(isFromAddress ? View.VISIBLE : View.GONE);

        LocalAddressInfo addressInfo = (LocalAddressInfo) list.get(position);

        addressInfo.getAddress();

        String addressDetail = addressInfo.getAddressDetail();
        // Nulls become "" so the concatenation below and NameAndPhoneView never show the text
        // "null". For example, detail "Room 3" with a null extra yields "Room 3  ".
        if (addressDetail == null) {
            addressDetail = "";
        }

        String addressExtra = addressInfo.getAddressExtra();
        if (addressExtra == null) {
            addressExtra = "";
        }

        String name = addressInfo.getName();
        if (name == null) {
            name = "";
        }

        String phone = addressInfo.getPhone();
        if (phone == null) {
            phone = "";
        }

        // Only the value 1 counts as default in the checks below; any other value is treated as
        // not default.
        int isDefault = addressInfo.isDefault();

        boolean isLastSelected = addressInfo.getLastSelected();

        boolean isMtShop = addressInfo.isMtShop();

        String mtShopName = addressInfo.getMtShopName();

        storeNameTextView.setText(mtShopName);

        // Shop entries show the shop name and hide the delete icon, so they cannot be deleted from
        // this row.
        storeNameTextView.setVisibility(isMtShop ? View.VISIBLE : View.GONE);

        addressDelImageView.setVisibility(isMtShop ? View.GONE : View.VISIBLE);

        String addressText = addressDetail + "  " + addressExtra;

        addressTextView.setText(addressText);

        nameAndPhoneView.setNameAndPhone(name, phone);

        // The badge needs all three conditions: default flag 1, not in management mode, and
        // isFromAddress true. In management mode the checked or unchecked icon set on the next
        // line marks the default instead.
        defaultAddressFlagTextView.setVisibility(1 == isDefault && !isMgrStatus && isFromAddress ? View.VISIBLE : View.GONE);

        defaultAddressFlagImageView.setImageResource(1 == isDefault ? R.mipmap.saas_icon_gou_selected : R.mipmap.saas_icon_gou_un_selected);

        addressSelectedFlagImageView.setVisibility(isLastSelected ? View.VISIBLE : View.GONE);

        // Each lambda captures this bind's entry and position, and rebinding replaces it, so a
        // recycled holder reports the entry it currently shows.
        bgItemView.setOnClickListener(v -> notifyItemClick(this, addressInfo, position, v));

        defaultAddressSetBtnView.setOnClickListener(v -> notifyDefaultSetting(this, addressInfo, position, v));

        topTextView.setOnClickListener(v -> notifyMakeTop(this, addressInfo, position, v));

        addressEditImageView.setOnClickListener(v -> notifyEdit(this, addressInfo, position, v));

        addressDelImageView.setOnClickListener(v -> notifyDel(this, addressInfo, position, v));


    }

    /**
     * The listener can be held as OnCommonAdapterItemClickListener because
     * OnAddressBookItemAdapterListener is a subtype of it, and the row tap reaches onItemClick.
     * The listener is read at tap time, so setting it after binding still works. None of the
     * notify methods use the View argument.
     */
    static final void notifyItemClick(AddressBookItemAdapter adapter, LocalAddressInfo addressInfo, int position, View it) {
        OnCommonAdapterItemClickListener itemClickListener = adapter.onAddressBookItemAdapterListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(addressInfo, position);
        }

    }

    static final void notifyDefaultSetting(AddressBookItemAdapter adapter, LocalAddressInfo addressInfo, int position, View it) {
        OnAddressBookItemAdapterListener listener = adapter.onAddressBookItemAdapterListener;
        if (listener != null) {
            listener.onDefaultAddressSetting(addressInfo, position);
        }

    }

    static final void notifyMakeTop(AddressBookItemAdapter adapter, LocalAddressInfo addressInfo, int position, View it) {
        OnAddressBookItemAdapterListener listener = adapter.onAddressBookItemAdapterListener;
        if (listener != null) {
            listener.onMakeTop(addressInfo, position);
        }

    }

    static final void notifyEdit(AddressBookItemAdapter adapter, LocalAddressInfo addressInfo, int position, View it) {
        OnAddressBookItemAdapterListener listener = adapter.onAddressBookItemAdapterListener;
        if (listener != null) {
            listener.onEdit(addressInfo, position);
        }
    }

    static final void notifyDel(AddressBookItemAdapter adapter, LocalAddressInfo addressInfo, int position, View it) {
        OnAddressBookItemAdapterListener listener = adapter.onAddressBookItemAdapterListener;
        if (listener != null) {
            listener.onDel(addressInfo, position);
        }

    }

    public final OnAddressBookItemAdapterListener getOnAddressBookItemAdapterListener() {
        return onAddressBookItemAdapterListener;
    }

}
