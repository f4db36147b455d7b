/*
 * Fills ActivityDepositAmountBinding from an inflated activity_deposit_amount tree. mapBindings
 * walks the tree into a fourteen-slot array: the root plus thirteen ids. The private constructor
 * casts each slot to the type the parent expects, and invalidateAll schedules a bind pass. There
 * are no variables or observed fields, so the bind pass only resets the shared flag word.
 */
package com.talvaro.saas.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvaro.saas.customer.R;

public class ActivityDepositAmountBindingImpl extends ActivityDepositAmountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot from 1 to 13; slot 0 is the root LinearLayout. For example,
     * iv_alipay_sel is slot 8 and iv_wx_sel is slot 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleView, 1);
        sViewsWithIds.put(R.id.recharge, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.edtAmountBg, 4);
        sViewsWithIds.put(R.id.editText, 5);
        sViewsWithIds.put(R.id.editTextEnd, 6);
        sViewsWithIds.put(R.id.aliPayItemView, 7);
        sViewsWithIds.put(R.id.iv_alipay_sel, 8);
        sViewsWithIds.put(R.id.line_wx, 9);
        sViewsWithIds.put(R.id.wxPayItemView, 10);
        sViewsWithIds.put(R.id.iv_wx_sel, 11);
        sViewsWithIds.put(R.id.comment, 12);
        sViewsWithIds.put(R.id.rechargeSuccess, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDepositAmountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one slot for the root plus the 13 mapped ids. rechargeSuccess sits in slot 13, the
        // highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDepositAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order decides which slot goes where: aliPayItemView (slot 7) goes
        // first, comment (slot 12) second, and wxPayItemView (slot 10) last. A mismatched cast
        // would throw ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.talvaro.saas.customer.view.CommonNewBtnView) bindings[12]
            , (com.talvaro.saas.customer.base.CommonTitleView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag; setRootTag then marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is stored, so the scheduled bind never sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings once the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The flag word is nonzero between an invalidateAll and the next executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing; no view depends on a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field change ever needs handling here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pass; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
