/*
 * Declares the binding for activity_orders_search_list: five id-tagged views plus layoutEmpty,
 * which is a nested LayoutEmptyBinding rather than a View. The static factories inflate that
 * layout through inflateInternal or wrap an existing tree through bind. Both routes return the
 * concrete subclass, which finds the views and the nested binding before this constructor stores
 * them.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvaro.saas.customer.R;

/**
 * Holds the views with ids from activity_orders_search_list. Every field is non-null and set once.
 */
public abstract class ActivityOrdersSearchListBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivClose;

  /**
   * A child binding for an included layout, not a view; its own views are reached through it.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rec;

  /**
   * A SwipeRefreshLayout, so callers can drive the refresh state from this field.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  public ActivityOrdersSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ImageView ivClose, LayoutEmptyBinding layoutEmpty, LinearLayout llSearch, RecyclerView rec, SwipeRefreshLayout srl) {
    // The count passed on includes the nested binding, which the subclass watches as a local
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.ivClose = ivClose;
    // Stored like the views, but the subclass also registers it as a contained binding after this
    // constructor returns.
    this.layoutEmpty = layoutEmpty;
    this.llSearch = llSearch;
    this.rec = rec;
    this.srl = srl;
  }

  @NonNull
  public static ActivityOrdersSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrdersSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id, so the result is a binding for activity_orders_search_list.
    return ViewDataBinding.<ActivityOrdersSearchListBinding>inflateInternal(inflater, R.layout.activity_orders_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrdersSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrdersSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave the tree detached, with the top view's layout_ attributes
    // unresolved.
    return ViewDataBinding.<ActivityOrdersSearchListBinding>inflateInternal(inflater, R.layout.activity_orders_search_list, null, false, component);
  }

  public static ActivityOrdersSearchListBinding bind(@NonNull View view) {
    // Wraps a tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrdersSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; the view is expected to be the root of this layout.
    return (ActivityOrdersSearchListBinding)bind(component, view, R.layout.activity_orders_search_list);
  }
}
