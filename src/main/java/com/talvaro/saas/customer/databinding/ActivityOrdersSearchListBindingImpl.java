/*
 * Connects the activity_orders_search_list tree to its binding, including a nested binding for the
 * included layout_empty. mapBindings fills seven slots: the root, the include at slot 1, and five
 * ids. The include is registered as a contained binding and tracked as local field 0.
 * Invalidation, pending checks, lifecycle owner and the bind pass all cascade to the child. A
 * change reported by the child sets bit 0 of the flag word, and invalidateAll sets bit 1.
 */
package com.talvaro.saas.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.talvaro.saas.customer.BR;
import com.talvaro.saas.customer.R;

public class ActivityOrdersSearchListBindingImpl extends ActivityOrdersSearchListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 7 is the slot count. The include entry says layout_empty sits directly under slot 0
        // (the root) and its binding goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.layouts[0] = new String[] {"layout_empty"};
        sIncludes.indexes[0] = new int[] {1};
        sIncludes.layoutIds[0] = new int[] {R.layout.layout_empty};
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids start at slot 2 because slot 1 is taken by the included layout.
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.srl, 5);
        sViewsWithIds.put(R.id.rec, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrdersSearchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOrdersSearchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the nested layoutEmpty binding at field index
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.talvaro.saas.customer.databinding.LayoutEmptyBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers layoutEmpty as a child, so changes it reports reach onFieldChange with local
        // field 0.
        setContainedBinding(this.layoutEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, the bit that stands for this binding itself; bit 0 is left for
                // changes from the child.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so one call refreshes both levels.
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included layout observes the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only tracked field; any other index falls through and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmpty((com.talvaro.saas.customer.databinding.LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(com.talvaro.saas.customer.databinding.LayoutEmptyBinding LayoutEmpty, int fieldId) {
        // Only a whole-binding change of the child sets bit 0. A change to a specific field
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared first and the child's pending bindings are run afterwards, so a
            // child update is not lost while this pass runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
