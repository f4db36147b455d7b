/*
 * Provides typed fields for six views of the activity_setting layout, including a title bar, a
 * Switch, a LinearLayoutCompat row and several TextViews. A binding is obtained either by
 * inflating the layout through one of four inflate overloads or by binding a view tree that
 * already exists. Overloads without a component fill in DataBindingUtil's default component and
 * delegate to the ones that take it. A concrete subclass passes the views into the constructor and
 * they stay fixed from then on.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.CommonTitleView;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final TextView isSetPassword;

  /**
   * The Switch from the layout.
   */
  @NonNull
  public final Switch photoSwitch;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final LinearLayoutCompat viewItem1;

  /**
   * Copies each view into its field; the order here is alphabetical, so the subclass must pass
   * views in this order.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleView commonTitleView, TextView isSetPassword, Switch photoSwitch,
      TextView textView7, TextView versionTextView, LinearLayoutCompat viewItem1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleView = commonTitleView;
    this.isSetPassword = isSetPassword;
    this.photoSwitch = photoSwitch;
    this.textView7 = textView7;
    this.versionTextView = versionTextView;
    this.viewItem1 = viewItem1;
  }

  /**
   * attachToRoot true places the new tree inside root; false only borrows root's layout
   * parameters.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent or attachment, through the component overload.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the base class inflates activity_setting and builds the matching
    // binding.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always a null parent and no attachment, whatever the caller intends.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Wraps an already inflated activity_setting view using the default component.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class returned the binding registered for this layout id.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
