/*
 * Abstract binding for the wx_pay_entry layout. It exposes no child views, and its constructor
 * takes only the binding component, the root and the field count. The static inflate overloads
 * create the layout and the binding together, and bind wraps an existing root. All of them pass
 * R.layout.wx_pay_entry to ViewDataBinding and fall back to DataBindingUtil.getDefaultComponent()
 * when no component is given.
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

public abstract class WxPayEntryBinding extends ViewDataBinding {
  /**
   * With no child views that have an id, the root is the only view this binding holds.
   */
  public WxPayEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static WxPayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WxPayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WxPayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given with attachToRoot false, it only lends layout parameters.
    return ViewDataBinding.<WxPayEntryBinding>inflateInternal(inflater, R.layout.wx_pay_entry, root, attachToRoot, component);
  }

  @Deprecated
  public static WxPayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WxPayEntryBinding>inflateInternal(inflater, R.layout.wx_pay_entry, null, false, component);
  }

  public static WxPayEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WxPayEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the lookup result, which holds only when view is the root of wx_pay_entry.
    return (WxPayEntryBinding)bind(component, view, R.layout.wx_pay_entry);
  }
}
