/*
 * Base data-binding activity that handles a lost login by clearing the stored token and restarting
 * at MainActivity.
 */
package com.talvaro.saas.customer.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.net.BaseRuntimeData;

public abstract class ProductBaseActivity<SV extends ViewDataBinding> extends BaseActivity<SV> {

    protected Context mContext = null;

    public ProductBaseActivity() {

    }

    public void codeErrorNeedLogin() {
        BaseRuntimeData runtimeData = BaseRuntimeData.Companion.getInstance();
        runtimeData.clearToken();
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so Back
        // cannot return to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so mContext is already non-null while the superclass runs its
        // own creation.
        this.mContext = this;
        super.onCreate(savedInstanceState);
    }
}
