/*
 * Declares the typed handle for the seven id-tagged views of activity_change_service and the
 * static factories that produce it. Each inflate overload resolves a binding component and ends in
 * inflateInternal with R.layout.activity_change_service, which inflates the layout and returns the
 * matching concrete binding. bind attaches to a tree already inflated from that layout. The
 * constructor only stores views that the subclass has already located, so every field is usable as
 * soon as a factory returns.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.CommonTitleView;

/**
 * Holds the views with ids from activity_change_service. Every field is non-null and set once.
 */
public abstract class ActivityChangeServiceBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView viewRefreshOrder;

  public ActivityChangeServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleView commonTitleView, LinearLayout llBottom, LinearLayout llSearch, RecyclerView recyclerView, TextView tvSearch, View viewLine, TextView viewRefreshOrder) {
    // _localFieldCount tells the base class how many observable fields it tracks; the subclass
    // passes the count for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass locates and casts the views before this constructor runs; here they are only
    // stored.
    this.commonTitleView = commonTitleView;
    this.llBottom = llBottom;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
    this.viewLine = viewLine;
    this.viewRefreshOrder = viewRefreshOrder;
  }

  @NonNull
  public static ActivityChangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the tree is returned without being added to root, though root still
    // supplies layout parameters for the top view.
    return ViewDataBinding.<ActivityChangeServiceBinding>inflateInternal(inflater, R.layout.activity_change_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned tree is detached until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the top view's layout_ attributes are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityChangeServiceBinding>inflateInternal(inflater, R.layout.activity_change_service, null, false, component);
  }

  public static ActivityChangeServiceBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a tree inflated from activity_change_service; the
    // base result is cast to this type.
    return (ActivityChangeServiceBinding)bind(component, view, R.layout.activity_change_service);
  }
}
