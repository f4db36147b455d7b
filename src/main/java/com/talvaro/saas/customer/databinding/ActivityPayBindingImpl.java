/*
 * Concrete binding for activity_pay: a static table gives each id-bearing view a slot, the
 * constructor has mapBindings walk the inflated tree into a 12-slot array with the root
 * LinearLayout in slot 0, and the slots are passed to ActivityPayBinding. The layout binds no
 * variables and observes nothing, so the dirty-flag methods only track whether a rebind is
 * pending. The constructor's invalidateAll sets a bit and requests a rebind, and executeBindings
 * later clears it without touching any view. mDirtyFlags is read and written only inside
 * synchronized(this).
 */
package com.talvaro.saas.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvaro.saas.customer.R;

public class ActivityPayBindingImpl extends ActivityPayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 go to the ids; slot 0 stays free for the root, which is why mapBindings is
        // sized 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleView, 1);
        sViewsWithIds.put(R.id.tradeAmount, 2);
        sViewsWithIds.put(R.id.payClock, 3);
        sViewsWithIds.put(R.id.balanceText, 4);
        sViewsWithIds.put(R.id.balanceTextHint, 5);
        sViewsWithIds.put(R.id.balance, 6);
        sViewsWithIds.put(R.id.aliPayItemView, 7);
        sViewsWithIds.put(R.id.iv_alipay_sel, 8);
        sViewsWithIds.put(R.id.wxPayItemView, 9);
        sViewsWithIds.put(R.id.iv_wx_sel, 10);
        sViewsWithIds.put(R.id.commonNewBtnView, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed, matching onFieldChange always
        // returning false. Each cast must agree with the view type declared in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.talvaro.saas.customer.view.CommonNewBtnView) bindings[11]
            , (com.talvaro.saas.customer.base.CommonTitleView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so hasPendingBindings reports true until the requested pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices: callers only test zero against non-zero.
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
        // No expressions exist, so a binding pass only resets the flag; hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
