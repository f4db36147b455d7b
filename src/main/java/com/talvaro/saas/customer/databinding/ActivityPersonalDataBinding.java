/*
 * Exposes the seven id-bearing views of activity_personal_data as final fields and provides static
 * factories to inflate that layout or wrap an already inflated root. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_personal_data, and each bind overload
 * ends in ViewDataBinding.bind, filling in DataBindingUtil's default component when the caller
 * omits one. ActivityPersonalDataBindingImpl resolves the views and calls the constructor here.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.view.SimpleItemView;

/**
 * Holds the views with ids from activity_personal_data. Every field is non-null and set once.
 */
public abstract class ActivityPersonalDataBinding extends ViewDataBinding {
  /**
   * The header row container; activityPersonalDataHeadIv is the ImageView from
   * R.id.activity_personal_data_head_iv.
   */
  @NonNull
  public final LinearLayout activityPersonalDataHead;

  @NonNull
  public final ImageView activityPersonalDataHeadIv;

  /**
   * Name, phone and sex rows are SimpleItemView instances. The Impl passes bindings[4], [6] and
   * [5] for them, because the ids are numbered in layout order (name 4, sex 5, phone 6) while
   * parameters follow alphabetical order.
   */
  @NonNull
  public final SimpleItemView activityPersonalDataName;

  @NonNull
  public final SimpleItemView activityPersonalDataPhone;

  @NonNull
  public final SimpleItemView activityPersonalDataSex;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final TextView myIdTextView;

  /**
   * Parameter order must stay in step with the Impl's positional arguments; swapping two
   * SimpleItemView parameters would still compile but attach the wrong rows.
   */
  public ActivityPersonalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityPersonalDataHead, ImageView activityPersonalDataHeadIv, SimpleItemView activityPersonalDataName, SimpleItemView activityPersonalDataPhone, SimpleItemView activityPersonalDataSex, CommonTitleView commonTitleView, TextView myIdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPersonalDataHead = activityPersonalDataHead;
    this.activityPersonalDataHeadIv = activityPersonalDataHeadIv;
    this.activityPersonalDataName = activityPersonalDataName;
    this.activityPersonalDataPhone = activityPersonalDataPhone;
    this.activityPersonalDataSex = activityPersonalDataSex;
    this.commonTitleView = commonTitleView;
    this.myIdTextView = myIdTextView;
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so only a component set through
    // DataBindingUtil is seen.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; root may be null, in which
    // case no parent layout params apply.
    return ViewDataBinding.<ActivityPersonalDataBinding>inflateInternal(inflater, R.layout.activity_personal_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflation through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, leaving placement of the returned root to the caller.
    return ViewDataBinding.<ActivityPersonalDataBinding>inflateInternal(inflater, R.layout.activity_personal_data, null, false, component);
  }

  /**
   * Wraps an existing root inflated from activity_personal_data instead of creating views.
   */
  public static ActivityPersonalDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts on the assumption that the base bind returns a binding for this layout id.
    return (ActivityPersonalDataBinding)bind(component, view, R.layout.activity_personal_data);
  }
}
