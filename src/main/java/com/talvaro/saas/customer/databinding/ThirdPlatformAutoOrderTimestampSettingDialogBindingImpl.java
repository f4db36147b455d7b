/*
 * Concrete binding for the timestamp setting dialog. The static table assigns the eight child view
 * ids to slots 1 to 8, and mapBindings fills a nine-slot array from the inflated tree. The
 * constructor passes those slots to the superclass in its field order and keeps slot 0, a
 * ScrollView, as the root. Because the layout has no variables, the rebind cycle only sets and
 * clears mDirtyFlags: invalidateAll marks it and requests a rebind, executeBindings resets it to
 * zero, and hasPendingBindings checks it.
 */
package com.talvaro.saas.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

public class ThirdPlatformAutoOrderTimestampSettingDialogBindingImpl extends ThirdPlatformAutoOrderTimestampSettingDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of these lines, from 1 for titleTextView to 8 for
        // keyBroadView; they index the bindings array and are not view ids.
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.closeBtn, 2);
        sViewsWithIds.put(R.id.contentLayoutView, 3);
        sViewsWithIds.put(R.id.gridView, 4);
        sViewsWithIds.put(R.id.selfCustomizeView, 5);
        sViewsWithIds.put(R.id.secondsTextView, 6);
        sViewsWithIds.put(R.id.sureBtn, 7);
        sViewsWithIds.put(R.id.keyBroadView, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ThirdPlatformAutoOrderTimestampSettingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers the root in slot 0 plus slots 1 to 8, and it must exceed the largest slot in
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ThirdPlatformAutoOrderTimestampSettingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked out of order to fit the superclass parameter list; for example, its
        // first view parameter, closeBtn, takes slot 2 and its last, titleTextView, takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.GridView) bindings[4]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared after mapping, before setRootTag links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending rebind runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write is made under the lock so that hasPendingBindings and executeBindings
                // see it.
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
            // Every id reports as set and the value is dropped, since there are no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes 0, so this never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written during a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
