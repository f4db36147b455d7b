/*
 * Gives typed access to the seven views of the item_wallet_item layout and static factories that
 * inflate or bind it. Short overloads fetch DataBindingUtil's default component and forward to
 * deprecated ones. Those call ViewDataBinding with that layout id and cast the binding to this
 * type. The concrete views come from a subclass through the constructor.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

public abstract class ItemWalletItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout consTotal;
    @NonNull
    public final TextView giftAmount;
    @NonNull
    public final TextView item;
    @NonNull
    public final TextView rechargeAmount;
    /**
     * A second ConstraintLayout, distinct from consTotal, which the subclass fills with the row's
     * root.
     */
    @NonNull
    public final ConstraintLayout rechargeCon;
    @NonNull
    public final TextView text0;
    @NonNull
    public final TextView text1;

    /**
     * Views come in alphabetical field order: consTotal, giftAmount, item, rechargeAmount,
     * rechargeCon, text0, text1. Five are TextViews, so a misordered subclass call compiles but
     * mislabels them.
     */
    public ItemWalletItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout consTotal, TextView giftAmount, TextView item, TextView rechargeAmount,
        ConstraintLayout rechargeCon, TextView text0, TextView text1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.consTotal = consTotal;
        this.giftAmount = giftAmount;
        this.item = item;
        this.rechargeAmount = rechargeAmount;
        this.rechargeCon = rechargeCon;
        this.text0 = text0;
        this.text1 = text1;
    }
    /**
     * Only meaningful for a view inflated from item_wallet_item.
     */
    public static ItemWalletItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWalletItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemWalletItemBinding)bind(bindingComponent, view, R.layout.item_wallet_item);
    }
    /**
     * When root is non-null and attachToRoot is false, the returned row carries root's layout
     * parameters but is not yet its child.
     */
    public static ItemWalletItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWalletItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemWalletItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_wallet_item, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ItemWalletItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemWalletItemBinding)inflateInternal(inflater, R.layout.item_wallet_item, null, false, bindingComponent);
    }
}
