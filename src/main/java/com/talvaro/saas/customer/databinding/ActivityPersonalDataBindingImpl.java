/*
 * Concrete binding for activity_personal_data: mapBindings fills an 8-slot array from the inflated
 * tree using the static id-to-slot table, slot 0 being the root LinearLayout, and the constructor
 * hands slots 1 to 7 to ActivityPersonalDataBinding. With no variables or observables, the
 * remaining methods only keep a synchronized dirty flag. It is set by invalidateAll during
 * construction and cleared by executeBindings, which updates no views.
 */
package com.talvaro.saas.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvaro.saas.customer.R;

public class ActivityPersonalDataBindingImpl extends ActivityPersonalDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order, not field order: sex is 5 and phone is 6, which is why the
        // constructor takes bindings[6] before bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleView, 1);
        sViewsWithIds.put(R.id.activity_personal_data_head, 2);
        sViewsWithIds.put(R.id.activity_personal_data_head_iv, 3);
        sViewsWithIds.put(R.id.activity_personal_data_name, 4);
        sViewsWithIds.put(R.id.activity_personal_data_sex, 5);
        sViewsWithIds.put(R.id.activity_personal_data_phone, 6);
        sViewsWithIds.put(R.id.myIdTextView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonalDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 is the seven ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, as no observable is tracked; each cast must match the layout's view
        // type or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.talvaro.saas.customer.view.SimpleItemView) bindings[4]
            , (com.talvaro.saas.customer.view.SimpleItemView) bindings[6]
            , (com.talvaro.saas.customer.view.SimpleItemView) bindings[5]
            , (com.talvaro.saas.customer.base.CommonTitleView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only zero against non-zero is ever tested, so one bit is enough.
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
        // Nothing to evaluate, so a pass just clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
