package com.talvaro.saas.customer.base;

import android.content.Context;
import android.os.Bundle;

import b3.g_2;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.utils.ScreenAdaptive;

public class BaseRxKotlinActivity extends h4.a_2 {
    private Context context;

    public void getIntentData() {
    }

    public boolean fullScreen() {
        return false;
    }

    /**
     * Fixed order: intent data is read first so that the title, views and listeners can use it.
     */
    public final void initActivities() {
        this.getIntentData();
        this.initTitle();
        this.initViews();
        this.initListeners();
    }

    public void initViews() {
    }

    public void initTitle() {
    }

    public void initListeners() {
    }

    /**
     * Null until onCreate runs.
     */
    public final Context getContext() {
        return this.context;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // Density is adjusted inside onCreate, before any layout that a subclass inflates after
        // calling super.
        ScreenAdaptive.setCustomDensity(this);
        g_2 barConfig = g_2.p(this);
        barConfig.m(fullScreen() ? R.color.transparent : R.color.colorWhite);
        barConfig.m(R.color.colorTransparent);
        barConfig.n(true);
        barConfig.d(false);
        barConfig.h(R.color.white);
        barConfig.a();
        barConfig.f();
    }

    public final void setContext(Context context) {
        this.context = context;
    }
}
