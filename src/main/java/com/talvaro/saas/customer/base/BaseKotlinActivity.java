package com.talvaro.saas.customer.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import b3.g_2;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.utils.ScreenAdaptive;

public class BaseKotlinActivity extends Activity {
    private Context context;

    /**
     * Not called from onCreate here, so subclasses must call it themselves. The hooks run in the
     * order intent data, title, views, then listeners.
     */
    public final void initActivities() {
        getIntentData();
        initTitle();
        initViews();
        initListeners();
    }

    public void getIntentData() {
    }

    public final Context getContext() {
        return this.context;
    }

    public void initListeners() {
    }

    public void initTitle() {
    }

    public void initViews() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Unlike BaseKotlin3Activity, context is assigned only after super.onCreate returns.
        this.context = this;
        // Density is adjusted before the g_2 calls for every subclass.
        ScreenAdaptive.setCustomDensity(this);
        g_2 bar = g_2.p(this);
        bar.m(fullScreen() ? R.color.transparent : R.color.colorWhite);
        bar.m(R.color.colorTransparent);
        bar.n(true);
        bar.d(false);
        bar.h(R.color.white);
        bar.a();
        bar.f();
    }

    public boolean fullScreen() {
        return false;
    }

    public final void setContext(Context context) {
        this.context = context;
    }
}
