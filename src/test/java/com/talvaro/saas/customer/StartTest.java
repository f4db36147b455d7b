package com.talvaro.saas.customer;

import static org.junit.Assert.assertNotNull;

import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.application.AppInitHelper;
import com.talvaro.saas.customer.utils.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeOpensBehindTheStartupCheck() {
        TestEnv.started();
        PrefHelper.Companion.userAgreeUserAgreement();
        AppInitHelper.Companion.initAfterUserAgree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.findViewById(R.id.homeContainerView));
    }
}
