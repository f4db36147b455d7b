/*
 * Abstract binding for the order_timeline_trace_dialog layout. It holds the dialog's close button
 * and list view as final fields and offers static inflate and bind factories. Every factory ends
 * in either inflateInternal or the ViewDataBinding bind lookup with this layout id, so the
 * concrete binding object returned comes from the data binding library. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

public abstract class OrderTimelineTraceDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final ListView listView;

  /**
   * Subclasses pass in views already found in the inflated tree, and _localFieldCount, the number
   * of observable fields the binding tracks, is forwarded unchanged.
   */
  public OrderTimelineTraceDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout closeBtn, ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.listView = listView;
  }

  public static OrderTimelineTraceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static OrderTimelineTraceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderTimelineTraceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout parameters and the
    // dialog's top view is not added to it.
    return ViewDataBinding.<OrderTimelineTraceDialogBinding>inflateInternal(inflater, R.layout.order_timeline_trace_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static OrderTimelineTraceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view gets no layout parameters from a container.
    return ViewDataBinding.<OrderTimelineTraceDialogBinding>inflateInternal(inflater, R.layout.order_timeline_trace_dialog, null, false, component);
  }

  public static OrderTimelineTraceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderTimelineTraceDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of order_timeline_trace_dialog, so the lookup
    // yields this binding type.
    return (OrderTimelineTraceDialogBinding)bind(component, view, R.layout.order_timeline_trace_dialog);
  }
}
