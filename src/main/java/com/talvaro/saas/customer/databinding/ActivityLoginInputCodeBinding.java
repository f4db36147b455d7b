/*
 * Keeps typed references to eleven views of the activity_login_input_code layout. They are a
 * CommonTitleView, four TextViews, a PhoneCode and five RelativeLayouts, four of which are
 * curs1ItemView through curs4ItemView. Static inflate and bind methods produce a binding for that
 * layout. Those without a component argument add DataBindingUtil's default component and forward
 * to the @Deprecated overloads, which give R.layout.activity_login_input_code to ViewDataBinding.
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
import com.talvaro.saas.customer.base.CommonTitleView;
import com.soldeto.verifyedittext.PhoneCode;

public abstract class ActivityLoginInputCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView changePhoneNo;

  @NonNull
  public final TextView codeTime;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final RelativeLayout curs1ItemView;

  @NonNull
  public final RelativeLayout curs2ItemView;

  @NonNull
  public final RelativeLayout curs3ItemView;

  @NonNull
  public final RelativeLayout curs4ItemView;

  @NonNull
  public final PhoneCode phoneCode;

  @NonNull
  public final RelativeLayout phoneCodeItemView;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final TextView textView10;

  /**
   * Parameters are in alphabetical order of field name. The five RelativeLayouts share a type, as
   * do the four TextViews, so swapped arguments compile but put views into the wrong fields.
   */
  public ActivityLoginInputCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changePhoneNo, TextView codeTime,
      CommonTitleView commonTitleView, RelativeLayout curs1ItemView, RelativeLayout curs2ItemView,
      RelativeLayout curs3ItemView, RelativeLayout curs4ItemView, PhoneCode phoneCode,
      RelativeLayout phoneCodeItemView, TextView phoneNum, TextView textView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePhoneNo = changePhoneNo;
    this.codeTime = codeTime;
    this.commonTitleView = commonTitleView;
    this.curs1ItemView = curs1ItemView;
    this.curs2ItemView = curs2ItemView;
    this.curs3ItemView = curs3ItemView;
    this.curs4ItemView = curs4ItemView;
    this.phoneCode = phoneCode;
    this.phoneCodeItemView = phoneCodeItemView;
    this.phoneNum = phoneNum;
    this.textView10 = textView10;
  }

  @NonNull
  public static ActivityLoginInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. If attachToRoot is true and root is non-null, the inflated tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and creates its binding, and the type argument gives the
    // result this type.
    return ViewDataBinding.<ActivityLoginInputCodeBinding>inflateInternal(inflater, R.layout.activity_login_input_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityLoginInputCodeBinding>inflateInternal(inflater, R.layout.activity_login_input_code, null, false, component);
  }

  public static ActivityLoginInputCodeBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginInputCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for the view, and the cast
    // narrows it to this type.
    return (ActivityLoginInputCodeBinding)bind(component, view, R.layout.activity_login_input_code);
  }
}
