/*
 * Builds the binding for the address map item layout, whose root is a RelativeLayout that is also
 * exposed as consTotal. The constructor maps four slots and passes all of them to the parent. It
 * then clears the root's tag and registers the binding on the root. With no variables, rebinding
 * only sets and clears one dirty bit.
 */
package com.talvaro.saas.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

public class ItemAddressMapBindingImpl extends ItemAddressMapBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locImageView, 1);
        sViewsWithIds.put(R.id.address_title, 2);
        // Only three ids are mapped because the root in slot 0 has no entry, which is why the
        // array size passed below is 4.
        sViewsWithIds.put(R.id.address_text, 3);
    }

    public ItemAddressMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAddressMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // No separate root field exists here. consTotal is the root from slot 0, so its tag is
        // cleared through the parent's field.
        this.consTotal.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
