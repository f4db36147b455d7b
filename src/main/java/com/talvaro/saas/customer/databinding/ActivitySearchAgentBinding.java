/*
 * Exposes the search input, clear icon, back icon, action label and result list of the
 * activity_search_agent layout as typed final fields. Instances come from the inflate overloads,
 * which create the view tree, or from bind, which attaches to a tree that already exists. Each
 * path without a component argument supplies DataBindingUtil's default component and forwards to
 * the overload that takes one. The views arrive through the constructor from a concrete subclass
 * and never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.R;

public abstract class ActivitySearchAgentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView layBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvActionSearch;

  /**
   * Assigns the five views exactly as passed; the subclass decides which view fills each
   * parameter.
   */
  public ActivitySearchAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClear, ImageView layBack, RecyclerView recyclerView,
      TextView tvActionSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layBack = layBack;
    this.recyclerView = recyclerView;
    this.tvActionSearch = tvActionSearch;
  }

  /**
   * attachToRoot true adds the new tree to root; false leaves it detached and uses root only for
   * layout parameters.
   */
  @NonNull
  public static ActivitySearchAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shortest form: no parent, not attached, default component.
   */
  @NonNull
  public static ActivitySearchAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Everything specific to this screen is the layout id; the base class performs the inflation.
    return ViewDataBinding.<ActivitySearchAgentBinding>inflateInternal(inflater, R.layout.activity_search_agent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot fixed at false.
    return ViewDataBinding.<ActivitySearchAgentBinding>inflateInternal(inflater, R.layout.activity_search_agent, null, false, component);
  }

  /**
   * For a view already inflated from activity_search_agent, such as one set as content elsewhere.
   */
  public static ActivitySearchAgentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchAgentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base class builds the binding from this same layout id.
    return (ActivitySearchAgentBinding)bind(component, view, R.layout.activity_search_agent);
  }
}
