/*
 * Holds typed references to the views of the activity_address_map layout and offers static ways to
 * obtain them. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and each bind overload turns an already inflated view into a binding. Overloads without a
 * component argument fill in DataBindingUtil's default component. A subclass supplies the actual
 * view objects through the constructor, which stores them unchanged in final fields that callers
 * read directly.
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

import com.amap.api.maps.MapView;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.view.StatusBarView;

public abstract class ActivityAddressMapBinding extends ViewDataBinding {
  @NonNull
  public final MapView aMap;

  @NonNull
  public final TextView addressSendIconTitle;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView cancelBtnTextView;

  @NonNull
  public final View centerPointView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView iconAddressMap;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView titleMessage;

  /**
   * The view arguments must arrive in this exact order, because the subclass casts entries of its
   * bindings array positionally to match them; _localFieldCount tells the base class how many
   * observable fields it tracks, and the subclass passes 0.
   */
  public ActivityAddressMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView aMap, TextView addressSendIconTitle, TextView addressText, TextView addressTitle,
      TextView cancelBtnTextView, View centerPointView, EditText editText,
      ImageView iconAddressMap, ImageView imageView19, ImageView imageView28, ImageView ivClose,
      RecyclerView rec, StatusBarView statusBarView, TextView titleMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aMap = aMap;
    this.addressSendIconTitle = addressSendIconTitle;
    this.addressText = addressText;
    this.addressTitle = addressTitle;
    this.cancelBtnTextView = cancelBtnTextView;
    this.centerPointView = centerPointView;
    this.editText = editText;
    this.iconAddressMap = iconAddressMap;
    this.imageView19 = imageView19;
    this.imageView28 = imageView28;
    this.ivClose = ivClose;
    this.rec = rec;
    this.statusBarView = statusBarView;
    this.titleMessage = titleMessage;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller attaches the returned binding's root view itself.
   */
  @NonNull
  public static ActivityAddressMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<ActivityAddressMapBinding>inflateInternal(inflater, R.layout.activity_address_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root view gets no layout parameters from a
    // container until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressMapBinding>inflateInternal(inflater, R.layout.activity_address_map, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_address_map layout, since the lookup is
   * keyed by that layout id.
   */
  public static ActivityAddressMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is by this layout's id, whose binding class derives from
    // this one.
    return (ActivityAddressMapBinding)bind(component, view, R.layout.activity_address_map);
  }
}
