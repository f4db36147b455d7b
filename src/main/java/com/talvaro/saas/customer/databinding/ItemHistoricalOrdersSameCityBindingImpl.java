/*
 * Builds the concrete binding for the same-city historical orders item by locating its nineteen
 * views and tracking a pending-rebind flag. The public constructor has mapBindings walk the root
 * into a nineteen-slot array guided by the id table. The private constructor casts each slot to
 * its field type, hands them to the base constructor, clears the root tag, registers on the root
 * and marks itself dirty. No variables or observable fields exist, so setVariable stores nothing,
 * onFieldChange never triggers a rebind and executeBindings just clears the flag.
 */
package com.talvaro.saas.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvaro.saas.customer.R;

public class ItemHistoricalOrdersSameCityBindingImpl extends ItemHistoricalOrdersSameCityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.textView85, 2);
        sViewsWithIds.put(R.id.pay_status, 3);
        sViewsWithIds.put(R.id.pay_clock, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.imageView26, 6);
        sViewsWithIds.put(R.id.fromAddress, 7);
        sViewsWithIds.put(R.id.fromNameAndPhone, 8);
        sViewsWithIds.put(R.id.imageView27, 9);
        sViewsWithIds.put(R.id.toAddress, 10);
        sViewsWithIds.put(R.id.toNameAndPhone, 11);
        sViewsWithIds.put(R.id.textView132, 12);
        sViewsWithIds.put(R.id.timeCreateOrder, 13);
        sViewsWithIds.put(R.id.pay_btn, 14);
        sViewsWithIds.put(R.id.cancel_order_item, 15);
        sViewsWithIds.put(R.id.sourceOrderPlatform, 16);
        sViewsWithIds.put(R.id.sourceOrderText, 17);
        sViewsWithIds.put(R.id.sourceOrderNo, 18);
    }
    private long mDirtyFlags = -1L;

    public ItemHistoricalOrdersSameCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemHistoricalOrdersSameCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in base-constructor order, not slot order. cancelOrderItem takes slot 15,
        // cardView takes slot 1 as the library CardView, and view, in slot 5, is passed last. A
        // wrong index here makes a cast fail at runtime or attaches a field to a different
        // TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (com.bigman.wmzx.customcardview.library.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[5]
            );
        this.consTotal.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without keeping the value; the class holds no variable
        // fields.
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
            mDirtyFlags = 0;
        }
    }
}
