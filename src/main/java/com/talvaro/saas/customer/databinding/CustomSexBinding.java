/*
 * Declares the typed holder for the custom_sex layout's three text views and the static ways to
 * get one: inflate builds a new view tree from R.layout.custom_sex, and bind wraps a tree that is
 * already inflated. Each overload without a component delegates to its twin, passing the default
 * component from DataBindingUtil.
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
 * Holds the views with ids from custom_sex. Every field is non-null and set once.
 */
public abstract class CustomSexBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  /**
   * Subclasses pass the views they found in this order: ivClose, tvBoy, tvGirl.
   */
  public CustomSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivClose, TextView tvBoy, TextView tvGirl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
  }

  @NonNull
  public static CustomSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomSexBinding>inflateInternal(inflater, R.layout.custom_sex, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root comes back unattached and without
    // parent layout params, so the caller must add it.
    return ViewDataBinding.<CustomSexBinding>inflateInternal(inflater, R.layout.custom_sex, null, false, component);
  }

  public static CustomSexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a custom_sex tree.
    return (CustomSexBinding)bind(component, view, R.layout.custom_sex);
  }
}
