/*
 * Builds the concrete login binding. mapBindings walks the view tree into a 19-slot array: slot 0
 * is the root and slots 1 to 18 are the views registered in sViewsWithIds. The private constructor
 * casts each slot to the parent's field type. The root is the ScrollView that the parent stores as
 * scrollView, so this class keeps no separate root field. Nothing is bound to the views.
 * mDirtyFlags only records whether a rebind is pending between invalidateAll and executeBindings.
 */
package com.talvaro.saas.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root in slot 0. The 18 ids plus the
        // root give the 19 passed in the public constructor. keyBroadView takes slot 18, the
        // highest.
        sViewsWithIds.put(R.id.imageView32, 1);
        sViewsWithIds.put(R.id.imageView2, 2);
        sViewsWithIds.put(R.id.login_title_top, 3);
        sViewsWithIds.put(R.id.textView8, 4);
        sViewsWithIds.put(R.id.cityCodeLineEditText, 5);
        sViewsWithIds.put(R.id.cityCodeClearImageView, 6);
        sViewsWithIds.put(R.id.loginPhoneNumEdt, 7);
        sViewsWithIds.put(R.id.login_phone_num_clear, 8);
        sViewsWithIds.put(R.id.passwordItemView, 9);
        sViewsWithIds.put(R.id.loginPasswordEdt, 10);
        sViewsWithIds.put(R.id.login_password_clear, 11);
        sViewsWithIds.put(R.id.pwdTipView, 12);
        sViewsWithIds.put(R.id.loginTypeChangeTitleImg, 13);
        sViewsWithIds.put(R.id.loginTypeChangeTitle, 14);
        sViewsWithIds.put(R.id.forget_the_password, 15);
        sViewsWithIds.put(R.id.commonNewBtnView, 16);
        sViewsWithIds.put(R.id.agreementItemView, 17);
        sViewsWithIds.put(R.id.keyBroadView, 18);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Java allows no statement before this(), so the tree is mapped in the argument and the
        // finished array reaches the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order. For example, the fourth,
        // commonNewBtnView, is read from slot 16 because R.id.commonNewBtnView maps to 16. The
        // ScrollView near the end comes from slot 0, the root.
        super(bindingComponent, root, 0
            , (com.talvaro.saas.customer.view.AgreementItemView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (com.talvaro.saas.customer.view.LineEditText) bindings[5]
            , (com.talvaro.saas.customer.view.CommonNewBtnView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (com.talvaro.saas.customer.view.LineEditText) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.talvaro.saas.customer.view.LineEditText) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // The parent already stored slot 0 as scrollView, so the root's plain tag is cleared
        // through that field. setRootTag then attaches this binding to the root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. This call narrows it to 0x1
        // and schedules the first executeBindings.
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
            // Any nonzero value counts as pending. After construction the value is 0x1, so this
            // returns true until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Reports every variable id as set and keeps no value.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so nothing is observed and no field
        // change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
