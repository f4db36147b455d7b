package com.talvaro.saas.customer.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import b3.g_2;

import com.talvaro.saas.customer.R;

public class BaseKotlin2Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // These g_2 calls run right after super.onCreate, before any code a subclass places after
        // its super call.
        g_2 bar = g_2.p(this);
        bar.m(R.color.transparent);
        bar.n(false);
        bar.d(false);
        bar.k.e = true;
        bar.f();
    }
}
