/*
 * Exposes the four id-tagged views of activity_my_wallet through final fields, together with the
 * factories that inflate or bind that layout. The inflate overloads without a component supply the
 * default one. The overloads with a component call inflateInternal with
 * R.layout.activity_my_wallet, which returns the concrete binding. bind skips inflation and wraps
 * a tree that already exists.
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

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.CommonTitleView;

/**
 * Holds the views with ids from activity_my_wallet. Every field is non-null and set once.
 */
public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceAmount;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final TextView subAccountTipTextView;

  @NonNull
  public final TextView tvReChange;

  public ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceAmount, CommonTitleView commonTitleView, TextView subAccountTipTextView, TextView tvReChange) {
    // The base class is given the root and the observable field count before the four views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    // The views arrive already found and cast by the subclass; this constructor only keeps them.
    this.balanceAmount = balanceAmount;
    this.commonTitleView = commonTitleView;
    this.subAccountTipTextView = subAccountTipTextView;
    this.tvReChange = tvReChange;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot controls whether the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the factory only returns bindings for activity_my_wallet.
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the top view's layout_ attributes are not applied against any container.
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, null, false, component);
  }

  public static ActivityMyWalletBinding bind(@NonNull View view) {
    // Binds an already inflated tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; the view should be the root of an activity_my_wallet tree.
    return (ActivityMyWalletBinding)bind(component, view, R.layout.activity_my_wallet);
  }
}
