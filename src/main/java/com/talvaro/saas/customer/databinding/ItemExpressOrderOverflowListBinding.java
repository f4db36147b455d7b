/*
 * Declares the express-order overflow row's three views as public fields and gives static ways to
 * inflate or bind that layout. Overloads without a component fetch DataBindingUtil's default and
 * delegate to the deprecated ones. Those call ViewDataBinding with the layout id and cast the
 * returned binding to this type.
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

public abstract class ItemExpressOrderOverflowListBinding extends ViewDataBinding {

    @NonNull
    public final TextView amount;
    @NonNull
    public final ConstraintLayout consTotal;
    @NonNull
    public final TextView planName;

    /**
     * Views arrive in alphabetical field order. amount and planName are both TextViews, so
     * swapping them in a subclass would compile yet wire the wrong view.
     */
    public ItemExpressOrderOverflowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView amount, ConstraintLayout consTotal, TextView planName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.consTotal = consTotal;
        this.planName = planName;
    }
    /**
     * For a view already inflated from item_express_order_overflow_list; no new views are created.
     */
    public static ItemExpressOrderOverflowListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemExpressOrderOverflowListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemExpressOrderOverflowListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemExpressOrderOverflowListBinding)bind(bindingComponent, view, R.layout.item_express_order_overflow_list);
    }
    /**
     * root supplies layout parameters, and the new row is added to it only when attachToRoot is
     * true.
     */
    public static ItemExpressOrderOverflowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemExpressOrderOverflowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemExpressOrderOverflowListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_express_order_overflow_list, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ItemExpressOrderOverflowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the row detached and without parent layout
        // parameters.
        return (ItemExpressOrderOverflowListBinding)inflateInternal(inflater, R.layout.item_express_order_overflow_list, null, false, bindingComponent);
    }
}
