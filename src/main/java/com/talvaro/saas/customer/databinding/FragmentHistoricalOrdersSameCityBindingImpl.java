/*
 * Wires the same-city historical orders layout into its binding. Nine ids are mapped to slots 1 to
 * 9 of a ten-slot array, slot 0 holds the root ConstraintLayout, and the constructor passes the
 * slots to the parent in the parent's parameter order. With no variables or observed fields,
 * binding work comes down to setting and clearing one dirty bit.
 */
package com.talvaro.saas.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

public class FragmentHistoricalOrdersSameCityBindingImpl extends FragmentHistoricalOrdersSameCityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must stay in step with the indexes read in the private constructor.
        // For example, srl is put at 1 and is read back as bindings[1] for the SwipeRefreshLayout
        // parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl, 1);
        sViewsWithIds.put(R.id.datePeriodView, 2);
        sViewsWithIds.put(R.id.dataCountView, 3);
        sViewsWithIds.put(R.id.totalCountTextView, 4);
        sViewsWithIds.put(R.id.dividerView, 5);
        sViewsWithIds.put(R.id.rec, 6);
        sViewsWithIds.put(R.id.emptyItemView, 7);
        sViewsWithIds.put(R.id.emptyItemView2, 8);
        sViewsWithIds.put(R.id.orderEmptyView, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHistoricalOrdersSameCityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHistoricalOrdersSameCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters follow the field order, not the slot order, so the indexes jump:
        // dataCountView comes from slot 3, while the next one, datePeriodView, comes from slot 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.talvaro.saas.customer.view.DatePeriodView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (com.talvaro.saas.customer.view.OrderEmptyView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Only clears the flag, because there are no expressions whose results would be written to
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
