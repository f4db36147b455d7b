/*
 * Base dialog fragment that inflates its layout through data binding in onCreateView, then calls
 * getParam and then initView. Subclasses can therefore read their arguments before setting up
 * views. ctx keeps the context from onAttach, which runs before onCreateView.
 */
package com.talvaro.saas.customer.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment<SV extends ViewDataBinding> extends DialogFragment {
    protected SV bindingView;
    protected Context ctx;

    public abstract int getLayoutId();

    public void getParam() {
    }

    public void initView(SV binding) {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ctx = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is inflated with no parent and is not attached; the framework places the
        // returned root view.
        this.bindingView = (SV) DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false);
        getParam();
        initView(this.bindingView);
        return this.bindingView.getRoot();
    }
}
