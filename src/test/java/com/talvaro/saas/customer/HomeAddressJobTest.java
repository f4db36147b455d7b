/*
 * Checks where the home screen's sender address comes from: a saved default address, or the place
 * the location client reports when there is none. The first test adds an address through
 * AddressBookJobTest, marks it default through AppNetHelper2, and opens the home screen. It then
 * follows the receiver card through AddressEditActivity to the order page and checks the extras
 * handed along. The second test sets a location on ShadowAMapLocationClient and checks the city
 * code, city name and coordinates cached after locating. Both tests log in through TestEnv before
 * openHome, which the other job tests also reuse.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talvaro.saas.customer.activity.AddressEditActivity;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.activity.SameCityPlaceOrderNewActivity;
import com.talvaro.saas.customer.application.AppInitHelper;
import com.talvaro.saas.customer.bean.AddressFrom;
import com.talvaro.saas.customer.bean.SameCityOrderFrom;
import com.talvaro.saas.customer.map.AddressCacheHelper;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.utils.GsonUtils;
import com.talvaro.saas.customer.utils.PrefHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.State;
import stubshadows.ShadowAMapLocationClient;

/** Job 4: the sender address on the home page and the located city. */
@RunWith(RobolectricTestRunner.class)
public class HomeAddressJobTest {

    @Test
    public void homeShowsTheDefaultSenderAndOrdersFromIt() {
        State.Account me = TestEnv.loggedIn("13800070741");
        AddressBookJobTest.add(1, "冯三", "13900000041", "南山七路商务楼", "113.935,22.525");
        // Converts the record AddressEditJobTest.only returns for this account into the app's
        // LocalAddressInfo by round-tripping through JSON. Fields are matched by name, which gives
        // toSetAddressAsDefault the type it takes.
        LocalAddressInfo row = GsonUtils.fromJson(GsonUtils.toJson(AddressEditJobTest.only(me, 1)), LocalAddressInfo.class);
        // The flag is set only from onSuccess and polled by TestEnv.waitUntil. This makes sure the
        // default is saved on the server before the home screen asks for it.
        AtomicBoolean done = new AtomicBoolean();
        AppNetHelper2.Companion.getInstance().toSetAddressAsDefault(row, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                done.set(true);
            }
        });
        TestEnv.waitUntil(done::get);

        MainActivity home = openHome();
        // The sender line fills in after the home screen's own request, so the test waits for the
        // text instead of reading it once.
        TestEnv.waitUntil(() -> "南山七路商务楼".equals(text(home, R.id.fromAddressTextView)));
        // The cached default keeps the location string exactly as it was added, longitude first
        // (113.935) and latitude second (22.525).
        assertEquals("113.935,22.525", PrefHelper.Companion.getDefaultAddress().getLocation());

        // a receiver picked on the home card opens the order page with the default sender
        home.findViewById(R.id.toAddressItemView).performClick();
        // Takes the intent the receiver card queued. The edit page is then built from that same
        // intent, so it sees the "from" extra checked on the next lines.
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(AddressFrom.SelectToAddress.getFrom(), edit.getIntExtra("from", -1));
        AddressEditActivity page = Robolectric.buildActivity(AddressEditActivity.class, edit).setup().get();
        AddressEditJobTest.pickOnMap(page, "大冲");
        AddressEditJobTest.type(page, R.id.phoneEditText, "13900000042");
        page.findViewById(R.id.commonNewBtnTextView).performClick();
        // The order page gets both addresses as JSON strings. Decoding them shows that the sender
        // is the saved default and the receiver is the place picked on the map.
        Intent order = shadowOf(home).getNextStartedActivity();
        assertEquals(SameCityPlaceOrderNewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(SameCityOrderFrom.From_FromAndToAddress.getFrom(), order.getIntExtra("from", -1));
        assertEquals("冯三", GsonUtils.fromJson(order.getStringExtra("fromAddressJson"), LocalAddressInfo.class).getName());
        assertEquals("大冲", GsonUtils.fromJson(order.getStringExtra("toAddressJson"), LocalAddressInfo.class).getAddressDetail());
    }

    @Test
    public void withoutADefaultTheLocatedPlaceIsTheSenderAndTheCityIsKept() {
        TestEnv.loggedIn("13800070742");
        // Arguments are latitude then longitude, so the device appears at 23.13, 113.265.
        ShadowAMapLocationClient.setLocation(23.1300, 113.2650);   // Guangzhou, Yuexiu

        MainActivity home = openHome();
        TestEnv.waitUntil(() -> text(home, R.id.fromAddressTextView).length() > 0);
        // Locating caches both a city code and a city name in AddressCacheHelper, and both are
        // checked here.
        assertEquals("020", AddressCacheHelper.Companion.getLastLocationCity());
        assertEquals("广州市", AddressCacheHelper.Companion.getLastLocationCityName());
        // Index 0 of the returned pair holds the latitude (23.13 here), whatever order the
        // getter's name suggests.
        double[] latLng = BaseRuntimeData.Companion.getInstance().getLntLat();
        assertEquals(23.1300, latLng[0], 1e-9);
        assertEquals(AddressCacheHelper.getCurAddressInfo().getAddressDetail(), text(home, R.id.fromAddressTextView));
    }

    // ---- helpers ----

    static MainActivity openHome() {
        // Records the user agreement and then runs the initialisation meant to follow it. It also
        // grants both location permissions, so MainActivity can start locating as soon as it is
        // set up.
        PrefHelper.Companion.userAgreeUserAgreement();
        AppInitHelper.Companion.initAfterUserAgree();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Gives the window focus, then idles the main looper so work posted during setup has run
        // before the activity is returned.
        c.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    static String text(android.app.Activity a, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
