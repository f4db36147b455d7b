/*
 * Gives typed access to nineteen views of the activity_login layout and provides the static
 * methods that create a binding for that layout. The nineteen are six ImageViews, four TextViews,
 * three LineEditTexts, an AgreementItemView, a CommonNewBtnView, a RelativeLayout, a
 * LinearLayoutCompat, a plain View and a ScrollView. The inflate and bind overloads without a
 * component add DataBindingUtil's default component and forward to the @Deprecated overloads.
 * Those pass R.layout.activity_login to ViewDataBinding. Every field is final and assigned once in
 * the constructor.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.view.AgreementItemView;
import com.talvaro.saas.customer.view.CommonNewBtnView;
import com.talvaro.saas.customer.view.LineEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AgreementItemView agreementItemView;

  @NonNull
  public final ImageView cityCodeClearImageView;

  @NonNull
  public final LineEditText cityCodeLineEditText;

  @NonNull
  public final CommonNewBtnView commonNewBtnView;

  @NonNull
  public final TextView forgetThePassword;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView32;

  /**
   * Typed as a plain View, so using anything widget-specific on it requires a cast.
   */
  @NonNull
  public final View keyBroadView;

  @NonNull
  public final ImageView loginPasswordClear;

  @NonNull
  public final LineEditText loginPasswordEdt;

  @NonNull
  public final ImageView loginPhoneNumClear;

  @NonNull
  public final LineEditText loginPhoneNumEdt;

  @NonNull
  public final TextView loginTitleTop;

  @NonNull
  public final TextView loginTypeChangeTitle;

  @NonNull
  public final ImageView loginTypeChangeTitleImg;

  @NonNull
  public final RelativeLayout passwordItemView;

  @NonNull
  public final LinearLayoutCompat pwdTipView;

  /**
   * The subclass in this package fills this field from slot 0, which is the root of the mapped
   * tree, rather than from an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView8;

  /**
   * The nineteen views arrive in alphabetical order of field name. Several share a type, so a
   * swapped argument still compiles but puts a view into the wrong field. Examples are the
   * ImageViews imageView2 and imageView32, or the LineEditTexts loginPasswordEdt and
   * loginPhoneNumEdt.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgreementItemView agreementItemView, ImageView cityCodeClearImageView,
      LineEditText cityCodeLineEditText, CommonNewBtnView commonNewBtnView,
      TextView forgetThePassword, ImageView imageView2, ImageView imageView32, View keyBroadView,
      ImageView loginPasswordClear, LineEditText loginPasswordEdt, ImageView loginPhoneNumClear,
      LineEditText loginPhoneNumEdt, TextView loginTitleTop, TextView loginTypeChangeTitle,
      ImageView loginTypeChangeTitleImg, RelativeLayout passwordItemView,
      LinearLayoutCompat pwdTipView, ScrollView scrollView, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementItemView = agreementItemView;
    this.cityCodeClearImageView = cityCodeClearImageView;
    this.cityCodeLineEditText = cityCodeLineEditText;
    this.commonNewBtnView = commonNewBtnView;
    this.forgetThePassword = forgetThePassword;
    this.imageView2 = imageView2;
    this.imageView32 = imageView32;
    this.keyBroadView = keyBroadView;
    this.loginPasswordClear = loginPasswordClear;
    this.loginPasswordEdt = loginPasswordEdt;
    this.loginPhoneNumClear = loginPhoneNumClear;
    this.loginPhoneNumEdt = loginPhoneNumEdt;
    this.loginTitleTop = loginTitleTop;
    this.loginTypeChangeTitle = loginTypeChangeTitle;
    this.loginTypeChangeTitleImg = loginTypeChangeTitleImg;
    this.passwordItemView = passwordItemView;
    this.pwdTipView = pwdTipView;
    this.scrollView = scrollView;
    this.textView8 = textView8;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. With attachToRoot false, root is still used for the inflated
    // root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached anywhere and the caller must add it
    // to a hierarchy or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates activity_login and builds its binding, and the explicit type
    // argument types the result without a cast.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater applies no container layout params to the inflated root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads without a component use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast
    // narrows it to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
