/*
 * Gives typed access to four views of the address_book_fragment layout: an empty-state view, a
 * RelativeLayout at the bottom, a button view and a RecyclerView. A binding comes from the inflate
 * overloads, which build the view tree, or from bind, which wraps a tree already built. Overloads
 * without a component supply DataBindingUtil's default component and forward to the forms that
 * take one. A concrete subclass passes the views to the constructor, after which every field is
 * fixed.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.view.BaseEmptyView;
import com.talvaro.saas.customer.view.CommonNewBtnView;

public abstract class AddressBookFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BaseEmptyView baseEmptyView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final CommonNewBtnView commonNewBtnView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigns the views in parameter order; the subclass must match that order when it passes them.
   */
  public AddressBookFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseEmptyView baseEmptyView, RelativeLayout bottomView, CommonNewBtnView commonNewBtnView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseEmptyView = baseEmptyView;
    this.bottomView = bottomView;
    this.commonNewBtnView = commonNewBtnView;
    this.recyclerView = recyclerView;
  }

  /**
   * For a fragment, the container is usually passed as root with attachToRoot false so the
   * fragment system attaches the view.
   */
  @NonNull
  public static AddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, through the component overload.
   */
  @NonNull
  public static AddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the layout id is specific here; inflation and construction of the binding happen in the
    // base class.
    return ViewDataBinding.<AddressBookFragmentBinding>inflateInternal(inflater, R.layout.address_book_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and false attachment, so the returned root is not in any hierarchy.
    return ViewDataBinding.<AddressBookFragmentBinding>inflateInternal(inflater, R.layout.address_book_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from address_book_fragment with the default component.
   */
  public static AddressBookFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressBookFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base class returning the binding built for this same layout id.
    return (AddressBookFragmentBinding)bind(component, view, R.layout.address_book_fragment);
  }
}
