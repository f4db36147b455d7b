/*
 * Abstract binding for the activity_billing_rules layout that exposes its title view and a web
 * view as final fields. Static inflate overloads create the tree through
 * ViewDataBinding.inflateInternal, and bind overloads wrap one that is already inflated. Any
 * overload without a component falls back to DataBindingUtil's default component.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.view.X5WebView;

public abstract class ActivityBillingRulesBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final X5WebView webView;

  /**
   * Only keeps the two views supplied by the subclass. _localFieldCount is 0 for this layout, so
   * no observable fields are tracked.
   */
  public ActivityBillingRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleView commonTitleView, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleView = commonTitleView;
    this.webView = webView;
  }

  @NonNull
  public static ActivityBillingRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the component overload with a null root and attachToRoot false, which leaves the
    // tree detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBillingRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBillingRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to build layout parameters for the inflated root
    // view.
    return ViewDataBinding.<ActivityBillingRulesBinding>inflateInternal(inflater, R.layout.activity_billing_rules, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBillingRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingRulesBinding>inflateInternal(inflater, R.layout.activity_billing_rules, null, false, component);
  }

  public static ActivityBillingRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillingRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from activity_billing_rules without inflating it again, and casts the
    // result to this type.
    return (ActivityBillingRulesBinding)bind(component, view, R.layout.activity_billing_rules);
  }
}
