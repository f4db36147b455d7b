/*
 * Base fragment that inflates its layout with data binding. onCreateView then calls getParam,
 * getPresenter and initView in that order before returning the root view. ctx keeps the context
 * passed to onAttach.
 */
package com.talvaro.saas.customer.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFragment<SV extends ViewDataBinding> extends BaseCoreFagment {
    protected SV bindingView;
    protected Context ctx;

    public abstract int getLayoutId();

    public void getParam() {
    }

    public void initView(SV binding) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ctx = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.bindingView = (SV) DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false);
        getParam();
        // The presenter returned here is not stored, so only the side effects of an override take
        // effect.
        getPresenter();
        initView(this.bindingView);
        return this.bindingView.getRoot();
    }
}
