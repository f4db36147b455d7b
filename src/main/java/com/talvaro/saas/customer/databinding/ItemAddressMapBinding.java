/*
 * Declares the typed handle for the item_address_map layout, which exposes two TextViews, an
 * ImageView and the RelativeLayout named consTotal. Instances come either from the inflate
 * overloads, which inflate R.layout.item_address_map, or from the bind overloads, which wrap an
 * existing view tree. The forms without a component fetch DataBindingUtil's default component
 * first and then forward.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

public abstract class ItemAddressMapBinding extends ViewDataBinding {

    public final TextView addressText;
    public final TextView addressTitle;
    /**
     * The root of the layout: the Impl reads it from slot 0, so it also serves as the binding's
     * root view.
     */
    public final RelativeLayout consTotal;
    public final ImageView locImageView;

    /**
     * The parameter order is addressText, addressTitle, consTotal, locImageView. A subclass must
     * pass the matching views in that order.
     */
    public ItemAddressMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addressText, TextView addressTitle, RelativeLayout consTotal
        , ImageView locImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.addressTitle = addressTitle;
        this.consTotal = consTotal;
        this.locImageView = locImageView;
    }

    public static ItemAddressMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddressMapBinding inflate(LayoutInflater inflater,
                                                Object bindingComponent) {
        // Without a parent, the root's layout parameters from the XML are dropped until the view
        // is added to a container.
        return (ItemAddressMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_address_map, null, false, bindingComponent);
    }

    public static ItemAddressMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddressMapBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemAddressMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_address_map, root, attachToRoot, bindingComponent);
    }

    public static ItemAddressMapBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddressMapBinding bind(View view, Object bindingComponent) {
        return (ItemAddressMapBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_address_map);
    }
}
