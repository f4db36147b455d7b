/*
 * Gives typed access to the three id-tagged views of activity_customer_service and the factories
 * that create or attach that access. The inflate overloads that take no component fetch the
 * default one and pass it to the overloads that take one. Those call inflateInternal with
 * R.layout.activity_customer_service, which returns the concrete subclass. bind works on a view
 * tree that already exists.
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
 * Holds the views with ids from activity_customer_service. Every field is non-null and set once.
 */
public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView businessCooperationPhone;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final TextView tvPhone;

  public ActivityCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView businessCooperationPhone, CommonTitleView commonTitleView, TextView tvPhone) {
    // The base class receives the root and the count of observable fields before the three views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.businessCooperationPhone = businessCooperationPhone;
    this.commonTitleView = commonTitleView;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated tree is
    // added to root or only laid out against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this factory can only produce bindings for
    // activity_customer_service.
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate: the result is detached, and its top view's layout_ attributes are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attach, which are the fixed arguments the
    // single-inflater overload relies on.
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, null, false, component);
  }

  public static ActivityCustomerServiceBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; the view is expected to come from activity_customer_service.
    return (ActivityCustomerServiceBinding)bind(component, view, R.layout.activity_customer_service);
  }
}
