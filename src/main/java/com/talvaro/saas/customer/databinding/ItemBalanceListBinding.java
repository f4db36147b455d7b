/*
 * Declares the typed handle for the item_balance_list layout, which exposes a ConstraintLayout
 * named consTotal, an ImageView and three TextViews. Instances come either from the static inflate
 * overloads, which inflate R.layout.item_balance_list, or from the bind overloads, which wrap an
 * existing view. The forms without a component fetch DataBindingUtil's default component first and
 * then forward.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

public abstract class ItemBalanceListBinding extends ViewDataBinding {

    public final TextView amount;
    public final ConstraintLayout consTotal;
    public final ImageView iconIv;
    public final TextView time;
    public final TextView title;

    /**
     * amount, time and title share the TextView type, so their position in this list is the only
     * thing tying each field to its view.
     */
    public ItemBalanceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amount, ConstraintLayout consTotal, ImageView iconIv
        , TextView time, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.consTotal = consTotal;
        this.iconIv = iconIv;
        this.time = time;
        this.title = title;
    }

    public static ItemBalanceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBalanceListBinding inflate(LayoutInflater inflater,
                                                 Object bindingComponent) {
        return (ItemBalanceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_balance_list, null, false, bindingComponent);
    }

    public static ItemBalanceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBalanceListBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root, but the method still
        // returns the binding, not root.
        return (ItemBalanceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_balance_list, root, attachToRoot, bindingComponent);
    }

    public static ItemBalanceListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBalanceListBinding bind(View view, Object bindingComponent) {
        return (ItemBalanceListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_balance_list);
    }
}
