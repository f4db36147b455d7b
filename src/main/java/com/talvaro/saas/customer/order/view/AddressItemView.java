/*
 * Shows one sender or receiver address row, with an address line and a name-and-phone line taken
 * from a stored LocalAddressInfo. setType picks the icon and hints. setAddressInfo stores the
 * info, writes the current type into it and calls freshViews, which posts either a render or a
 * clear to the main-thread handler. Tapping the row calls locationSelect. Call setType before
 * setAddressInfo, because the type is written into the info only when the info is set.
 */
package com.talvaro.saas.customer.order.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddressItemView extends BaseKotlinRelativeLayout {

    /**
     * Current address, where null means both text lines are cleared on refresh. A posted render
     * reads this field again when it runs, not when it is posted.
     */
    @Nullable
    private LocalAddressInfo addressInfo;

    @Nullable
    private OnAddressItemViewListener onAddressItemViewListener;

    /** 地址类型：1=寄件地址（From，默认），2=收件地址（To） */
    private int type = 1;

    /**
     * Bound to the main looper, so every runnable that freshViews posts runs on the UI thread
     * whichever thread called setAddressInfo.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AddressItemView(@NotNull Context context) {
        super(context);
        init();
    }

    public AddressItemView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void initViews() {
        // Inflates address_item_view into this layout itself, so the ids looked up in this class
        // sit inside this view.
        inflate(getContext(), R.layout.address_item_view, this);
    }

    @Override
    public void initListeners() {
        enableLocalListener();
    }

    /**
     * Public so a caller can attach the row click again; the lambda goes through onLocalClickBody
     * to locationSelect.
     */
    public final void enableLocalListener() {
        ((RelativeLayout) this._$_findCachedViewById(R.id.orderAddressItemView))
                .setOnClickListener(view -> onLocalClickBody(this, view));
    }

    public final void locationSelect() {
    }

    // 文本刷新统一投递到主线程执行
    private final void freshViews() {
        // Null info always posts a clear of both lines.
        if (addressInfo == null) {
            mHandler.post(new Runnable() {
                public final void run() {
                    clearAddressTexts();
                }
            });
        } else {
            // The render-or-clear choice is made now from location alone. For example, info with
            // location "A" posts a render, while info with an empty location posts a clear even if
            // name and phone are filled.
            CharSequence location = addressInfo.getLocation();
            if (location != null && location.length() != 0) {
                mHandler.post(new Runnable() {
                    public final void run() {
                        showAddressInfo();
                    }
                });
                // Returning here keeps the clear below from also being posted after the render.
                return;
            }

            mHandler.post(new Runnable() {
                public final void run() {
                    clearAddressTextsPosted();
                }
            });
        }

    }

    /**
     * Builds the address line as detail followed directly by extra, with no separator, and the
     * second line as name, two spaces, then phone; e.g. name "Ann" and phone "123" give "Ann
     * 123". Each field is read from addressInfo again with a null guard, because the field may
     * have changed between the post and this run.
     */
    final void showAddressInfo() {
        TextView addressTextView = (TextView) this._$_findCachedViewById(R.id.readAddressTextView);
        StringBuilder addressBuilder = new StringBuilder();
        LocalAddressInfo currentInfo = addressInfo;
        String addressDetail;
        if (currentInfo != null) {
            addressDetail = currentInfo.getAddressDetail();
        } else {
            addressDetail = null;
        }

        StringBuilder addressText = addressBuilder.append(addressDetail);
        currentInfo = addressInfo;
        String addressExtra;
        if (currentInfo != null) {
            addressExtra = currentInfo.getAddressExtra();
        } else {
            addressExtra = null;
        }

        // A missing extra adds nothing; e.g. detail "Main St" with a null extra shows "Main St".
        if (addressExtra == null) {
            addressExtra = "";
        }
        addressTextView.setText(addressText.append(addressExtra).toString());
        TextView nameAndPhoneTextView = (TextView) this._$_findCachedViewById(R.id.nameAndPhoneTextView);
        StringBuilder nameAndPhoneBuilder = new StringBuilder();
        LocalAddressInfo nameInfo = addressInfo;
        String name;
        if (nameInfo != null) {
            name = nameInfo.getName();
        } else {
            name = null;
        }

        StringBuilder nameAndPhoneText = nameAndPhoneBuilder.append(name).append("  ");
        LocalAddressInfo phoneInfo = addressInfo;
        String phone;
        if (phoneInfo != null) {
            phone = phoneInfo.getPhone();
        } else {
            phone = null;
        }

        nameAndPhoneTextView.setText(nameAndPhoneText.append(phone).toString());
    }

    /**
     * Posted when the info exists but its location is empty, and clears the same two views as
     * clearAddressTexts.
     */
    final void clearAddressTextsPosted() {
        ((TextView) this._$_findCachedViewById(R.id.readAddressTextView)).setText("");
        ((TextView) this._$_findCachedViewById(R.id.nameAndPhoneTextView)).setText("");
    }

    final void clearAddressTexts() {
        ((TextView) this._$_findCachedViewById(R.id.readAddressTextView)).setText("");
        ((TextView) this._$_findCachedViewById(R.id.nameAndPhoneTextView)).setText("");
    }

    @Nullable
    public final OnAddressItemViewListener getOnAddressItemViewListener() {
        return this.onAddressItemViewListener;
    }

    public final void setOnAddressItemViewListener(@Nullable OnAddressItemViewListener onAddressItemViewListener) {
        this.onAddressItemViewListener = onAddressItemViewListener;
    }

    /**
     * Writes text straight to the two lines without touching addressInfo, so a later
     * setAddressInfo replaces it.
     */
    public final void setAddress(@Nullable String address, @Nullable String place) {
        ((TextView) this._$_findCachedViewById(R.id.readAddressTextView)).setText(address);
        ((TextView) this._$_findCachedViewById(R.id.nameAndPhoneTextView)).setText(place);
    }

    /**
     * Type 2 switches the icon and the empty-text hints to the receiving side. Any other value,
     * including the default 1, uses the sending side. An addressInfo that is already stored keeps
     * its old type.
     */
    public final void setType(int type) {
        this.type = type;
        if (2 == type) {
            ((ImageView) this._$_findCachedViewById(R.id.addressItemIconImageView)).setImageResource(R.mipmap.saas_icon_address_to);
            ((TextView) this._$_findCachedViewById(R.id.readAddressTextView)).setHint("您要寄到哪");
            ((TextView) this._$_findCachedViewById(R.id.nameAndPhoneTextView)).setHint("请填写收件人信息");
        } else {
            ((ImageView) this._$_findCachedViewById(R.id.addressItemIconImageView)).setImageResource(R.mipmap.saas_icon_address_from);
            ((TextView) this._$_findCachedViewById(R.id.readAddressTextView)).setHint("您现在在哪");
            ((TextView) this._$_findCachedViewById(R.id.nameAndPhoneTextView)).setHint("请填写寄件人信息");
        }

    }

    /**
     * Writes the current type into non-null info before refreshing; null info skips that step and
     * leads to a clear.
     */
    public final void setAddressInfo(@Nullable LocalAddressInfo addressInfo) {
        this.addressInfo = addressInfo;
        if (addressInfo != null) {
            addressInfo.setAddressType(type);
        }

        freshViews();
    }

    /**
     * Static click body that takes the item view explicitly and calls its locationSelect.
     */
    private static final void onLocalClickBody(AddressItemView itemView, View view) {
        itemView.locationSelect();
    }
}
