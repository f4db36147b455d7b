/*
 * Exposes five views of custom_remarks, an ImageView, an EditText and three TextViews, as final
 * fields, along with static factories that inflate that layout or wrap a root already inflated
 * from it. All inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.custom_remarks, and both bind overloads reach ViewDataBinding.bind, with
 * DataBindingUtil's default component substituted when the caller passes none.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

/**
 * Holds the views with ids from custom_remarks. Every field is non-null and set once.
 */
public abstract class CustomRemarksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView submit;

  /**
   * The only editable view; tipEdtLengthText is a separate TextView, and nothing here links the
   * two.
   */
  @NonNull
  public final EditText tipEdt;

  @NonNull
  public final TextView tipEdtLengthText;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores each view exactly as passed; parameter order is alphabetical, so a subclass must supply
   * views in this order.
   */
  public CustomRemarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, TextView submit, EditText tipEdt, TextView tipEdtLengthText, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.submit = submit;
    this.tipEdt = tipEdt;
    this.tipEdtLengthText = tipEdtLengthText;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CustomRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component installed through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case no parent layout params are applied to the inflated root.
    return ViewDataBinding.<CustomRemarksBinding>inflateInternal(inflater, R.layout.custom_remarks, root, attachToRoot, component);
  }

  @NonNull
  public static CustomRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent; the caller must attach the returned root.
    return ViewDataBinding.<CustomRemarksBinding>inflateInternal(inflater, R.layout.custom_remarks, null, false, component);
  }

  /**
   * Wraps an existing root inflated from custom_remarks without creating views.
   */
  public static CustomRemarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomRemarksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding for this layout id.
    return (CustomRemarksBinding)bind(component, view, R.layout.custom_remarks);
  }
}
