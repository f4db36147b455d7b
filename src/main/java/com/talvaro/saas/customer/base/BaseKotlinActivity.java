/*
 * Base plain Activity whose onCreate stores itself as context and adjusts screen density. It then
 * sets a transparent status bar with dark font and a white navigation bar with dark icons. It
 * never calls initActivities itself, so subclasses must call it to run the four init hooks in
 * order.
 */
package com.talvaro.saas.customer.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.utils.ScreenAdaptive;

public class BaseKotlinActivity extends Activity {
    private Context context;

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
        this.context = this;
        // Density is adjusted before the ImmersionBar calls for every subclass.
        ScreenAdaptive.setCustomDensity(this);
        ImmersionBar bar = ImmersionBar.with(this);
        // Whatever fullScreen returns, the next statusBarColor call replaces this color, so the
        // status bar always ends up transparent.
        bar.statusBarColor(fullScreen() ? R.color.transparent : R.color.colorWhite);
        bar.statusBarColor(R.color.colorTransparent);
        bar.statusBarDarkFont(true);
        bar.fitsSystemWindows(false);
        bar.navigationBarColor(R.color.white);
        bar.navigationBarDarkIcon(true);
        bar.init();
    }

    public boolean fullScreen() {
        return false;
    }

    public final void setContext(Context context) {
        this.context = context;
    }
}
