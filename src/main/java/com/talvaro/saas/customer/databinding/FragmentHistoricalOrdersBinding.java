/*
 * Declares the typed handle for the fragment_historical_orders layout, which exposes one
 * RecyclerView, together with the static methods that create it. The inflate overloads without a
 * component fetch DataBindingUtil's default component and forward to the Object-component
 * versions. Those versions inflate the layout resource and cast the library's result to this type.
 * The bind overloads do the same for a view tree that already exists.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.R;

public abstract class FragmentHistoricalOrdersBinding extends ViewDataBinding {

    /**
     * Final and assigned once in the constructor, so it keeps pointing at the view found when the
     * binding was built.
     */
    public final RecyclerView rec;

    public FragmentHistoricalOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rec
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rec = rec;
    }

    public static FragmentHistoricalOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHistoricalOrdersBinding inflate(LayoutInflater inflater,
                                                          Object bindingComponent) {
        // With a null parent and attachToRoot false, the method returns a detached tree, and the
        // caller must add the root view to a container itself.
        return (FragmentHistoricalOrdersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_historical_orders, null, false, bindingComponent);
    }

    public static FragmentHistoricalOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHistoricalOrdersBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentHistoricalOrdersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_historical_orders, root, attachToRoot, bindingComponent);
    }

    public static FragmentHistoricalOrdersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHistoricalOrdersBinding bind(View view, Object bindingComponent) {
        // The cast holds only for a view whose tree came from fragment_historical_orders, the
        // layout id passed here.
        return (FragmentHistoricalOrdersBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_historical_orders);
    }
}
