/*
 * Builds the binding for the goods selection dialog layout. It maps nine ids into slots 1 to 9 of
 * a ten-slot array and passes them to the parent in the parent's parameter order. It keeps the
 * root ConstraintLayout from slot 0, registers the binding on the root and then marks it dirty. No
 * variables or observed fields exist, so executeBindings only clears that mark.
 */
package com.talvaro.saas.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

public class GoodsInfoSelectDialogBindingImpl extends GoodsInfoSelectDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 9, from titleView at 1 to submitBtn at 9, with slot 0 left for the
        // root.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.closeBtn, 2);
        sViewsWithIds.put(R.id.gridView, 3);
        sViewsWithIds.put(R.id.weightTextView, 4);
        sViewsWithIds.put(R.id.textView28, 5);
        sViewsWithIds.put(R.id.textView29, 6);
        sViewsWithIds.put(R.id.seekBar, 7);
        sViewsWithIds.put(R.id.setCommonBtn, 8);
        sViewsWithIds.put(R.id.submitBtn, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GoodsInfoSelectDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GoodsInfoSelectDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class declared in the layout. For example, slot 9 must be
        // a CommonNewBtnView, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.GridView) bindings[3]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.talvaro.saas.customer.view.CommonNewBtnView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the dirty bit is set after every field is assigned. requestRebind then
        // schedules executeBindings to run.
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
