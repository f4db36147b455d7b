/*
 * Base activity that, on creation, records itself as the context, applies screen density
 * adaptation and configures the system bars through ImmersionBar with dark status-bar font and
 * dark navigation icons. Subclass set-up goes through initActivities, which onCreate does not
 * call. It runs in a fixed order: intent data, title, views, listeners.
 */
package com.talvaro.saas.customer.base;

import android.content.Context;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.utils.ScreenAdaptive;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class BaseRxKotlinActivity extends RxAppCompatActivity {
    /**
     * Null until onCreate runs.
     */
    private Context context;

    public void getIntentData() {
    }

    public boolean fullScreen() {
        return false;
    }

    public final void initActivities() {
        // Intent data is read first, so the title and views can use it.
        this.getIntentData();
        this.initTitle();
        this.initViews();
        // Listeners come last, so the views they attach to already exist.
        this.initListeners();
    }

    public void initViews() {
    }

    public void initTitle() {
    }

    public void initListeners() {
    }

    public final Context getContext() {
        return this.context;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        ScreenAdaptive.setCustomDensity(this);
        ImmersionBar barConfig = ImmersionBar.with(this);
        barConfig.statusBarColor(fullScreen() ? R.color.transparent : R.color.colorWhite);
        barConfig.statusBarColor(R.color.colorTransparent);
        barConfig.statusBarDarkFont(true);
        barConfig.fitsSystemWindows(false);
        barConfig.navigationBarColor(R.color.white);
        barConfig.navigationBarDarkIcon(true);
        barConfig.init();
    }

    public final void setContext(Context context) {
        this.context = context;
    }
}
