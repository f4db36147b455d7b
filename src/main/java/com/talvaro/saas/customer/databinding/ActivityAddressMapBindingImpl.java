/*
 * Concrete binding for the address map layout that finds its views once and then has nothing to
 * update. A static table maps each view id to a slot from 1 to 14, mapBindings fills a 15-slot
 * array with slot 0 being the root RelativeLayout, and the constructor passes the slots to the
 * superclass in its parameter order. A dirty-flag long, guarded by synchronizing on this, records
 * whether a rebind is pending. Because the layout declares no variables or observed fields,
 * executeBindings only clears that flag.
 */
package com.talvaro.saas.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.view.StatusBarView;

public class ActivityAddressMapBindingImpl extends ActivityAddressMapBinding {

  /**
   * The layout includes no other layouts, so no included-layout table is supplied.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBarView, 1);
    sViewsWithIds.put(R.id.editText, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.cancelBtnTextView, 4);
    sViewsWithIds.put(R.id.title_message, 5);
    sViewsWithIds.put(R.id.a_map, 6);
    sViewsWithIds.put(R.id.centerPointView, 7);
    sViewsWithIds.put(R.id.addressSendIconTitle, 8);
    sViewsWithIds.put(R.id.imageView28, 9);
    sViewsWithIds.put(R.id.iconAddressMap, 10);
    sViewsWithIds.put(R.id.imageView19, 11);
    sViewsWithIds.put(R.id.address_title, 12);
    sViewsWithIds.put(R.id.address_text, 13);
    sViewsWithIds.put(R.id.rec, 14);
  }
  /**
   * The root layout sits at slot 0 and needs no id entry in the table.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityAddressMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the 14 id-mapped views plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityAddressMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.amap.api.maps.MapView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[7]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (com.talvaro.saas.customer.view.StatusBarView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root layout's view tag once its slot is filled.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that a later bind on the same view can return it.
    setRootTag(root);
    // Marks the binding dirty right away so an initial pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One set bit is enough, since nothing here needs distinguishing by separate flags.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag value means a pass has been requested but not yet run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored; every id, known or not, reports success.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all a pass does, which makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
