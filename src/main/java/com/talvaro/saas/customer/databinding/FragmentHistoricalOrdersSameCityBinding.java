/*
 * Declares the typed handle for the fragment_historical_orders_same_city layout. It exposes a
 * SwipeRefreshLayout, a DatePeriodView, a LinearLayoutCompat with its count TextView, three plain
 * View fields, an OrderEmptyView and the RecyclerView. Each field is final and is filled once by
 * the constructor, which takes the views in the parameter order shown, so a subclass must pass
 * them in that order. The static inflate and bind overloads use either DataBindingUtil's default
 * component or an explicit one, and they cast the library's result to this type.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.R;

public abstract class FragmentHistoricalOrdersSameCityBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.LinearLayoutCompat dataCountView;
    public final com.talvaro.saas.customer.view.DatePeriodView datePeriodView;
    public final View dividerView;
    public final View emptyItemView;
    public final View emptyItemView2;
    public final com.talvaro.saas.customer.view.OrderEmptyView orderEmptyView;
    public final RecyclerView rec;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl;
    public final TextView totalCountTextView;

    /**
     * _localFieldCount tells the base class how many observable fields it tracks. The Impl
     * subclass passes 0 because it observes none.
     */
    public FragmentHistoricalOrdersSameCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat dataCountView, com.talvaro.saas.customer.view.DatePeriodView datePeriodView
        , View dividerView, View emptyItemView, View emptyItemView2, com.talvaro.saas.customer.view.OrderEmptyView orderEmptyView
        , androidx.recyclerview.widget.RecyclerView rec, androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl
        , android.widget.TextView totalCountTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataCountView = dataCountView;
        this.datePeriodView = datePeriodView;
        this.dividerView = dividerView;
        this.emptyItemView = emptyItemView;
        this.emptyItemView2 = emptyItemView2;
        this.orderEmptyView = orderEmptyView;
        this.rec = rec;
        this.srl = srl;
        this.totalCountTextView = totalCountTextView;
    }

    public static FragmentHistoricalOrdersSameCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHistoricalOrdersSameCityBinding inflate(LayoutInflater inflater,
                                                                 Object bindingComponent) {
        // Passing null and false inflates a detached tree, so the root's layout parameters from
        // the XML are not applied against any parent.
        return (FragmentHistoricalOrdersSameCityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_historical_orders_same_city, null, false, bindingComponent);
    }

    public static FragmentHistoricalOrdersSameCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHistoricalOrdersSameCityBinding inflate(LayoutInflater inflater,
                                                                 ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the tree is added to root. With false, root only supplies the
        // layout parameters.
        return (FragmentHistoricalOrdersSameCityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_historical_orders_same_city, root, attachToRoot, bindingComponent);
    }

    public static FragmentHistoricalOrdersSameCityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHistoricalOrdersSameCityBinding bind(View view, Object bindingComponent) {
        // The view must be the root of a tree inflated from fragment_historical_orders_same_city,
        // because the result is cast to this type.
        return (FragmentHistoricalOrdersSameCityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_historical_orders_same_city);
    }
}
