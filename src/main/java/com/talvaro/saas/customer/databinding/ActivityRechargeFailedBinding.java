/*
 * Gives typed access to the six views of the activity_recharge_failed layout, each held in a final
 * field. Callers either inflate the layout through one of four inflate overloads or wrap a view
 * that is already inflated with bind. The overloads without a component fall back to
 * DataBindingUtil's default component and delegate to the forms that take one explicitly, which
 * are marked deprecated. A concrete subclass finds the views and passes them into the constructor,
 * so every field is fixed once the object exists.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.CommonTitleView;

public abstract class ActivityRechargeFailedBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final ConstraintLayout rechargeSuccess;

  @NonNull
  public final TextView textView127;

  @NonNull
  public final TextView textView143;

  /**
   * Stores the views in the order the subclass supplies them; _localFieldCount tells the base
   * class how many observed fields it must track.
   */
  public ActivityRechargeFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleView commonTitleView, ImageView imageView31,
      TextView phoneNo, ConstraintLayout rechargeSuccess, TextView textView127,
      TextView textView143) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleView = commonTitleView;
    this.imageView31 = imageView31;
    this.phoneNo = phoneNo;
    this.rechargeSuccess = rechargeSuccess;
    this.textView127 = textView127;
    this.textView143 = textView143;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, and a null root gives no parent at all.
   */
  @NonNull
  public static ActivityRechargeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment by way of the component overload below.
   */
  @NonNull
  public static ActivityRechargeFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of concrete class for the layout id both happen in the base class;
    // this method only fixes the layout.
    return ViewDataBinding.<ActivityRechargeFailedBinding>inflateInternal(inflater, R.layout.activity_recharge_failed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeFailedBinding>inflateInternal(inflater, R.layout.activity_recharge_failed, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_recharge_failed, using the default
   * component.
   */
  public static ActivityRechargeFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeFailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base class returning a binding built for this same layout id.
    return (ActivityRechargeFailedBinding)bind(component, view, R.layout.activity_recharge_failed);
  }
}
