/*
 * Holds typed references to seven views of the activity_historical_orders layout and provides the
 * static ways to get a binding for it. The seven are a CommonTitleView, an XTabLayout, a
 * ViewPager, a CardView, two TextViews and an ImageView. The inflate and bind calls without a
 * component add DataBindingUtil's default component and forward to the @Deprecated overloads.
 * Those hand R.layout.activity_historical_orders to ViewDataBinding to inflate a new tree or bind
 * an existing one. Each field is final and set once in the constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.bigman.wmzx.customcardview.library.CardView;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.CommonTitleView;

public abstract class ActivityHistoricalOrdersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blurLineImageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final TextView onGoingOrdersCountTextView;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView textStatus1;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the alphabetical order of the field names, not where the views sit in the
   * layout. The two TextView parameters can be swapped without a compile error, which would leave
   * each field holding the other view.
   */
  public ActivityHistoricalOrdersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView blurLineImageView, CardView cardView,
      CommonTitleView commonTitleView, TextView onGoingOrdersCountTextView, XTabLayout tabLayout,
      TextView textStatus1, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurLineImageView = blurLineImageView;
    this.cardView = cardView;
    this.commonTitleView = commonTitleView;
    this.onGoingOrdersCountTextView = onGoingOrdersCountTextView;
    this.tabLayout = tabLayout;
    this.textStatus1 = textStatus1;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityHistoricalOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. When attachToRoot is false, root is still used to build
    // layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoricalOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoricalOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding does the inflation and the view lookup, and this method only supplies the
    // layout id.
    return ViewDataBinding.<ActivityHistoricalOrdersBinding>inflateInternal(inflater, R.layout.activity_historical_orders, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHistoricalOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoricalOrdersBinding>inflateInternal(inflater, R.layout.activity_historical_orders, null, false, component);
  }

  public static ActivityHistoricalOrdersBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoricalOrdersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for the view, and the cast
    // narrows the result to this type.
    return (ActivityHistoricalOrdersBinding)bind(component, view, R.layout.activity_historical_orders);
  }
}
