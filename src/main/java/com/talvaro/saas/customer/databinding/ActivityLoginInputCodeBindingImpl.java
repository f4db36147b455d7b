/*
 * Builds the concrete binding for the code input layout. mapBindings turns the view tree into a
 * 12-slot array, with the root ConstraintLayout in slot 0 and the eleven views listed in
 * sViewsWithIds in slots 1 to 11. The private constructor casts each slot into the matching parent
 * field. No values flow into the views. mDirtyFlags only tracks whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.talvaro.saas.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

public class ActivityLoginInputCodeBindingImpl extends ActivityLoginInputCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four curs item views take consecutive slots 7 to 10, and codeTime takes 11, the
        // highest. That is why 12 slots are requested below.
        sViewsWithIds.put(R.id.commonTitleView, 1);
        sViewsWithIds.put(R.id.textView10, 2);
        sViewsWithIds.put(R.id.phoneNum, 3);
        sViewsWithIds.put(R.id.changePhoneNo, 4);
        sViewsWithIds.put(R.id.phoneCodeItemView, 5);
        sViewsWithIds.put(R.id.phoneCode, 6);
        sViewsWithIds.put(R.id.curs1ItemView, 7);
        sViewsWithIds.put(R.id.curs2ItemView, 8);
        sViewsWithIds.put(R.id.curs3ItemView, 9);
        sViewsWithIds.put(R.id.curs4ItemView, 10);
        sViewsWithIds.put(R.id.codeTime, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityLoginInputCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapping runs inside this delegating call because Java allows no statement before
        // this().
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginInputCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's alphabetical parameters. changePhoneNo
        // comes first from slot 4, phoneCode from slot 6, and textView10 last from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (com.talvaro.saas.customer.base.CommonTitleView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.soldeto.verifyedittext.PhoneCode) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root view that mapBindings started from.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value left by the field initializer with 0x1 and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit set here, and any nonzero value makes hasPendingBindings
                // return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true from construction or invalidateAll until executeBindings resets the
                // flags to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Any variable id is reported as set, and the value is dropped.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed because the local field count is 0, so this always declines a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only marks the binding as up to date; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
