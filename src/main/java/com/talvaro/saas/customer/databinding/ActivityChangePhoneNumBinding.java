/*
 * Abstract binding for the activity_change_phone_num layout, exposing an ImageView, two
 * LineEditText fields, a title view and two text views as final fields. The inflate overloads
 * create the view tree through ViewDataBinding.inflateInternal with the activity_change_phone_num
 * layout id, and the bind overloads wrap a tree that already exists. Overloads that take no
 * component use DataBindingUtil's default one.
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
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.view.LineEditText;

public abstract class ActivityChangePhoneNumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView changPhoneNumClear;

  @NonNull
  public final LineEditText changPhoneNumCodeEdt;

  @NonNull
  public final LineEditText changPhoneNumEdt;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final TextView getSms;

  @NonNull
  public final TextView textView14;

  /**
   * Only assigns, in parameter order, the views the subclass has already found. Each one is
   * declared NonNull.
   */
  public ActivityChangePhoneNumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView changPhoneNumClear, LineEditText changPhoneNumCodeEdt,
      LineEditText changPhoneNumEdt, CommonTitleView commonTitleView, TextView getSms,
      TextView textView14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changPhoneNumClear = changPhoneNumClear;
    this.changPhoneNumCodeEdt = changPhoneNumCodeEdt;
    this.changPhoneNumEdt = changPhoneNumEdt;
    this.commonTitleView = commonTitleView;
    this.getSms = getSms;
    this.textView14 = textView14;
  }

  @NonNull
  public static ActivityChangePhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the component overload, which inflates with a null root and attachToRoot false, so the
    // tree comes back without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityChangePhoneNumBinding>inflateInternal(inflater, R.layout.activity_change_phone_num, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneNumBinding>inflateInternal(inflater, R.layout.activity_change_phone_num, null, false, component);
  }

  public static ActivityChangePhoneNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneNumBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_change_phone_num and casts the binding for it to
    // this type, without inflating again.
    return (ActivityChangePhoneNumBinding)bind(component, view, R.layout.activity_change_phone_num);
  }
}
