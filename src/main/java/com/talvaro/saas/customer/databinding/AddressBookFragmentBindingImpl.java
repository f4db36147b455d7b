/*
 * Concrete binding for the address book fragment layout, whose root is a RelativeLayout in slot 0.
 * mapBindings walks the inflated tree into a 5-slot array using the static table, and the
 * constructor passes slots 4, 1, 2 and 3 to AddressBookFragmentBinding in the order that
 * constructor takes them. No variables or observables exist, so the rest only keeps a synchronized
 * dirty flag. invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * updating views.
 */
package com.talvaro.saas.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvaro.saas.customer.R;

public class AddressBookFragmentBindingImpl extends AddressBookFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four ids take slots 1 to 4; slot 0 is reserved for the root, giving the array size 5
        // used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomView, 1);
        sViewsWithIds.put(R.id.commonNewBtnView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.baseEmptyView, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AddressBookFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddressBookFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered for the base constructor, not by slot: the empty view from slot 4
        // comes first, then the bottom RelativeLayout, the button view and the RecyclerView. Zero
        // local fields, since nothing is observed.
        super(bindingComponent, root, 0
            , (com.talvaro.saas.customer.view.BaseEmptyView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.talvaro.saas.customer.view.CommonNewBtnView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending pass so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; there is no expression to apply to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
