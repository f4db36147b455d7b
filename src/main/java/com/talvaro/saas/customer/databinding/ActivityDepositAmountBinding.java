/*
 * Holds typed references to the thirteen id-tagged views of activity_deposit_amount and the
 * factories that produce them. Some references are containers such as LinearLayouts and the
 * RecyclerView, and some are plain Views or custom views from the app's own packages. The inflate
 * factories all end in inflateInternal with R.layout.activity_deposit_amount. bind wraps an
 * already inflated tree instead. The concrete subclass finds the views, so this class only stores
 * them in its constructor and exposes them as final fields.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.view.CommonNewBtnView;

/**
 * Holds the views with ids from activity_deposit_amount. Every field is non-null and set once.
 */
public abstract class ActivityDepositAmountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aliPayItemView;

  /**
   * Typed as the app's CommonNewBtnView, so callers get that class's methods without casting.
   */
  @NonNull
  public final CommonNewBtnView comment;

  @NonNull
  public final CommonTitleView commonTitleView;

  /**
   * An EditText field, so callers can read and watch its text directly.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView editTextEnd;

  @NonNull
  public final LinearLayout edtAmountBg;

  @NonNull
  public final ImageView ivAlipaySel;

  @NonNull
  public final ImageView ivWxSel;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineWx;

  @NonNull
  public final LinearLayout recharge;

  @NonNull
  public final LinearLayout rechargeSuccess;

  /**
   * A RecyclerView reference; any adapter or layout manager has to be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout wxPayItemView;

  public ActivityDepositAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aliPayItemView, CommonNewBtnView comment, CommonTitleView commonTitleView, EditText editText, TextView editTextEnd, LinearLayout edtAmountBg, ImageView ivAlipaySel, ImageView ivWxSel, View lineWx, LinearLayout recharge, LinearLayout rechargeSuccess, RecyclerView recyclerView, LinearLayout wxPayItemView) {
    // The base class is set up with the root and the observable field count before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    // The thirteen assignments follow the parameter order, which matches the field names
    // alphabetically, not the layout's slot order.
    this.aliPayItemView = aliPayItemView;
    this.comment = comment;
    this.commonTitleView = commonTitleView;
    this.editText = editText;
    this.editTextEnd = editTextEnd;
    this.edtAmountBg = edtAmountBg;
    this.ivAlipaySel = ivAlipaySel;
    this.ivWxSel = ivWxSel;
    this.lineWx = lineWx;
    this.recharge = recharge;
    this.rechargeSuccess = rechargeSuccess;
    this.recyclerView = recyclerView;
    this.wxPayItemView = wxPayItemView;
  }

  @NonNull
  public static ActivityDepositAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true, the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the object returned is always a binding for
    // activity_deposit_amount.
    return ViewDataBinding.<ActivityDepositAmountBinding>inflateInternal(inflater, R.layout.activity_deposit_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepositAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller has to add the returned root to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the tree stays detached and the top view's layout_ attributes go
    // unresolved.
    return ViewDataBinding.<ActivityDepositAmountBinding>inflateInternal(inflater, R.layout.activity_deposit_amount, null, false, component);
  }

  public static ActivityDepositAmountBinding bind(@NonNull View view) {
    // Wraps an existing tree with the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepositAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type; the view is expected to come from
    // activity_deposit_amount.
    return (ActivityDepositAmountBinding)bind(component, view, R.layout.activity_deposit_amount);
  }
}
