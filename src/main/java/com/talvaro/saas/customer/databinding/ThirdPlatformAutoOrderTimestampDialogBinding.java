/*
 * Abstract binding for the third_platform_auto_order_timestamp_dialog layout. It exposes the close
 * button, the confirm text view and a WheelView from the com.zyyoona7.wheel library as final
 * fields. The static inflate overloads build the view tree and its binding in one step, while bind
 * wraps a tree that already exists. Every path ends in inflateInternal or the ViewDataBinding bind
 * lookup with this layout id, and overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;
import com.zyyoona7.wheel.WheelView;

public abstract class ThirdPlatformAutoOrderTimestampDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final WheelView timestampWheelView;

  /**
   * sureBtn comes before timestampWheelView here, which is not the slot order of the subclass
   * table, so callers must match arguments by position in this signature, not by slot number.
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
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ThirdPlatformAutoOrderTimestampDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThirdPlatformAutoOrderTimestampDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies LayoutParams for the
    // dialog's top view.
    return ViewDataBinding.<ThirdPlatformAutoOrderTimestampDialogBinding>inflateInternal(inflater, R.layout.third_platform_auto_order_timestamp_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static ThirdPlatformAutoOrderTimestampDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so layout attributes that need a parent are not applied to the top view.
    return ViewDataBinding.<ThirdPlatformAutoOrderTimestampDialogBinding>inflateInternal(inflater, R.layout.third_platform_auto_order_timestamp_dialog, null, false, component);
  }

  public static ThirdPlatformAutoOrderTimestampDialogBinding bind(@NonNull View view) {
    // view must be the root of this layout, and the binding tied to that view is returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThirdPlatformAutoOrderTimestampDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ThirdPlatformAutoOrderTimestampDialogBinding)bind(component, view, R.layout.third_platform_auto_order_timestamp_dialog);
  }
}
