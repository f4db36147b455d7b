/*
 * Base activity on ProductBaseActivity that, after super.onCreate, runs getIntentData, initTitle,
 * initViews and initListeners in that fixed order. context is set to the activity before
 * super.onCreate, so getContext already returns it while the parent's onCreate runs.
 */
package com.talvaro.saas.customer.base;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

public class BaseKotlin3Activity<SV extends ViewDataBinding> extends ProductBaseActivity<SV> {
    private Context context;

    private final void initActivities() {
        getIntentData();
        initTitle();
        initViews();
        initListeners();
    }

    public final Context getContext() {
        return this.context;
    }

    public void getIntentData() {
    }

    public void initListeners() {
    }

    public void initTitle() {
    }

    public void initViews() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        this.context = this;
        super.onCreate(bundle);
        initActivities();
    }

    public final void setContext(Context context) {
        this.context = context;
    }
}
