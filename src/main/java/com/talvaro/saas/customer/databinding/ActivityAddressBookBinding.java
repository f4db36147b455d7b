/*
 * Abstract binding for the activity_address_book layout, exposing its title view, XTabLayout, top
 * container and NoScrollViewPager as final fields. The inflate overloads create the view tree
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that already exists.
 * Each overload without a component argument uses DataBindingUtil's default component.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.view.NoScrollViewPager;

public abstract class ActivityAddressBookBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topItemView;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Only stores the views the subclass has already looked up. _localFieldCount tells the base
   * class how many observable local fields it tracks, and the subclass passes 0 for this layout.
   */
  public ActivityAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleView commonTitleView, XTabLayout tabLayout, ConstraintLayout topItemView,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleView = commonTitleView;
    this.tabLayout = tabLayout;
    this.topItemView = topItemView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which passes a null root and attachToRoot false, so the
    // result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityAddressBookBinding>inflateInternal(inflater, R.layout.activity_address_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBookBinding>inflateInternal(inflater, R.layout.activity_address_book, null, false, component);
  }

  public static ActivityAddressBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_address_book instead of inflating it again, and
    // casts the result to this type.
    return (ActivityAddressBookBinding)bind(component, view, R.layout.activity_address_book);
  }
}
