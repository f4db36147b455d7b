/*
 * Declares the typed holder for the empty_agent_layout views, an ImageView and a TextView, plus
 * static factories: inflate creates a fresh tree from R.layout.empty_agent_layout, optionally
 * under a parent, while bind wraps a tree that already exists. The overloads without a component
 * argument forward to the deprecated ones, passing DataBindingUtil's default component.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

/**
 * Holds the views with ids from empty_agent_layout. Every field is non-null and set once.
 */
public abstract class EmptyAgentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView tvEmptyVerifyCarNo;

  /**
   * Subclasses supply the views they looked up; the int is the count of observed local fields
   * handed on to ViewDataBinding.
   */
  public EmptyAgentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoData, TextView tvEmptyVerifyCarNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.tvEmptyVerifyCarNo = tvEmptyVerifyCarNo;
  }

  @NonNull
  public static EmptyAgentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyAgentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root at once; false only uses root to build the layout
    // params.
    return ViewDataBinding.<EmptyAgentLayoutBinding>inflateInternal(inflater, R.layout.empty_agent_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyAgentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyAgentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyAgentLayoutBinding>inflateInternal(inflater, R.layout.empty_agent_layout, null, false, component);
  }

  public static EmptyAgentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyAgentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view under this layout id and casts it to this type.
    return (EmptyAgentLayoutBinding)bind(component, view, R.layout.empty_agent_layout);
  }
}
