/*
 * Checks the two address-picking map screens with the AMap camera shadowed so that drags can be
 * simulated. MapSearchAddressActivity is opened through PageEnterHelper with a listener. The older
 * AddressMapActivity reports through a static listener, or, when that listener is null, through an
 * activity result. StubGeo supplies the default centre, offsets and distances. Each pick lands in
 * an AtomicReference that the listener fills, and is compared with what the screen showed. Search
 * history carries over between openings of the search page within a test, so the third opening
 * lists the picks made on the first two.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvaro.saas.customer.activity.AddressMapActivity;
import com.talvaro.saas.customer.activity.MapSearchAddressActivity;
import com.talvaro.saas.customer.activity.OnAddressMapListener;
import com.talvaro.saas.customer.map.AddressCacheHelper;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.utils.PageEnterHelper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import storage.KeyValueStore;
import stubshadows.ShadowAMapCamera;
import stubshadows.StubGeo;

/** Job 3: picking an address on the map pages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapCamera.class)
public class MapPickJobTest {

    @Test
    public void searchPageGivesTipsNearbyPlacesAndHistory() {
        TestEnv.started();
        // Sets the located city before the page opens, so keyword tips from that city are sorted
        // ahead of the rest.
        AddressCacheHelper.Companion.setLastLocationCityName("深圳市");
        AtomicReference<LocalAddressInfo> got = new AtomicReference<>();
        MapSearchAddressActivity map = openSearchPage(got);
        RecyclerView list = map.findViewById(R.id.recyclerView);

        // keyword tips, those of the located city first
        ((EditText) map.findViewById(R.id.keyWorldEditText)).setText("世界之窗");
        // The search is asynchronous, so the test waits for all ten tips. Checking the first tip
        // (in the city) and the last (outside it) shows the city ordering.
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        List<Tip> tips = tipsOf(list);
        assertTrue(tips.get(0).getDistrict().contains("深圳市"));
        assertTrue(!tips.get(9).getDistrict().contains("深圳市"));

        // a tip moves the map there without a nearby search replacing it
        AddressBookJobTest.row(list, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tips.get(2).getName(), text(map, R.id.addressTextView));

        // dragging the map picks the nearest place around the new centre
        double[] p = StubGeo.offset(StubGeo.DEFAULT_LATITUDE, StubGeo.DEFAULT_LONGITUDE, 800, 45);
        ShadowAMapCamera.drag(((MapView) map.findViewById(R.id.mapView)).getMap(), p[0], p[1]);
        // The title changes from the tip's name only once the nearby search around the dragged
        // centre has answered.
        TestEnv.waitUntil(() -> !tips.get(2).getName().equals(text(map, R.id.addressTextView)));
        String place = text(map, R.id.addressTextView);
        // Confirming finishes the page and hands the shown place to the listener, so the reference
        // holds what the title displayed.
        map.findViewById(R.id.commonNewBtnTextView).performClick();
        assertTrue(map.isFinishing());
        assertEquals(place, got.get().getAddressDetail());
        LocalAddressInfo picked = got.get();
        // The picked location string is turned back into coordinates through
        // LocalAddressInfo.getLatLan and measured against the dragged centre.
        assertTrue(StubGeo.meters(p[0], p[1], LocalAddressInfo.Companion.getLatLan(picked.getLocation()).latitude,
                LocalAddressInfo.Companion.getLatLan(picked.getLocation()).longitude) <= 1000);
        assertTrue(picked.getAddress().startsWith("深圳市南山区"));

        // picked tips make the search history, newest first, the next times the page opens
        MapSearchAddressActivity again = openSearchPage(got);
        RecyclerView historyList = again.findViewById(R.id.recyclerView);
        assertEquals(tips.get(2).getName(), tipsOf(historyList).get(0).getName());
        ((EditText) again.findViewById(R.id.keyWorldEditText)).setText("欢乐谷");
        // Typing a new keyword replaces the history with ten fresh tips, and row 0 of these
        // becomes the newest pick.
        TestEnv.waitUntil(() -> historyList.getAdapter().getItemCount() == 10);
        AddressBookJobTest.row(historyList, 0).performClick();
        again.findViewById(R.id.commonNewBtnTextView).performClick();
        assertEquals("欢乐谷", got.get().getAddressDetail());
        List<Tip> history = tipsOf(openSearchPage(got).findViewById(R.id.recyclerView));
        // The third opening lists the newest pick first and the earlier tip second. Only the first
        // two entries are compared because the list may be longer.
        assertEquals(List.of("欢乐谷", tips.get(2).getName()), names(history).subList(0, 2));
    }

    /**
     * Keeps the tips' order, so the result can be compared with List.equals.
     */
    static List<String> names(List<Tip> tips) {
        List<String> out = new java.util.ArrayList<>();
        for (Tip t : tips) out.add(t.getName());
        return out;
    }

    @Test
    public void olderMapPageSearchesInTheLocatedCityAndPicksTheSameWay() {
        TestEnv.started();
        // Stores the city code the older page reads for its keyword search; the results below are
        // checked to lie in 广州市.
        KeyValueStore.put("020", "locationCityCode");   // the home map located the device in Guangzhou
        AtomicReference<LocalAddressInfo> got = new AtomicReference<>();
        // The listener is set through a static method before the page is built, so the page finds
        // it when it confirms.
        AddressMapActivity.setOnAddressMapListener(new OnAddressMapListener() {
            @Override
            public void onGet(LocalAddressInfo info) {
                got.set(info);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressMapActivity.class)
                .putExtra("type", "out").putExtra("keyWords", "天河城");
        AddressMapActivity map = Robolectric.buildActivity(AddressMapActivity.class, intent).setup().get();
        assertEquals("从这里寄出", text(map, R.id.addressSendIconTitle));
        // Advances the main looper by half a second, so work delayed during setup has run before
        // the test waits on the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = map.findViewById(R.id.rec);
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The adapter's data is cast to PoiItem, so only the first result's title and city are
        // read.
        PoiItem first = (PoiItem) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("天河城", first.getTitle());
        assertEquals("广州市", first.getCityName());

        AddressBookJobTest.row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("天河城", text(map, R.id.address_title));
        clickSubmit(map);
        assertTrue(map.isFinishing());
        assertEquals("天河城", got.get().getAddressDetail());
        assertTrue(got.get().getAddress().startsWith("广州市"));
    }

    @Test
    public void olderMapPageDragPicksNearbyAndAnswersByResultWithoutAListener() {
        TestEnv.started();
        // Clears the statically held listener, so on confirm the page answers the caller with
        // setResult instead.
        AddressMapActivity.setOnAddressMapListener(null);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting for a result with request code 7 and building the page from that same intent
        // gives the page a caller to return its result to.
        caller.startActivityForResult(new Intent(caller, AddressMapActivity.class), 7);
        AddressMapActivity map = Robolectric.buildActivity(AddressMapActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Without a "type" extra, the page shows the receiving title instead of the sending one.
        assertEquals("送到这里", text(map, R.id.addressSendIconTitle));
        double[] p = StubGeo.offset(StubGeo.DEFAULT_LATITUDE, StubGeo.DEFAULT_LONGITUDE, 500, 200);
        ShadowAMapCamera.drag(map.aMap, p[0], p[1]);
        TestEnv.waitUntil(() -> text(map, R.id.address_title).length() > 0);
        String title = text(map, R.id.address_title);

        clickSubmit(map);
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(title, result.getStringExtra("addressDetailed"));
        // The result's "latLonPoint" holds longitude first, so index 1 is passed as the latitude.
        String[] lngLat = result.getStringExtra("latLonPoint").split(",");
        assertTrue(StubGeo.meters(p[0], p[1], Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])) <= 1000);
    }

    // ---- helpers ----

    static MapSearchAddressActivity openSearchPage(AtomicReference<LocalAddressInfo> got) {
        // A plain activity acts as the caller. The search page is then built from the intent it
        // started, so the page receives the listener and shows the pickup title.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PageEnterHelper.Companion.toAddressMapPage(caller, true, null, new OnAddressMapListener() {
            @Override
            public void onGet(LocalAddressInfo info) {
                got.set(info);
            }
        });
        MapSearchAddressActivity map = Robolectric.buildActivity(MapSearchAddressActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("从这里取件", text(map, R.id.addressTitleTextView));
        return map;
    }

    @SuppressWarnings("unchecked")
    static List<Tip> tipsOf(RecyclerView list) {
        // The cast holds only while the list is showing tips or history, which is the case at
        // every place it is called.
        return (List<Tip>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    static void clickSubmit(AddressMapActivity map) {
        // the panel's confirm button calls onSubmitClick from the layout
        android.view.ViewGroup panel = (android.view.ViewGroup) map.findViewById(R.id.address_title).getParent().getParent();
        TextView button = (TextView) panel.getChildAt(panel.getChildCount() - 1);
        assertEquals("确定", button.getText().toString());
        button.performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
