package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.R;

/**
 * Holds the views of fragment_historical_orders that have ids. rec is the only one.
 */
public abstract class FragmentHistoricalOrdersBinding extends ViewDataBinding {

    public final RecyclerView rec;

    public FragmentHistoricalOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rec
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rec = rec;
    }

    public static FragmentHistoricalOrdersBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure the data binding utility is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentHistoricalOrdersBinding inflate(LayoutInflater inflater,
                                                          Object bindingComponent) {
        // The cast holds because inflateInternal is given this class's own layout id.
        return (FragmentHistoricalOrdersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_historical_orders, null, false, bindingComponent);
    }

    public static FragmentHistoricalOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        // root and attachToRoot are passed through unchanged. With attachToRoot false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentHistoricalOrdersBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentHistoricalOrdersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_historical_orders, root, attachToRoot, bindingComponent);
    }

    public static FragmentHistoricalOrdersBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        // Passes a null component, like the other overloads without one.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentHistoricalOrdersBinding bind(View view, Object bindingComponent) {
        // The view must have been inflated from fragment_historical_orders, or the cast fails.
        return (FragmentHistoricalOrdersBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_historical_orders);
    }
}
