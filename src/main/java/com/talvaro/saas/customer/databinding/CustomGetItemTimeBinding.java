/*
 * Exposes the views of custom_get_item_time, three TextViews and two WheelView pickers, as final
 * fields and offers static factories that inflate that layout or wrap an existing root from it.
 * Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.custom_get_item_time, and every bind overload reaches ViewDataBinding.bind, using
 * DataBindingUtil's default component when none is given. CustomGetItemTimeBindingImpl resolves
 * the views and calls the constructor.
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
import com.zyyoona7.wheel.WheelView;

/**
 * Holds the views with ids from custom_get_item_time. Every field is non-null and set once.
 */
public abstract class CustomGetItemTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  /**
   * WheelView instances; the Impl supplies day from bindings[4] and hours from bindings[5].
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hours;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameter order must match the Impl's positional arguments, where cancelBtn is slot 1, sureBtn
   * slot 3 and titleTextView slot 2.
   */
  public CustomGetItemTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, WheelView day, WheelView hours, TextView sureBtn, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.day = day;
    this.hours = hours;
    this.sureBtn = sureBtn;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CustomGetItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil, if one was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGetItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null no parent layout params apply; attachToRoot controls whether the new root is
    // added to root.
    return ViewDataBinding.<CustomGetItemTimeBinding>inflateInternal(inflater, R.layout.custom_get_item_time, root, attachToRoot, component);
  }

  @NonNull
  public static CustomGetItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflation via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGetItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches; the caller places the returned root itself.
    return ViewDataBinding.<CustomGetItemTimeBinding>inflateInternal(inflater, R.layout.custom_get_item_time, null, false, component);
  }

  /**
   * Wraps an already inflated custom_get_item_time root.
   */
  public static CustomGetItemTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomGetItemTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns a binding for this layout id.
    return (CustomGetItemTimeBinding)bind(component, view, R.layout.custom_get_item_time);
  }
}
