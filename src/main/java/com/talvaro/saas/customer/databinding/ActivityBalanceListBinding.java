/*
 * Abstract binding for the activity_balance_list layout that exposes two text views, a title view,
 * a RecyclerView and a SwipeRefreshLayout. It also exposes layoutEmpty, which is the binding of an
 * included layout rather than a view. Static inflate overloads build the tree through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an existing one. Both use
 * DataBindingUtil's default component when none is passed.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.CommonTitleView;

public abstract class ActivityBalanceListBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceAmount;

  @NonNull
  public final TextView businessType;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * Stores the views and the included binding found by the subclass. _localFieldCount is 1 here
   * because the subclass watches layoutEmpty for changes.
   */
  public ActivityBalanceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceAmount, TextView businessType, CommonTitleView commonTitleView,
      LayoutEmptyBinding layoutEmpty, RecyclerView rec, SwipeRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceAmount = balanceAmount;
    this.businessType = businessType;
    this.commonTitleView = commonTitleView;
    this.layoutEmpty = layoutEmpty;
    this.rec = rec;
    this.srl = srl;
  }

  @NonNull
  public static ActivityBalanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null root and attachToRoot false, so the returned
    // tree has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root is
    // used only for layout parameters.
    return ViewDataBinding.<ActivityBalanceListBinding>inflateInternal(inflater, R.layout.activity_balance_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceListBinding>inflateInternal(inflater, R.layout.activity_balance_list, null, false, component);
  }

  public static ActivityBalanceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from activity_balance_list and casts the resulting binding to
    // this type.
    return (ActivityBalanceListBinding)bind(component, view, R.layout.activity_balance_list);
  }
}
