/*
 * Creates the concrete binding for the historical orders layout. mapBindings walks the tree into
 * an eight-slot array: slot 0 holds the root ConstraintLayout and slots 1 to 7 hold the views
 * registered in sViewsWithIds. The private constructor casts each slot and passes it to the
 * parent. No data is bound. mDirtyFlags only tracks whether a rebind is pending: invalidateAll
 * sets it and schedules one, and executeBindings clears it.
 */
package com.talvaro.saas.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

public class ActivityHistoricalOrdersBindingImpl extends ActivityHistoricalOrdersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array slot its view is stored in. For example, tab_layout maps to 3,
        // so the constructor passes bindings[3] as tabLayout. Slot 0 is reserved for the root,
        // which is why 8 is passed to mapBindings.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.commonTitleView, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.textStatus1, 4);
        sViewsWithIds.put(R.id.onGoingOrdersCountTextView, 5);
        sViewsWithIds.put(R.id.blurLineImageView, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityHistoricalOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping happens inside the delegating call's argument because no statement may come
        // before this().
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHistoricalOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slots are read out of
        // sequence: blurLineImageView comes first from slot 6, and viewPager comes last from slot
        // 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.bigman.wmzx.customcardview.library.CardView) bindings[1]
            , (com.talvaro.saas.customer.base.CommonTitleView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.androidkun.xtablayout.XTabLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value with 0x1 and schedules the first executeBindings,
        // so hasPendingBindings returns true until that runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Any variable id is reported as set, and the value is discarded.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observed field exists here and no
        // change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the pending state to 0; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
