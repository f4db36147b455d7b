/*
 * Exposes the eleven id-bearing views of the activity_pay layout as final fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal with R.layout.activity_pay, and every bind
 * overload into ViewDataBinding.bind, filling in DataBindingUtil's default component when the
 * caller gives none. ActivityPayBindingImpl locates the views in the inflated tree and hands them
 * to the constructor here.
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
import com.talvaro.saas.customer.view.CommonNewBtnView;

/**
 * Holds the views with ids from activity_pay. Every field is non-null and set once.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aliPayItemView;

  @NonNull
  public final ImageView balance;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView balanceTextHint;

  @NonNull
  public final CommonNewBtnView commonNewBtnView;

  @NonNull
  public final CommonTitleView commonTitleView;

  /**
   * Comes from the view with id R.id.iv_alipay_sel; ivWxSel below comes from R.id.iv_wx_sel, so
   * field names do not always match the id spelling.
   */
  @NonNull
  public final ImageView ivAlipaySel;

  @NonNull
  public final ImageView ivWxSel;

  @NonNull
  public final TextView payClock;

  @NonNull
  public final TextView tradeAmount;

  @NonNull
  public final LinearLayout wxPayItemView;

  /**
   * Views arrive in alphabetical field order, not layout order, so the caller must pick each by
   * the slot its id was given; for example, ActivityPayBindingImpl passes bindings[7] as
   * aliPayItemView because R.id.aliPayItemView holds slot 7. _localFieldCount is how many
   * observable slots the base class tracks.
   */
  public ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aliPayItemView, ImageView balance, TextView balanceText, TextView balanceTextHint, CommonNewBtnView commonNewBtnView, CommonTitleView commonTitleView, ImageView ivAlipaySel, ImageView ivWxSel, TextView payClock, TextView tradeAmount, LinearLayout wxPayItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPayItemView = aliPayItemView;
    this.balance = balance;
    this.balanceText = balanceText;
    this.balanceTextHint = balanceTextHint;
    this.commonNewBtnView = commonNewBtnView;
    this.commonTitleView = commonTitleView;
    this.ivAlipaySel = ivAlipaySel;
    this.ivWxSel = ivWxSel;
    this.payClock = payClock;
    this.tradeAmount = tradeAmount;
    this.wxPayItemView = wxPayItemView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so a custom DataBindingComponent only takes effect
    // if it was installed through DataBindingUtil beforehand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root and root is what inflation
    // attaches to; with root null no parent layout params are applied.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, going through the two-argument overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and false attach flag, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from activity_pay; no new views are created.
   */
  public static ActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns a binding for R.layout.activity_pay.
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
