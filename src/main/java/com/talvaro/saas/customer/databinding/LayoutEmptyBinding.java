/*
 * Exposes three child views of the layout_empty layout, gotoAddOrder, ivNoData and tvDescribe,
 * along with static inflate and bind helpers for it. The root view has no public field here, so
 * callers reach it through getRoot. Default-component overloads delegate to the deprecated
 * variants, which call ViewDataBinding with the layout id and cast the binding.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

public abstract class LayoutEmptyBinding extends ViewDataBinding {

    @NonNull
    public final TextView gotoAddOrder;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final TextView tvDescribe;

    /**
     * Two of the three views are TextViews, taken in alphabetical field order with gotoAddOrder
     * before tvDescribe.
     */
    public LayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView gotoAddOrder,
        ImageView ivNoData, TextView tvDescribe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gotoAddOrder = gotoAddOrder;
        this.ivNoData = ivNoData;
        this.tvDescribe = tvDescribe;
    }
    /**
     * Reuses an existing layout_empty view instead of inflating; the default component is fetched
     * on each call.
     */
    public static LayoutEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutEmptyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutEmptyBinding)bind(bindingComponent, view, R.layout.layout_empty);
    }
    /**
     * When attachToRoot is true, the empty-state view is added to root and root's layout
     * parameters apply.
     */
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutEmptyBinding)inflateInternal(inflater, R.layout.layout_empty, null, false, bindingComponent);
    }
}
