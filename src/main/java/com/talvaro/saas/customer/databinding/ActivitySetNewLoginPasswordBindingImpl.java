/*
 * Concrete binding for activity_set_new_login_password that looks up its views by id and forwards
 * them to the abstract parent. Four ids map to slots 1 to 4, and slot 0 is the ConstraintLayout
 * root. With no variables and no observed fields, the only state is a dirty flag guarded by the
 * object's lock. invalidateAll sets it, executeBindings clears it and hasPendingBindings reports
 * whether it is nonzero.
 */
package com.talvaro.saas.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvaro.saas.customer.R;

public class ActivitySetNewLoginPasswordBindingImpl extends ActivitySetNewLoginPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.commonTitleView, 1);
        sViewsWithIds.put(R.id.set_password_edt, 2);
        sViewsWithIds.put(R.id.set_password_clear, 3);
        sViewsWithIds.put(R.id.commonNewBtnView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySetNewLoginPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root and one for each of the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySetNewLoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 comes first because the parent constructor lists the button view first.
        super(bindingComponent, root, 0
            , (com.talvaro.saas.customer.view.CommonNewBtnView) bindings[4]
            , (com.talvaro.saas.customer.base.CommonTitleView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.talvaro.saas.customer.view.LineEditText) bindings[2]
            );
        // Slot 0 is always the root view, here a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so bind on that view can return it.
        setRootTag(root);
        // The flag starts all ones from its initializer and becomes 1 here, then a rebind is
        // requested.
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
            // Returns true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so the id is ignored and true is returned.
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
            // Nothing is written to any view; resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
