/*
 * Holds the four views of the activity_set_new_login_password layout: a title bar, a line-style
 * password field, its clear icon and a button view. The inflate overloads build a new view tree
 * and bind wraps one already built; both kinds of entry point end in a base-class call keyed by
 * the layout id. Overloads without a component argument take DataBindingUtil's default one and
 * forward. A concrete subclass supplies the views to the constructor, after which the fields never
 * change.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.view.CommonNewBtnView;
import com.talvaro.saas.customer.view.LineEditText;

public abstract class ActivitySetNewLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final CommonNewBtnView commonNewBtnView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final ImageView setPasswordClear;

  @NonNull
  public final LineEditText setPasswordEdt;

  /**
   * Parameters follow the field order, not the order the subclass looks the views up in.
   */
  public ActivitySetNewLoginPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonNewBtnView commonNewBtnView, CommonTitleView commonTitleView,
      ImageView setPasswordClear, LineEditText setPasswordEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonNewBtnView = commonNewBtnView;
    this.commonTitleView = commonTitleView;
    this.setPasswordClear = setPasswordClear;
    this.setPasswordEdt = setPasswordEdt;
  }

  /**
   * Passing a parent with attachToRoot false gives correct layout parameters without adding the
   * view; true adds it.
   */
  @NonNull
  public static ActivitySetNewLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to inflating with a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivitySetNewLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetNewLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only screen-specific input; inflation itself is done by the base class.
    return ViewDataBinding.<ActivitySetNewLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_set_new_login_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySetNewLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachment false, so the caller must add the returned root itself.
    return ViewDataBinding.<ActivitySetNewLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_set_new_login_password, null, false, component);
  }

  /**
   * Reuses a view inflated from activity_set_new_login_password and attaches this binding to it.
   */
  public static ActivitySetNewLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetNewLoginPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the base class producing a binding for this layout id.
    return (ActivitySetNewLoginPasswordBinding)bind(component, view, R.layout.activity_set_new_login_password);
  }
}
