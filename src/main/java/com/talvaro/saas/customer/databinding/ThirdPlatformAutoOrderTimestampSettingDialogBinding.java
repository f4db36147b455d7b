/*
 * Abstract binding for the third_platform_auto_order_timestamp_setting_dialog layout. It holds the
 * dialog's eight child views as final fields, among them a GridView, an AppCompatEditText named
 * secondsTextView and a plain View named keyBroadView. Each field is assigned once, in the
 * constructor, from views a subclass found in one inflated tree. The static inflate overloads
 * build the tree and its binding together, and bind wraps an existing tree. Both paths pass this
 * layout id to ViewDataBinding and use DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

public abstract class ThirdPlatformAutoOrderTimestampSettingDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final RelativeLayout contentLayoutView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final View keyBroadView;

  @NonNull
  public final AppCompatEditText secondsTextView;

  @NonNull
  public final LinearLayoutCompat selfCustomizeView;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView titleTextView;

  /**
   * The views are listed in alphabetical field order, not the slot order of the subclass id table,
   * so the subclass reorders its array to fit this list.
   */
  public ThirdPlatformAutoOrderTimestampSettingDialogBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RelativeLayout closeBtn,
      RelativeLayout contentLayoutView, GridView gridView, View keyBroadView,
      AppCompatEditText secondsTextView, LinearLayoutCompat selfCustomizeView, TextView sureBtn,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.contentLayoutView = contentLayoutView;
    this.gridView = gridView;
    this.keyBroadView = keyBroadView;
    this.secondsTextView = secondsTextView;
    this.selfCustomizeView = selfCustomizeView;
    this.sureBtn = sureBtn;
    this.titleTextView = titleTextView;
  }

  public static ThirdPlatformAutoOrderTimestampSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ThirdPlatformAutoOrderTimestampSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThirdPlatformAutoOrderTimestampSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every factory here must use the same layout id; a different id in one place would make the
    // cast to this type fail at runtime.
    return ViewDataBinding.<ThirdPlatformAutoOrderTimestampSettingDialogBinding>inflateInternal(inflater, R.layout.third_platform_auto_order_timestamp_setting_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static ThirdPlatformAutoOrderTimestampSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view tree is built without LayoutParams from a container.
    return ViewDataBinding.<ThirdPlatformAutoOrderTimestampSettingDialogBinding>inflateInternal(inflater, R.layout.third_platform_auto_order_timestamp_setting_dialog, null, false, component);
  }

  public static ThirdPlatformAutoOrderTimestampSettingDialogBinding bind(@NonNull View view) {
    // view must be the root of this layout so that the lookup matches the id table of the concrete
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThirdPlatformAutoOrderTimestampSettingDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the superclass lookup to this type.
    return (ThirdPlatformAutoOrderTimestampSettingDialogBinding)bind(component, view, R.layout.third_platform_auto_order_timestamp_setting_dialog);
  }
}
