package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.talvaro.saas.customer.R;
import com.zyyoona7.wheel.WheelView;

/**
 * binding for third_platform_auto_order_timestamp_dialog: close button, confirm button and a
 * WheelView from the com.zyyoona7.wheel library
 */
public abstract class ThirdPlatformAutoOrderTimestampDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final WheelView timestampWheelView;

  /**
   * view parameters are ordered by field name, not by slot number; the subclass passes slot 3
   * before slot 2
   */
  public ThirdPlatformAutoOrderTimestampDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout closeBtn, TextView sureBtn,
      WheelView timestampWheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.sureBtn = sureBtn;
    this.timestampWheelView = timestampWheelView;
  }

  public static ThirdPlatformAutoOrderTimestampDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // touches the binding utility so its static state is initialized
    DataBinderMapperImpl mapper = g_2.a;
    // no parent is given, so the root's layout_* attributes are ignored
    return inflate(inflater, null);
  }

  public static ThirdPlatformAutoOrderTimestampDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // touches the binding utility so its static state is initialized
    DataBinderMapperImpl mapper = g_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ThirdPlatformAutoOrderTimestampDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // with attachToRoot true the inflated view is added to root
    return ViewDataBinding.<ThirdPlatformAutoOrderTimestampDialogBinding>inflateInternal(inflater, R.layout.third_platform_auto_order_timestamp_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static ThirdPlatformAutoOrderTimestampDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ThirdPlatformAutoOrderTimestampDialogBinding>inflateInternal(inflater, R.layout.third_platform_auto_order_timestamp_dialog, null, false, component);
  }

  public static ThirdPlatformAutoOrderTimestampDialogBinding bind(@NonNull View view) {
    // touches the binding utility so its static state is initialized
    DataBinderMapperImpl mapper = g_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static ThirdPlatformAutoOrderTimestampDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // the cast assumes view is the root of this dialog layout
    return (ThirdPlatformAutoOrderTimestampDialogBinding)bind(component, view, R.layout.third_platform_auto_order_timestamp_dialog);
  }
}
