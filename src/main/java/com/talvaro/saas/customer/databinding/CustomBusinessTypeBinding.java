/*
 * Exposes the six TextViews of the custom_business_type layout as final fields, with static
 * factories that inflate the layout or wrap a root already inflated from it. All inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.custom_business_type, and both bind
 * overloads end in ViewDataBinding.bind, with DataBindingUtil's default component used when none
 * is passed. CustomBusinessTypeBindingImpl resolves the views and calls the constructor.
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

/**
 * Holds the views with ids from custom_business_type. Every field is non-null and set once.
 */
public abstract class CustomBusinessTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView all;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView consumption;

  /**
   * Comes from the id R.id.consumption_return, the only one of the six whose id is not spelled
   * like its field.
   */
  @NonNull
  public final TextView consumptionReturn;

  @NonNull
  public final TextView kouKuanTextView;

  @NonNull
  public final TextView recharge;

  /**
   * Parameters are alphabetical; the Impl maps them from layout slots, e.g. all is bindings[1] and
   * cancelTextView is bindings[6], so reordering parameters needs the same change there.
   */
  public CustomBusinessTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView all, TextView cancelTextView, TextView consumption, TextView consumptionReturn, TextView kouKuanTextView, TextView recharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.cancelTextView = cancelTextView;
    this.consumption = consumption;
    this.consumptionReturn = consumptionReturn;
    this.kouKuanTextView = kouKuanTextView;
    this.recharge = recharge;
  }

  @NonNull
  public static CustomBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the default component installed through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot then has no parent to attach to and no parent layout params
    // are applied.
    return ViewDataBinding.<CustomBusinessTypeBinding>inflateInternal(inflater, R.layout.custom_business_type, root, attachToRoot, component);
  }

  @NonNull
  public static CustomBusinessTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, so the caller must add the returned root to a container.
    return ViewDataBinding.<CustomBusinessTypeBinding>inflateInternal(inflater, R.layout.custom_business_type, null, false, component);
  }

  /**
   * Wraps a root that was inflated from custom_business_type; creates no views.
   */
  public static CustomBusinessTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomBusinessTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the base bind yields a binding for this layout id.
    return (CustomBusinessTypeBinding)bind(component, view, R.layout.custom_business_type);
  }
}
