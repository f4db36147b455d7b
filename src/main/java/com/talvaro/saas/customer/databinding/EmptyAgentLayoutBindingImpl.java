/*
 * Connects a layout whose root is a ConstraintLayout to a binding that holds an ImageView and a
 * TextView, with no variables or observed fields. The constructor maps the inflated tree into a
 * three-slot array, passes slots 1 and 2 to the parent, keeps slot 0 as the root and then marks
 * the binding dirty. executeBindings only clears that mark.
 */
package com.talvaro.saas.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

public class EmptyAgentLayoutBindingImpl extends EmptyAgentLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array: iv_no_data to 1 and
     * tv_empty_verify_car_no to 2, which leaves slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_no_data, 1);
        sViewsWithIds.put(R.id.tv_empty_verify_car_no, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EmptyAgentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers the root slot plus the two mapped ids. With a smaller count,
        // bindings[2] in the private constructor would fall past the end of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmptyAgentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. After construction the flags read 0x1, so
                // hasPendingBindings reports true until executeBindings runs.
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
