package com.talvaro.saas.customer.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import com.talvaro.saas.customer.R;

public class BaseKotlin2Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // These ImmersionBar calls run right after super.onCreate, before any code a subclass places after
        // its super call.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarColor(R.color.transparent);
        bar.statusBarDarkFont(false);
        bar.fitsSystemWindows(false);
        bar.fullScreen(true);
        bar.init();
    }
}
