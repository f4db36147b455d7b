/*
 * Concrete binding for the timestamp dialog. It fills a four-slot bindings array from the inflated
 * tree using the id table in the static block, passes slots 1 to 3 to the superclass in its
 * parameter order, and keeps slot 0 as the root LinearLayoutCompat. No variables or observable
 * fields exist, so mDirtyFlags only flips between 1 after invalidateAll and 0 after
 * executeBindings, and hasPendingBindings reads it under the same lock.
 */
package com.talvaro.saas.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

public class ThirdPlatformAutoOrderTimestampDialogBindingImpl extends ThirdPlatformAutoOrderTimestampDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // slots index the bindings array: closeBtn 1, timestampWheelView 2, sureBtn 3; slot 0 is
        // the root
        sViewsWithIds.put(R.id.closeBtn, 1);
        sViewsWithIds.put(R.id.timestampWheelView, 2);
        sViewsWithIds.put(R.id.sureBtn, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ThirdPlatformAutoOrderTimestampDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 must be one more than the largest slot, 3, or mapping would index past the end of the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThirdPlatformAutoOrderTimestampDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the superclass signature: slot 3, sureBtn, is passed before
        // slot 2, timestampWheelView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.zyyoona7.wheel.WheelView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then marks root as
        // belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set so the first rebind pass calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write is made under the lock so that hasPendingBindings and executeBindings,
                // which also lock, see a consistent value.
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
            // Returns true for any id without storing the value, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding registers no observable fields and so no field change
        // can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no expressions write to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
