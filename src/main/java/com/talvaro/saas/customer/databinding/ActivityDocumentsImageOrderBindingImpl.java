/*
 * Builds the concrete binding for the document image layout. It maps the view tree into a two-slot
 * array, with the root ConstraintLayout in slot 0 and the PhotoView in slot 1, and hands the
 * PhotoView to the parent constructor. No values are bound. mDirtyFlags only records whether a
 * rebind is pending: invalidateAll sets it and schedules a rebind, and executeBindings clears it
 * without writing to any view.
 */
package com.talvaro.saas.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

public class ActivityDocumentsImageOrderBindingImpl extends ActivityDocumentsImageOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the one the private constructor reads as bindings[1]. The size 2 passed to
        // mapBindings must be larger than the highest slot used here.
        sViewsWithIds.put(R.id.documents_image_photo_view, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityDocumentsImageOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Java allows no statements before a super or this call, so the tree is mapped inside this
        // delegating call's argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDocumentsImageOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field initializers, including the all-ones mDirtyFlags, run right after this super call
        // returns. The invalidateAll at the end then replaces that value with 0x1.
        super(bindingComponent, root, 0
            , (uk.co.senab.photoview.PhotoView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root view, and setRootTag then records this binding on that
        // same root.
        this.rootLayout.setTag(null);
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
            // Returns true from construction or invalidateAll until executeBindings runs. For
            // example, right after the constructor mDirtyFlags is 0x1, so this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variable id, stores nothing and reports it as set.
            return true;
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
